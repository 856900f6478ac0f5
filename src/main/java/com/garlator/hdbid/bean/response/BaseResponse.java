package com.garlator.hdbid.bean.response;

/**
 * Envelope of every main-server reply: ret 0 means success, msg is the server's message.
 */
public class BaseResponse {
    private Integer ret;
    private String msg;

    public Integer getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
