package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

/**
 * The user JSON handed to MKeyApi.getInstance: {"name", "idNo", "mobile"}.
 */
public class MKUserInfo {

    private String name;

    private String idNo;

    public String getIdNo() {
        return idNo;
    }

    /**
     * Certificate subject for this user.
     */
    public String getDn() {
        return "C=CN,CN=" + name;
    }
}
