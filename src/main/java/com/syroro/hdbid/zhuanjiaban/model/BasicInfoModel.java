/*
 * Sends profile edits and lookups for the basic info screen as form POSTs. Four methods share the
 * /user/update endpoint and differ only in the single field they set, so each call changes one
 * attribute. The others upload an avatar file, search work or recommending units, and query audit
 * status. Every request takes the server address and token from SPManager at call time and reports
 * through the caller's StringCallback.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.BasicInfoContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLEncoder;

public class BasicInfoModel extends BaseModel implements BasicInfoContract.IBasicInfoModel {
    @Override
    public void workUnitChange(String data, StringCallback stringCallback) throws Exception {
        L.d("/user/update 用户修改(工作单位)workUnit：" + data);
        // URL-encodes the text as UTF-8 before adding it as a form value; a null argument makes
        // URLEncoder throw before any request is sent.
        String encode = URLEncoder.encode(data, "UTF-8");
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/user/update")
                .addParams("workUnit", encode)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void uploadAvatar(String data, StringCallback stringCallback) throws Exception {
        L.d("/user/update/avatar 头像上传文件路径：" + data);
        // Wraps the path without checking that the file exists. The multipart part is named
        // "avatar" and takes the last path segment as file name, e.g. "/x/y/face.jpg" gives
        // "face.jpg".
        File file = new File(data);
        L.d("/user/update/avatar 头像上传文件名称：" + file.getName());
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/user/update/avatar")
                .addHeader("token", SPManager.getUserToken())
                .addFile("avatar", file.getName(), file)
                .build()
                .execute(stringCallback);
    }

    @Override
    public void titleChange(Integer data, StringCallback stringCallback) throws Exception {
        L.d("/user/update 用户修改(职称)rank：" + data);
        // The Integer becomes text first, e.g. 3 becomes "3", which URL encoding leaves unchanged;
        // a null Integer becomes the text "null" instead of throwing.
        String encode = URLEncoder.encode(data + "", "UTF-8");
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/user/update")
                .addParams("title", encode)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void levelChange(Integer data, StringCallback stringCallback) throws Exception {
        L.d("/user/update 用户修改(职级)rank：" + data);
        // Same steps as titleChange, but the value is sent under the "level" key.
        String encode = URLEncoder.encode(data + "", "UTF-8");
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/user/update")
                .addParams("level", encode)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void recommendUnitChange(String data, StringCallback stringCallback) throws Exception {
        L.d("/user/update 用户修改(推荐单位)recommendUnit：" + data);
        String encode = URLEncoder.encode(data, "UTF-8");
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + "/user/update")
                .addParams("recommendUnit", encode)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void workUnitQuery(String key, int pageNum, int pageSize, StringCallback stringCallback) throws Exception {
        L.d("/user/workUnitQuery 工作单位查询unitName：" + key + "，pageNum：" + pageNum + "，pageSize：" + pageSize);
        // The search key is encoded, while paging values go as plain decimal text, e.g. pageNum 1
        // and pageSize 20 become "1" and "20".
        String encode = URLEncoder.encode(key, "UTF-8");
        PostFormBuilder tempBuilder = OkHttpUtils.post();
        tempBuilder.url(SPManager.getServerUrl() + "/user/workUnitQuery")
                .addParams("unitName", encode)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void recommendUnitQuery(String key, StringCallback stringCallback) throws Exception {
        L.d("/user/recommendUnitQuery 推荐单位单位unitName：" + key);
        String encode = URLEncoder.encode(key, "UTF-8");
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + "/user/recommendUnitQuery")
                .addParams("unitName", encode)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void auditStatus(String data, StringCallback stringCallback) throws Exception {
        L.d("/user/auditStatus 用户审核状态查询field：" + data);
        // The field name to check is encoded and sent as the "field" parameter.
        String encode = URLEncoder.encode(data, "UTF-8");
        OkHttpUtils.post()
                .url(SPManager.getServerUrl() + "/user/auditStatus")
                .addParams("field", encode)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }
}
