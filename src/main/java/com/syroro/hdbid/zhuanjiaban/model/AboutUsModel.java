/*
 * Queries the version update records as a paged form POST to the configured server with the user
 * token, passing the response to the caller's callback.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.AboutUsContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

public class AboutUsModel extends BaseModel implements AboutUsContract.IAboutUsModel {
    @Override
    public void operateRecordList() {

    }

    @Override
    public void updateRecordListSuccess(int pageNum, int pageSize, StringCallback stringCallback) throws Exception {
        L.d("/version/list 版本更新记录查询pageNum：" + pageNum + "，pageSize：" + pageSize);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        String tempUrl = SPManager.getServerUrl();
        postFormBuilder.url(tempUrl + "/version/list")
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void versionUpdateQuerySuccess() {

    }
}
