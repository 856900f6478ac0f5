package com.garlator.hdbid.bean.response;

import java.util.List;

/**
 * Reply of /key/sign.
 */
public class SignValueResponse extends BaseResponse {
    private SignData data;

    public SignData getData() {
        return data;
    }

    /**
     * The server's signature parts, in order.
     */
    public static class SignData {
        private List<String> signValue;

        public List<String> getSignValue() {
            return signValue;
        }
    }
}
