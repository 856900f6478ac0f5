/*
 * Carries the fields of a QR code payload: an app id, a business serial, mode, action, message
 * text and a URL. Each getter returns the raw field except getUrl.
 */
package com.garlator.hdbid.bean;

/**
 * 二维码数据
 */
public class QrcodeDataBean {
    private String appId;//产生二维码的应用APPID
    private String bizSn;//二维码对应的业务标识
    /**
     * type, msg and url have no fixed format here, and their setters accept any string, or null.
     */
    private String type;

    private String msgWrapper;//二维码中需要原样返回的自定义字段
    private String mode;//卡扫模式
    private String action;//请求的业务类型

    private String msg;

    private String url;

    public String getAction() {
        return action;
    }

    public String getAppId() {
        return appId;
    }

    public String getBizSn() {
        return bizSn;
    }

    public String getMode() {
        return mode;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgWrapper() {
        return msgWrapper;
    }

    public String getType() {
        return type;
    }

    /**
     * Null becomes "", so callers can concatenate or test isEmpty() without a null check, but a
     * stored empty string and an unset url look the same through this getter.
     */
    public String getUrl() {
        return url == null ? "" : url;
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

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgWrapper(String msgWrapper) {
        this.msgWrapper = msgWrapper;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
