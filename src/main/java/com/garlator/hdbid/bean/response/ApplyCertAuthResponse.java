package com.garlator.hdbid.bean.response;

/**
 * Reply of /cert/auth.
 */
public class ApplyCertAuthResponse extends BaseResponse {
    private AuthData data;

    public AuthData getData() {
        return data;
    }

    /**
     * code is the certificate state of the user in this unit (0, 1080, 1082, 1083, 1084 ...), msg its text.
     */
    public static class AuthData {
        private Integer code;
        private String msg;

        public Integer getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
