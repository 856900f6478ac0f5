/*
 * Submits a name and certificate number check as a form POST to the configured server with the
 * user token, delivering the response to the caller's callback.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.AuthContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;

public class AuthModel extends BaseModel implements AuthContract.IAuthModel {
    @Override
    public void authVerify(String userName, String certCode, StringCallback stringCallback) throws Exception {
        String encode = URLEncoder.encode(userName, "UTF-8");
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(SPManager.getServerUrl() + "/user/idNameTwoCheck")
                .addParams("userName", encode)
                .addParams("certCode", certCode)
                .addParams("idType", "1")
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }
}
