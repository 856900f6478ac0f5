package com.syroro.hdbid.zhuanjiaban.ksmkey.bean;

/**
 * Envelope of a key-server reply: {code, msg}; code 200 means success.
 */
public class MKBaseBean {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
