package com.syroro.hdbid.zhuanjiaban.ksmkey.bean;

import com.garlator.hdbid.bean.response.CertDownloadResponse;

/**
 * Reply of /cert/apply, /cert/update and /cert/revoke: {code, msg, data: {cert}}.
 */
public class MKApplyCertBean extends MKBaseBean {

    private CertDownloadResponse.CertData data;

    public CertDownloadResponse.CertData getData() {
        return data;
    }
}
