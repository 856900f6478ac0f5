/*
 * Wraps a login reply: base fields come from BaseBean, and data reuses the LoginData shape with
 * nothing added.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import com.garlator.hdbid.bean.response.SmsLoginResponse;

/**
 * Reply of /user/smslogin and /fingerprint/login.
 */
public class UserLoginBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends SmsLoginResponse.LoginData {
    }
}
