/*
 * Posts a certificate serial to the key server's /pin/set path, using the base URL and token held
 * by MKAppManager, and turns the asynchronous reply into 0 or -1 on the given callback.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.util;

import com.syroro.hdbid.zhuanjiaban.ksmkey.bean.MKBaseBean;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * Key-server requests outside the certificate flows.
 */
public class MKNetUtils {

    /**
     * Receives 0 when the server accepted the request, otherwise -1.
     */
    public interface MKServerCallBack {
        void onResult(int result);
    }

    /**
     * Tells the key server that the PIN of certificate certSn was set again (/pin/set).
     */
    public static void setServerPin(String certSn, final MKServerCallBack callBack) {
        // The token header is the latest non-empty app code from MKAppManager.init, or an empty
        // string if none was given; callBack is called on every path, so it must not be null.
        OkHttpUtils
                .post()
                .url(MKAppManager.getInstance().getUrl() + "/pin/set")
                .addHeader("token", MKAppManager.getInstance().getUserToken())
                .addParams("certSn", certSn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onResult(-1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The body is URL-decoded before JSON parsing; a failed decode or
                            // parse, a null bean, or any code other than 200 all yield -1.
                            MKBaseBean bean = MKJsonUtil.toObject(URLDecoder.decode(response, "UTF-8"), MKBaseBean.class);
                            callBack.onResult(bean != null && bean.getCode() == 200 ? 0 : -1);
                        } catch (Exception e) {
                            callBack.onResult(-1);
                        }
                    }
                });
    }
}
