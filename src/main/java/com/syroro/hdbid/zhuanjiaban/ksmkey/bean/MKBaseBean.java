package com.syroro.hdbid.zhuanjiaban.ksmkey.bean;

import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;

/**
 * Envelope of a key-server reply, the same as the expert server's: {code, msg}; code 200 means
 * success.
 */
public class MKBaseBean extends BaseBean {
}
