package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * 接口返回的公共部分: code 200 means success, msg is the server's message.
 */
public class BaseBean {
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
