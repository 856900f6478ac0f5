package com.syroro.hdbid.zhuanjiaban.bean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 扫码签名的二维码内容 (the fields of ksmkey's MKQRCodeBean plus msgWrapper: "1" means msg is
 * Base64 data).
 */
public class QRCodeBean {
    private String action;
    private String appId;
    private String bizSn;
    private String desc;
    private String mode;
    private String msg;
    private String url;
    private String msgWrapper;

    public String getAction() {
        return action;
    }

    public String getAppId() {
        return appId;
    }

    public String getBizSn() {
        return bizSn;
    }

    public String getDesc() {
        return desc;
    }

    public String getMode() {
        return mode;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getMsgWrapper() {
        return msgWrapper;
    }

    /**
     * The text fields arrive URL-encoded; this decodes each non-empty one in place.
     */
    public void urlDecode() {
        action = decode(action);
        appId = decode(appId);
        bizSn = decode(bizSn);
        desc = decode(desc);
        mode = decode(mode);
        msg = decode(msg);
        url = decode(url);
    }

    private static String decode(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
