package com.syroro.hdbid.zhuanjiaban.ksmkey.bean;

/**
 * Reply of /cert/apply, /cert/update and /cert/revoke: {code, msg, data: {cert}}.
 */
public class MKApplyCertBean extends MKBaseBean {

    private CertData data;

    public CertData getData() {
        return data;
    }

    public static class CertData {

        /**
         * The issued certificate, Base64 DER.
         */
        private String cert;

        public String getCert() {
            return cert;
        }
    }
}
