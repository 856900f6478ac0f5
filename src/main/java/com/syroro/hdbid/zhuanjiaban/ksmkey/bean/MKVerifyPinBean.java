/*
 * Plain holder pairing an integer ret with an errorTime string, set and read only through its
 * accessors; ret defaults to 0.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.bean;

public class MKVerifyPinBean {

	private int ret;

	private String errorTime;

	public String getErrorTime() {
		return errorTime;
	}

	public int getRet() {
		return ret;
	}

	public void setErrorTime(String errorTime) {
		this.errorTime = errorTime;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}
}
