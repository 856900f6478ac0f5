/*
 * A BaseResponse subclass whose DelayData payload holds a boxed Integer payStatus and a String
 * price. Neither accessor converts or defaults its value, so callers must handle null for both
 * fields.
 */
package com.garlator.hdbid.bean.response;

public class CertDelayResponse extends BaseResponse {

    private DelayData data;


    public DelayData getData() {
        return data;
    }

    public void setData(DelayData data) {
        this.data = data;
    }

    public static class DelayData {
        private Integer payStatus;
        private String price;

        public Integer getPayStatus() {
            return payStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
