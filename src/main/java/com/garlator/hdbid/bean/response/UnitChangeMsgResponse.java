/*
 * Wraps one ChangeInfo record in a BaseResponse: a boxed Integer changeType together with entName,
 * legalIdno and legalName strings. Each is exposed through a plain accessor pair.
 */
package com.garlator.hdbid.bean.response;

/**
 * 获取更换单位人信息
 */
public class UnitChangeMsgResponse extends BaseResponse {

    private ChangeInfo data;

    public ChangeInfo getData() {
        return data;
    }

    public void setData(ChangeInfo data) {
        this.data = data;
    }

    public static class ChangeInfo {
        /**
         * changeType is the record's only numeric field, and as an Integer it is null until set.
         * In that case, switching on it or comparing it with an int unboxes it and throws
         * NullPointerException.
         */
        private Integer changeType;
        private String entName;
        private String legalIdno;
        private String legalName;

        public Integer getChangeType() {
            return changeType;
        }

        public String getEntName() {
            return entName;
        }

        public String getLegalIdno() {
            return legalIdno;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setChangeType(Integer changeType) {
            this.changeType = changeType;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setLegalIdno(String legalIdno) {
            this.legalIdno = legalIdno;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }
    }
}
