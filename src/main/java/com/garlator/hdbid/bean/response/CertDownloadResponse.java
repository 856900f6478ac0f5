package com.garlator.hdbid.bean.response;

/**
 * Reply of /cert/download and /cert/update.
 */
public class CertDownloadResponse extends BaseResponse {
    private CertData data;

    public CertData getData() {
        return data;
    }

    /**
     * The issued certificate, Base64.
     */
    public static class CertData {
        private String cert;

        public String getCert() {
            return cert;
        }
    }
}
