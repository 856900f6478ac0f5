/*
 * Serves a study center: course categories, a paged course list filtered by name that returns a
 * total, and marking a course by a Long id. Each presenter call has a model twin that takes a
 * StringCallback and may throw. Each success has its own view method, while failures share
 * operateFailure, which carries only a message.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterBean;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterTypeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * Description: 学习中心
 */
public interface StudyContract {

    /**
     * View 接口
     */
    interface IStudyView extends IBaseView {

        //学习中心课程类别查询成功
        void studyCourseTypeQuerySuccess(List<StudyCenterTypeBean.CourseTypeBean> data);

        //学习中心课程列表查询成功
        void studyListQuerySuccess(List<StudyCenterBean.UserCourseBean> data,int total);

        //学习中心课程标记成功
        void studyClickSuccess();

        /**
         * Paired with dismissDialog around each study request.
         */
        void showDialog();

        void dismissDialog();

        /**
         * Unlike some other views, this failure callback receives no result code, only the message
         * text.
         */
        void operateFailure(String resultMsg);
    }

    /**
     * Presenter 接口
     */
    interface IStudyPresenter extends IBasePresenter {
        //学习中心课程类别查询
        void studyCourseType();

        //学习中心课程列表查询
        void studyListQuery(String name,int pageNum,int pageSize);

        //学习中心课程标记
        void studyClick(Long userId);
    }

    /**
     * Model 接口
     */
    interface IStudyModel {
        //学习中心课程类别查询
        void studyCourseTypeQuery( StringCallback OkHttpCallback) throws Exception;

        //学习中心课程列表查询
        void studyListQuery( String name,int pageNum,int pageSize,StringCallback OkHttpCallback) throws Exception;

        //学习中心课程标记
        void studyClick( Long userId, StringCallback OkHttpCallback) throws Exception;
    }
}
