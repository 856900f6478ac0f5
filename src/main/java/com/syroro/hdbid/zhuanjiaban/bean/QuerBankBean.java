package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * Reply of /user/bankQuery: the bank branch found by name or CNAPS number.
 */
public class QuerBankBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String subName;
        private String cnaps;
        private String province;
        private String city;

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getCnaps() {
            return cnaps;
        }

        public void setCnaps(String cnaps) {
            this.cnaps = cnaps;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
