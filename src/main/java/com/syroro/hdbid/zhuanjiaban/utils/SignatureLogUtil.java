/*
 * Sends one signature record as a form POST with the user's token and does not report back to the
 * caller. writeLog copies each field of the bean into the form through addParam, then fires the
 * request. The reply is URL-decoded only to be written to the debug log, and both network and
 * decoding errors go to the error log.
 */
package com.syroro.hdbid.zhuanjiaban.utils;

import com.syroro.hdbid.zhuanjiaban.bean.SignatureLogBean;
import com.syroro.hdbid.zhuanjiaban.config.Config;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * Records a signature on the server (/sign/log). The outcome is only logged.
 */
public class SignatureLogUtil {

    public static void writeLog(SignatureLogBean log) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.sign_log)
                .addHeader("token", SPManager.getUserToken());
        // Each field passes through addParam, so a null getter leaves that key out of the form
        // rather than sending an empty value.
        addParam(builder, "action", log.getAction());
        addParam(builder, "appId", log.getAppId());
        addParam(builder, "bizSn", log.getBizSn());
        addParam(builder, "certSn", log.getCertSn());
        addParam(builder, "desc", log.getDesc());
        addParam(builder, "msg", log.getMsg());
        addParam(builder, "signAlg", log.getSignAlg());
        addParam(builder, "signValue", log.getSignValue());
        // The caller gets no callback, so a failed record is visible only in the error log.
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                L.e("/sign/log " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // URLDecoder.decode can throw on a malformed percent escape; the catch keeps that
                // from escaping the callback.
                try {
                    L.d("/sign/log 签名日志:" + URLDecoder.decode(response, "UTF-8"));
                } catch (Exception e) {
                    L.e("/sign/log " + e.getLocalizedMessage());
                }
            }
        });
    }

    private static void addParam(PostFormBuilder builder, String key, String value) {
        if (value != null) {
            builder.addParams(key, value);
        }
    }
}
