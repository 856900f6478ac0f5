package com.syroro.hdbid.zhuanjiaban.ksmkey;

/**
 * Outcome of an MKeyApi call: code ("200" = success, see MKeyMacro), message and optional data.
 */
public class MKeyApiResult {

    private final String code;

    private final String msg;

    private final String data;

    public MKeyApiResult(String code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
