/*
 * Wraps the attendance endpoints as form POSTs: listing and detail lookup, expense file
 * submission, lodging application, join confirmation and appeal. Each call reads the server
 * address and user token from SPManager when it is made and uses them as URL prefix and "token"
 * header. The asynchronous response goes to the caller's StringCallback. No state is kept between
 * calls, so they can be made in any order.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.AttendContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class AttendModel extends BaseModel implements AttendContract.IAttendModel {
    @Override
    public void attendListQuery(int pageNum, int pageSize, String attendStatus, String projectName, String beginTime, String endTime, StringCallback stringCallback) throws Exception {
        L.d("/present/people/page 出席记录分页查询pageNum：" + pageNum + ",pageSize：" + pageSize + ",attendStatus：" + attendStatus + ",projectName：" + projectName + ",beginTime：" + beginTime + ",endTime：" + endTime);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        String tempUrl = SPManager.getServerUrl();
        postFormBuilder.url(tempUrl + "/present/people/page")
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addParams("attendStatus", attendStatus)
                .addParams("projectName", projectName)
                .addParams("beginTime", beginTime)
                .addParams("endTime", endTime)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void attendDetailQuery(String presentPeopleId, StringCallback stringCallback) throws Exception {
        // Looks up one attendance record by presentPeopleId alone.
        L.d("/present/people/detail 出席详情presentPeopleId：" + presentPeopleId);
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/present/people/detail")
                .addParams("presentPeopleId", presentPeopleId)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void fileUpload(String presentPeopleId, List<String> expensesFiles, StringCallback stringCallback) throws Exception {
        // Sends the file list as one comma-separated value, e.g. ["a.pdf","b.pdf"] becomes
        // "a.pdf,b.pdf" and an empty list becomes an empty string. A null list makes String.join
        // throw before any request is sent.
        String listStr = String.join(",", expensesFiles);
        L.d("/present/expenses/file/apply 报销文件提交presentPeopleId：" + presentPeopleId + ",expensesFileList：" + listStr);
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/present/expenses/file/apply")
                .addParams("presentPeopleId", presentPeopleId)
                .addParams("expensesFileList", listStr)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void attendStayApply(String presentPeopleId, String checkInDate, String checkOutDate, StringCallback stringCallback) throws Exception {
        L.d("/present/people/checkApply 住宿申请presentPeopleId：" + presentPeopleId + ",checkInDate：" + checkInDate + ",checkOutDate：" + checkOutDate);
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/present/people/checkApply")
                .addParams("presentPeopleId", presentPeopleId)
                .addParams("checkInDate", checkInDate)
                .addParams("checkOutDate", checkOutDate)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void attendJoinAction(String presentPeopleId, int attendStatus, String attendDesc, StringCallback stringCallback) throws Exception {
        L.d("/present/people/checkAttend 是否参加presentPeopleId：" + presentPeopleId + ",attendStatus：" + attendStatus);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(SPManager.getServerUrl() + "/present/people/checkAttend")
                .addParams("presentPeopleId", presentPeopleId)
                .addParams("attendStatus", attendStatus + "")
                .addParams("attendDesc", attendDesc)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void attendAppeal(String presentPeopleId, int appealStatus, String appealContent, StringCallback stringCallback) throws Exception {
        L.d("/present/people/appeal 考核评价申诉presentPeopleId：" + presentPeopleId + ",appealStatus：" + appealStatus + ",appealConent：" + appealContent);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(SPManager.getServerUrl() + "/present/people/appeal")
                .addParams("presentPeopleId", presentPeopleId)
                .addParams("appealStatus", appealStatus + "")
                .addParams("appealConent", appealContent)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(stringCallback);
    }
}
