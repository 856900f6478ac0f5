package com.garlator.hdbid.bean.response;

/**
 * Reply of /user/smslogin and /user/refresh: the new access and refresh tokens.
 */
public class SmsLoginResponse extends BaseResponse {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    /**
     * Tokens issued at login.
     */
    public static class LoginData {
        private String token;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
