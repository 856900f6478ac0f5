/*
 * A response payload whose data field holds one OCRData with a user name and an id number, both
 * plain strings set and read only through accessors.
 */
package com.garlator.hdbid.bean.response;

public class UserOCResponse extends BaseResponse {
    private OCRData data;

    public OCRData getData() {
        return data;
    }

    public void setData(OCRData data) {
        this.data = data;
    }

    /**
     * Both fields stay null until their setters are called.
     */
    public static class OCRData {
        private String userName;
        private String idNo;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }
    }
}
