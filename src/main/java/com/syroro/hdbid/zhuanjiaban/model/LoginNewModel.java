/*
 * Builds the three expert login POST requests against the server URL from SPManager plus a path
 * from Config. Each reply goes untouched to the caller's StringCallback, which does all parsing
 * and error handling. The methods share no state and need no particular call order.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.config.Config;
import com.syroro.hdbid.zhuanjiaban.contract.LoginNewContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.AppInfoUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Expert login requests: SMS code, SMS login and fingerprint login. None of them carries a token.
 */
public class LoginNewModel extends BaseModel implements LoginNewContract.ILoginNewModel {

    @Override
    public void getVerifyCode(String phone, String type, StringCallback okHttpCallback) throws Exception {
        // phone and type go out as the form fields phone and smsType, with no checks made here.
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.sms_send)
                .addParams("phone", phone)
                .addParams("smsType", type)
                .build()
                .execute(okHttpCallback);
    }

    @Override
    public void loginByPbzj(String phone, String smsCode, StringCallback okHttpCallback) throws Exception {
        // The SMS code the user typed is sent in the field named code, next to the phone.
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.user_sms_login)
                .addParams("phone", phone)
                .addParams("code", smsCode)
                .build()
                .execute(okHttpCallback);
    }

    /**
     * The server checks that fingerprint login was switched on for this device (deviceSn, the
     * same id SafeSettingModel sends).
     */
    @Override
    public void fingerprintLoginByPbzj(String phone, StringCallback okHttpCallback) throws Exception {
        // No code or password is sent, only the phone and AppInfoUtil's device id.
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + Config.fingerprint_login)
                .addParams("phone", phone)
                .addParams("deviceSn", AppInfoUtil.getDeviceId())
                .build()
                .execute(okHttpCallback);
    }
}
