/*
 * Sends the HTTP requests behind changing a phone number: two SMS-code senders, code verification,
 * and the profile update. Each method builds an absolute URL from the server address in SPManager
 * and attaches the stored user token as a token header. It then posts form fields asynchronously
 * and hands the raw response to the caller's StringCallback. No state is kept between calls, so
 * nothing here enforces an order between sending, verifying and updating.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.ChangePhoneContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.SecurityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;

public class ChangePhoneModel extends BaseModel implements ChangePhoneContract.IChangePhoneModel {
    @Override
    public void changePhone(String mobile, String yzm, StringCallback callback) throws Exception {
        // SealModel posts to this same /user/update endpoint with a seal field, while this call
        // sends only phone and code.
        String url = SPManager.getServerUrl() + "/user/update";
        OkHttpUtils.post()
                .url(url)
                .addParams("phone", mobile)
                .addParams("code", yzm)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

    @Override
    public void getSmsCode(String phone, String random, StringCallback callback) throws Exception {
        String url = SPManager.getServerUrl() + "/sms/send";

        // Sign the phone number with the app's private key
        String sign = SecurityUtil.signature("YOUR_RSA_PRIVATE_KEY", phone);

        // smsType 4 is shared by both send methods and getVerifyCode, so all three refer to the
        // same kind of code. The signature is URL-encoded as UTF-8 before being added.
        OkHttpUtils.post()
                .url(url)
                .addParams("phone", phone)
                .addParams("sign", URLEncoder.encode(sign, "UTF-8"))
                .addParams("smsType", String.valueOf(4))
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

    @Override
    public void getSmsCodeByNew(String phone, String random, StringCallback callback) throws Exception {
        // This differs from getSmsCode only in posting to /sms/sendLogged instead of /sms/send.
        // The signature, fields and token header are built the same way.
        String url = SPManager.getServerUrl() + "/sms/sendLogged";

        // Sign the phone number with the app's private key
        String sign = SecurityUtil.signature("YOUR_RSA_PRIVATE_KEY", phone);

        OkHttpUtils.post()
                .url(url)
                .addParams("phone", phone)
                .addParams("sign", URLEncoder.encode(sign, "UTF-8"))
                .addParams("smsType", String.valueOf(4))
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

    @Override
    public void getVerifyCode(String yzm, String phone, StringCallback callback) throws Exception {
        // Only the entered code and the same smsType 4 used when sending are posted, alongside the
        // token header.
        String url = SPManager.getServerUrl() + "/sms/verify";

        OkHttpUtils.post()
                .url(url)
                .addParams("code", yzm)
                .addParams("smsType", String.valueOf(4))
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }
}
