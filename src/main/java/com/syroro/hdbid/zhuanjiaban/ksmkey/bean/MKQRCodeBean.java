/*
 * Holds seven string fields read from a QR code, extending MKBaseBean and keeping msg in a field
 * of its own. After the setters fill the fields, urlDecode turns each non-empty one from
 * URL-encoded UTF-8 into plain text in place, so it should run once: a second call decodes any
 * escapes left over, e.g. "%2541" becomes "%41" and then "A".
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.bean;

import java.net.URLDecoder;

/**
 * 口令盾数据封装类，二维码信息转成java bean
 */
public class MKQRCodeBean extends MKBaseBean {

	/**
	 * 操作
	 */
	private String action;

	/**
	 * app Id
	 */
	private String appId;

	/**
	 * 业务关键字
	 */
	private String bizSn;

	/**
	 * 应用描述
	 */
	private String desc;

	/**
	 * 口令盾密钥加密模式
	 */
	private String mode;

	/**
	 * 口令盾服务调用的 URL
	 */
	private String msg;

	/**
	 * 应用的URL
	 */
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

	public String getDesc() {
		return desc;
	}

	public String getMode() {
		return mode;
	}

	/**
	 * Returns this class's own msg field, overriding the MKBaseBean version.
	 */
	@Override
	public String getMsg() {
		return msg;
	}

	public String getUrl() {
		return url;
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

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	@Override
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 部分参数经URL编码后传入的，因此需要对部分字段进行url decode
	 */
	public void urlDecode() {
		// One try covers every field. If a decode throws, the error is not reported, and every
		// field is put back as received.
		final String[] raw = { appId, action, bizSn, url, msg, desc, mode };
		try {
			if (appId != null && !appId.equals("")) {
				// Decoding maps %XX escapes to UTF-8 bytes and '+' to a space, e.g. "a%20b+c"
				// becomes "a b c"; a malformed escape such as "%zz" throws and sends control to
				// the catch.
				appId = URLDecoder.decode(appId, "UTF-8");
			}
			if (action != null && !action.equals("")) {
				action = URLDecoder.decode(action, "UTF-8");
			}
			if (bizSn != null && !bizSn.equals("")) {
				bizSn = URLDecoder.decode(bizSn, "UTF-8");
			}
			if (url != null && !url.equals("")) {
				url = URLDecoder.decode(url, "UTF-8");
			}
			if (msg != null && !msg.equals("")) {
				msg = URLDecoder.decode(msg, "UTF-8");
			}
			if (desc != null && !desc.equals("")) {
				desc = URLDecoder.decode(desc, "UTF-8");
			}
			if (mode != null && !mode.equals("")) {
				mode = URLDecoder.decode(mode, "UTF-8");
			}
		} catch (Exception e) {
			// The indices follow the order the raw array was built in, so reordering either side
			// swaps field values.
			appId = raw[0];
			action = raw[1];
			bizSn = raw[2];
			url = raw[3];
			msg = raw[4];
			desc = raw[5];
			mode = raw[6];
		}
	}
}
