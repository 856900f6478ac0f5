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
     * The text fields arrive URL-encoded; this decodes each non-empty one in place. When one
     * cannot be decoded, the exception leaves every field as received.
     */
    public void urlDecode() {
        String[] decoded = {decode(action), decode(appId), decode(bizSn), decode(desc), decode(mode), decode(msg), decode(url)};
        action = decoded[0];
        appId = decoded[1];
        bizSn = decoded[2];
        desc = decoded[3];
        mode = decoded[4];
        msg = decoded[5];
        url = decoded[6];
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
