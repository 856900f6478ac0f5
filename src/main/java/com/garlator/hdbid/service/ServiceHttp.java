package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.response.BaseResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.util.JsonUtil;
import com.garlator.hdbid.util.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * The request pattern of the main-server services (SmsService, UnitService, OrderServer): a form
 * POST to SPMgr.getServerUrl() + Util.getServerVersion() + path with the "token" header; the reply
 * body is URL-decoded whole and parsed as JSON. The reply reaches the caller as (ret, msg, parsed
 * reply); a failed request gives -1000 and a reply that cannot be decoded or parsed -1001, both
 * with a null reply.
 */
final class ServiceHttp {

    interface Reply<T> {
        void onReply(Integer ret, String msg, T res);
    }

    /** The part of a parsed reply that a BaseValueCallBack receives. */
    interface Data<T> {
        Object of(T res);
    }

    private ServiceHttp() {
    }

    /**
     * @param params key, value, key, value ...; a null value is sent as ""
     */
    static <T extends BaseResponse> void post(final String name, String path, String[] params,
                                             final Class<T> type, final Reply<T> reply) {
        Util.logDebug(name + " url: " + path);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(SPMgr.getServerUrl() + Util.getServerVersion() + path)
                .addHeader("token", SPMgr.getUserToken());
        StringBuilder log = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            String value = params[i + 1] == null ? "" : params[i + 1];
            builder.addParams(params[i], value);
            log.append(i == 0 ? "" : "&").append(params[i]).append('=').append(value);
        }
        Util.logDebug(name + " request: " + log);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Util.logDebug(name + " response: " + e.getLocalizedMessage());
                reply.onReply(-1000, e.getLocalizedMessage(), null);
            }

            @Override
            public void onResponse(String response, int id) {
                T res;
                try {
                    String resStr = URLDecoder.decode(response, "UTF-8");
                    Util.logDebug(name + " response: " + resStr);
                    res = JsonUtil.toObject(resStr, type);
                } catch (Exception e) {
                    Util.logDebug(name + " response: " + e.getLocalizedMessage());
                    reply.onReply(-1001, e.getLocalizedMessage(), null);
                    return;
                }
                if (res == null || res.getRet() == null) {
                    reply.onReply(-1001, "", null);
                } else {
                    reply.onReply(res.getRet(), res.getMsg(), res);
                }
            }
        });
    }

    /** Passes (ret, msg) on to callBack, if any. */
    static Reply<BaseResponse> result(final BaseCallBack callBack) {
        return (ret, msg, res) -> {
            if (callBack != null) {
                callBack.onResult(ret, msg);
            }
        };
    }

    /** Passes (ret, msg, data of the reply, or null without a reply) on to callBack, if any. */
    static <T> Reply<T> data(final BaseValueCallBack callBack, final Data<T> data) {
        return (ret, msg, res) -> {
            if (callBack != null) {
                callBack.onResult(ret, msg, res == null ? null : data.of(res));
            }
        };
    }
}
