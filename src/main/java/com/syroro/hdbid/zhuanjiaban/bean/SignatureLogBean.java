/*
 * Holds the fields of one signature log entry as strings, with a getter and setter each and no
 * checking. It runs no signing or verification itself.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * 签名日志输出bean
 */
public class SignatureLogBean {
    /**
     * Every field here is a String, and none is checked for presence, format or length.
     */
    private String action;
    private String appId;
    private String bizSn;
    private String certSn;
    private String desc;
    private String msg;
    /**
     * The algorithm and the signature value are kept as opaque text; nothing here decodes or
     * verifies them.
     */
    private String signAlg;
    private String signValue;

    public String getAction() {
        return action;
    }

    public String getAppId() {
        return appId;
    }

    public String getBizSn() {
        return bizSn;
    }

    public String getCertSn() {
        return certSn;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public String getSignAlg() {
        return signAlg;
    }

    public String getSignValue() {
        return signValue;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBizSn(String bizSn) {
        this.bizSn = bizSn;
    }

    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSignAlg(String signAlg) {
        this.signAlg = signAlg;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }
}
