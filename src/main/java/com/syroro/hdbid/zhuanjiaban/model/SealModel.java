/*
 * Uploads the user's seal image through the same /user/update endpoint that ChangePhoneModel uses
 * for phone changes, sending only the seal field.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.SealContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;

public class SealModel extends BaseModel implements SealContract.ISealModel {
    @Override
    public void sealUpload(String sign, StringCallback callback) throws Exception {
        L.d("/user/update 用户修改(印章)base64Img：" + sign);
        String url = SPManager.getServerUrl() + "/user/update";

        // The sign string, logged as a base64 image, is URL-encoded as UTF-8 before being added as
        // the seal field, so characters such as '+' and '/' become %2B and %2F.
        OkHttpUtils.post()
                .url(url)
                .addParams("seal", URLEncoder.encode(sign, "UTF-8"))
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }
}
