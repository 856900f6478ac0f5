/*
 * Handles bank-account details: bankQuery posts a name and search number, and commit saves the
 * chosen branch with its province, city and account number. Both post form fields with the stored
 * token header to the SPManager server URL and pass the raw response to the callback.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.PersonalAccountContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class PersonalAccountModel extends BaseModel implements PersonalAccountContract.IPersonalAccountModel {
    @Override
    public void bankQuery(String name, String searchNum, StringCallback callback) throws Exception {
        String url = SPManager.getServerUrl() + "/user/bankQuery";

        // The name is sent under the field subName and searchNum under cnaps, the same field names
        // commit uses.
        OkHttpUtils.post()
                .url(url)
                .addParams("subName", name)
                .addParams("cnaps", searchNum)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

    @Override
    public void commit(String subName, String cnaps, String province, String city, String bankNum, StringCallback callback) throws Exception {
        String url = SPManager.getServerUrl() + "/user/userBankUpdate";

        // bankNum goes out as bankAccount, while the other four fields keep their parameter names.
        OkHttpUtils.post()
                .url(url)
                .addParams("subName",subName)
                .addParams("cnaps",cnaps)
                .addParams("province",province)
                .addParams("city",city)
                .addParams("bankAccount",bankNum)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }
}
