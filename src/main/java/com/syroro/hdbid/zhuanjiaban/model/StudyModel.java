/*
 * Issues the study-centre requests: a paged course list filtered by type, the list of course
 * types, and a study report for one course by id. Every request is a form POST to the SPManager
 * server URL with the user token header, and its raw reply goes unparsed to the given
 * StringCallback.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.StudyContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class StudyModel extends BaseModel implements StudyContract.IStudyModel {

    /**
     * 课程中心列表查询
     *
     * @param type     课程类型
     * @param pageNum  页号
     * @param pageSize 每页条数
     */
    @Override
    public void studyListQuery(String type, int pageNum, int pageSize, StringCallback cb) throws Exception {
        L.d("/studyCenter/course/list 课程中心列表查询type：" + type + "，pageNum：" + pageNum + "，pageSize：" + pageSize);
        // type+"" and pageNum + "" convert the values to text; a null type is posted as "null",
        // and page 1 with size 20 posts "1" and "20".
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/studyCenter/course/list")
                .addParams("type",type+"").addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "").addHeader("token",SPManager.getUserToken()).build().execute(cb);
    }

    /**
     * 课程类型查询
     */
    @Override
    public void studyCourseTypeQuery( StringCallback cb) throws Exception {
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/studyCenter/course/type")
                .addHeader("token",SPManager.getUserToken()).build().execute(cb);
    }


    /**
     * 课程中心课程学习
     *
     * @param courseId 课程ID
     * @param cb       回调
     */
    @Override
    public void studyClick(Long courseId, StringCallback cb) throws Exception {
        L.d("/studyCenter/course/status 课程中心课程学习courseId：" + courseId );
        // courseId is a Long, so courseId + "" posts its decimal text, for example 1024 as "1024",
        // or "null" when it is absent.
        OkHttpUtils.post().url(SPManager.getServerUrl() + "/studyCenter/course/status")
                .addParams("courseId", courseId + "")
                .addHeader("token",SPManager.getUserToken()).build().execute(cb);
    }
}
