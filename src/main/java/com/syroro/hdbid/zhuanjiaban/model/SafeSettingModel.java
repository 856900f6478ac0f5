/*
 * Reports the fingerprint-login switch to the server, tying it to this device's id and the stored
 * user token.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.SafeSettingContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.AppInfoUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class SafeSettingModel extends BaseModel implements SafeSettingContract.ISafeSettingModel {
    @Override
    public void fingerprintStatus(String status, StringCallback callback) throws Exception {
        L.d("/fingerprint/openStatus 同步指纹登录开启状态status：" + status);
        L.d("/fingerprint/openStatus 同步指纹登录开启状态deviceSn：" + AppInfoUtil.getDeviceId());
        String url = SPManager.getServerUrl() + "/fingerprint/openStatus";
        // deviceSn carries AppInfoUtil.getDeviceId(), so the server receives which device the
        // status applies to. That id comes from a separate call from the one in the log line
        // above. status is forwarded as the caller's string.
        OkHttpUtils.post()
                .url(url)
                .addHeader("token", SPManager.getUserToken())
                .addParams("status", status)
                .addParams("deviceSn", AppInfoUtil.getDeviceId())
                .build()
                .execute(callback);
    }
}
