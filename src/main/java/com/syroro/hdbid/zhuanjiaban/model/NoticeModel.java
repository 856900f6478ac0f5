/*
 * Wraps the notification endpoints: a paged list filtered by read state, one notice's details, and
 * reporting whether the user will attend. Each call posts form fields to the SPManager server URL
 * with the stored token header. The raw response is handed to the StringCallback, and no state is
 * kept between calls.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.NoticeContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class NoticeModel extends BaseModel implements NoticeContract.INoticeModel {
    /**
     * 消息列表查询接口
     * @param isRead 已读状态筛选
     * @param pageNum 页码
     * @param pageSize 每页展示的数量
     * @param callback 回调
     * @throws Exception 请求异常
     */
    @Override
    public void noticeListQuery(String isRead, int pageNum, int pageSize, StringCallback callback) throws Exception {
        L.d("/appnotification/list 消息列表查询isRead：" + isRead + "，pageNum：" + pageNum + "，pageSize：" + pageSize);
        String url = SPManager.getServerUrl() + "/appnotification/list";

        // isRead is sent unchanged, while pageNum and pageSize become decimal text, so 1 and 20
        // post as "1" and "20".
        OkHttpUtils.post()
                .url(url)
                .addParams("isRead", isRead)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

    /**
     * 消息详情查询接口
     * @param id 消息id
     * @param callback 回调
     * @throws Exception 请求异常
     */
    @Override
    public void noticeDetailClick(String id, StringCallback callback) throws Exception {
        L.d("/appnotification/info 消息详情查询id：" + id);
        String url = SPManager.getServerUrl() + "/appnotification/info";

        OkHttpUtils.post()
                .url(url)
                .addParams("id", id)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

    /**
     * 消息出席状态的上传
     * @param id 消息id
     * @param isAttend 出席状态
     * @param callback 回调
     * @throws Exception 请求异常
     */
    @Override
    public void noticeAttendOrNot(String id, String isAttend, StringCallback callback) throws Exception {
        L.d("/appnotification/attend 消息出席id：" + id + ",出席isAttend：" + isAttend);
        String url = SPManager.getServerUrl() + "/appnotification/attend";

        // id and isAttend are forwarded as given. Which isAttend values are acceptable is not
        // checked here.
        OkHttpUtils.post()
                .url(url)
                .addParams("id", id)
                .addParams("isAttend", isAttend)
                .addHeader("token", SPManager.getUserToken())
                .build()
                .execute(callback);
    }

}
