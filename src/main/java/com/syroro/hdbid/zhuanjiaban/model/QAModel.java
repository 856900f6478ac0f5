/*
 * Requests the paged Q&A list from the server, authenticated by the stored token header.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.QAContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

public class QAModel extends BaseModel implements QAContract.IQAModel {
    @Override
    public void qaListQuery(int pageNum, int pageSize, StringCallback callback) throws Exception {
        String url = SPManager.getServerUrl() + "/qa/listByQuery";
        // An empty JsonObject serializes to "{}", so the body is an empty JSON object and paging
        // travels in the query string. For example, pageNum 1 and pageSize 10 give
        // .../qa/listByQuery?pageNum=1&pageSize=10.
        JsonObject jsonObject = new JsonObject();

        OkHttpUtils.postString()
                .url(url + "?pageNum=" + pageNum + "&pageSize=" + pageSize)
                .addHeader("token", SPManager.getUserToken())
                .content(jsonObject.toString())
                .mediaType(MediaType.get("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    @Override
    public void qaDetailQuery(StringCallback callback) throws Exception {

    }
}
