/*
 * Wraps a CertStatus payload of two int values, isOverdue and status, on top of BaseResponse.
 */
package com.garlator.hdbid.bean.response;

/**
 * 证书状态
 */
public class CertStatusResponse extends BaseResponse {

    private CertStatus data;

    public CertStatus getData() {
        return data;
    }

    public void setData(CertStatus data) {
        this.data = data;
    }

    public static class CertStatus {
        /**
         * These are primitive ints, so a value never set reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int isOverdue;
        private int status;

        public int getIsOverdue() {
            return isOverdue;
        }

        public int getStatus() {
            return status;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
