/*
 * Sends the suspension requests to the server: applying, reading current status, checking a date
 * range, paging and viewing records, and revoking. Every method builds a form POST on the server
 * URL stored by SPManager, adds the user token as the "token" header, and hands the call to
 * OkHttpUtils with the caller's StringCallback. None of the methods parses the reply: the raw
 * response string or the error goes to the callback, and the caller interprets it. Methods return
 * once the call is started, not when the reply arrives.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.StopContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * @description:停用接口实现类
 */
public class StopModel extends BaseModel implements StopContract.IStopModel {

    /**
     * 停用申请
     *
     * @param beginTime      停用开始日期
     * @param endTime        停用结束日期
     * @param duration       停用天数
     * @param reason         停用原因
     * @param exceedFlag     超出标识
     * @param attachmentFile 附件
     * @param cb             回调方法
     */
    @Override
    public void stopApply(String beginTime, String endTime, String duration, String reason, String exceedFlag, String attachmentFile, StringCallback cb) throws Exception {
        // Logs every form value before sending, so a rejected application can be compared with
        // what was actually posted.
        L.d("/block/apply 停用申请beginTime：" + beginTime + "，endTime：" + endTime + "，duration：" + duration + "，reason：" + reason + "" +
                "，exceedFlag：" + exceedFlag + "，attachmentFiles：" + attachmentFile);
        // The attachment string is posted under the plural name "attachmentFiles", even though a
        // single String is passed in.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(SPManager.getServerUrl() + "/block/apply")
                .addParams("beginTime", beginTime).addParams("endTime", endTime)
                .addParams("duration", duration).addParams("reason", reason)
                .addParams("exceedFlag", exceedFlag).addParams("attachmentFiles", attachmentFile).addHeader("token", SPManager.getUserToken());
        // execute runs the request asynchronously, so the result reaches cb later and this method
        // does not wait for it.
        postFormBuilder.build().execute(cb);
    }

    /**
     * 停用信息查询
     *
     * @param cb 回调方法
     */
    @Override
    public void stopInfoQuery(StringCallback cb) throws Exception {
        // Sends no form fields, so the token header is the only user-specific data in this
        // request.
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/block/info").addHeader("token", SPManager.getUserToken()).build().execute(cb);
    }

    /**
     * 根据停用日期查询是否需要上传附件
     *
     * @param beginTime 停用开始日期
     * @param endTime   停用结束日期
     * @param duration  停用天数
     * @param cb        回调方法
     */
    @Override
    public void checkIfDateExceedsMaxLimit(String beginTime, String endTime, String duration, StringCallback cb) throws Exception {
        L.d("/block/checkIfDateExceedsMaxLimit 根据停用日期查询是否需要上传附件beginTime：" + beginTime + "，endTime：" + endTime + "，duration：" + duration);
        // Posts the same beginTime, endTime and duration fields that stopApply sends, without
        // reason, flag or attachment.
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/block/checkIfDateExceedsMaxLimit")
                .addParams("beginTime", beginTime).addParams("endTime", endTime).addParams("duration", duration).addHeader("token", SPManager.getUserToken())
                .build()
                .execute(cb);
    }

    /**
     * 停用记录分页查询
     *
     * @param pageNum  页号
     * @param pageSize 每页条数
     * @param cb       回调方法
     */
    @Override
    public void stopRecordListQuery(int pageNum, int pageSize, StringCallback cb) throws Exception {

        L.d("/block/record/page 停用记录分页查询pageNum：" + pageNum + ",pageSize：" + pageSize);

        // pageNum + "" turns the ints into form text; for example, page 2 with size 10 posts
        // pageNum=2 and pageSize=10.
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/block/record/page")
                .addParams("pageNum", pageNum + "").addParams("pageSize", pageSize + "").addHeader("token", SPManager.getUserToken()).build().execute(cb);
    }

    /**
     * 停用记录详情查询
     *
     * @param recordId 记录ID
     * @param cb       回调方法
     */
    @Override
    public void stopRecordDetailQuery(String recordId, StringCallback cb) throws Exception {
        L.d("/block/record/detail 停用记录详情查询recordId：" + recordId);
        // Sends only recordId and the token; stopRevoke posts the same recordId field to revoke
        // that record.
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/block/record/detail")
                .addParams("recordId", recordId).addHeader("token", SPManager.getUserToken()).build().execute(cb);
    }

    /**
     * 停用撤销
     *
     * @param recordId     记录ID
     * @param revokeReason 撤销原因
     * @param cb           回调方法
     */
    @Override
    public void stopRevoke(String recordId, String revokeReason, StringCallback cb) throws Exception {
        L.d("/block/revoke 撤销停用revokeReason：" + revokeReason);
        L.d("/block/revoke 撤销停用：" + recordId);
        // recordId + "" leaves a non-null id unchanged but turns a null one into the text "null".
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/block/revoke")
                .addParams("recordId", recordId + "").addParams("revokeReason", revokeReason).addHeader("token", SPManager.getUserToken()).build().execute(cb);

    }
}
