/*
 * Issues the profession and star-rating requests against the server URL held in SPManager, each
 * carrying the stored user token header. The query methods post form fields: a paged list, a list
 * filtered by ecpMajorId, the selected list, and an audit-status check by type. The two change
 * methods instead serialize a list of profession ids to a JSON array with Gson and post it as the
 * raw request body. Responses go unparsed to the caller's StringCallback, and the class holds no
 * state.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.MajorStarContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;

public class MajorStarModel extends BaseModel implements MajorStarContract.IMajorStarModel {

    @Override
    public void professionList(String profession, int pageNum, int pageSize, StringCallback callback) throws Exception {
        String url = SPManager.getServerUrl() + "/user/profession/list";
        // profession is URL-encoded as UTF-8 before being added, so a null profession makes
        // URLEncoder.encode throw NullPointerException before any request is sent. pageNum and
        // pageSize become decimal text, so 2 and 20 post as "2" and "20".
        OkHttpUtils.post()
                .url(url)
                .addHeader("token", SPManager.getUserToken())
                .addParams("profession", java.net.URLEncoder.encode(profession, "UTF-8"))
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .build()
                .execute(callback);
    }

    @Override
    public void professionListNew(String profession, String ecpMajorId, StringCallback callback) throws Exception {
        L.d("/profession/listnew 所有专业-树查询profession：" + profession);
        L.d("/profession/listnew 所有专业-树查询ecpMajorId：" + ecpMajorId);
        String url = SPManager.getServerUrl() + "/user/profession/listnew";
        // Unlike professionList this sends no paging fields. ecpMajorId is passed as given and
        // clientType is fixed at "1".
        OkHttpUtils.post()
                .url(url)
                .addHeader("token", SPManager.getUserToken())
                .addParams("profession", java.net.URLEncoder.encode(profession, "UTF-8"))
                .addParams("ecpMajorId", ecpMajorId)
                .addParams("clientType", "1")
                .build()
                .execute(callback);
    }

    @Override
    public void selectedProfession(StringCallback callback) throws Exception {
        String url = SPManager.getServerUrl() + "/user/selectedProfession/list";
        // Sends no form fields, only the token header.
        OkHttpUtils.post()
                .url(url)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

    @Override
    public void auditStatus(Integer type, StringCallback callback) throws Exception {
        L.d("/auditStatus/professionStars 专业星级修改状态查询type：" + type);
        String url = SPManager.getServerUrl() + "/user/auditStatus/professionStars";
        // type is joined onto an empty string, so a null Integer is sent as the text "null" rather
        // than failing.
        OkHttpUtils.post()
                .url(url)
                .addHeader("token", SPManager.getUserToken())
                .addParams("type", "" + type)
                .build()
                .execute(callback);
    }

    @Override
    public void professionChange(List<Long> proIds, StringCallback callback) throws Exception {
        // proIds.toString() in this log line throws NullPointerException on a null list, which
        // stops the call before any request is built.
        L.d("/profession/change 专业修改proIds：" + proIds.toString());
        String url = SPManager.getServerUrl() + "/user/profession/change";
        // Gson turns the id list into a JSON array that forms the whole body: [3, 7] becomes
        // "[3,7]" and an empty list sends "[]".
        String json = new Gson().toJson(proIds);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", SPManager.getUserToken())
                .content(json)
                .mediaType(MediaType.get("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    @Override
    public void professionStarsChange(List<Long> proIds, StringCallback callback) throws Exception {
        L.d("/profession/stars/change 星级申请proIds：" + proIds.toString());
        // Uses the same JSON-array body format as professionChange, but posts it to the
        // star-change endpoint.
        String url = SPManager.getServerUrl() + "/user/profession/stars/change";
        String json = new Gson().toJson(proIds);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("token", SPManager.getUserToken())
                .content(json)
                .mediaType(MediaType.get("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }
}
