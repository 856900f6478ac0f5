/*
 * Presenter for course listing and course clicks, with the same reply handling as the other
 * presenters: URL-decode, log, parse into a bean, and treat only a non-null bean with code 200 as
 * success. Its failures go to operateFailure as a single message string with no tag, so the view
 * can tell operations apart only by the text prefix. Only studyClick shows a progress dialog. The
 * two queries run without one and never dismiss.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterBean;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterTypeBean;
import com.syroro.hdbid.zhuanjiaban.contract.StudyContract;
import com.syroro.hdbid.zhuanjiaban.model.StudyModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class StudyPresenter extends BasePresenter<StudyContract.IStudyView,StudyModel> implements StudyContract.IStudyPresenter {

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void studyClick(Long id) {
        this.getView().showDialog();
        try {
            this.getModel().studyClick(id, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    StudyPresenter.this.getView().dismissDialog();
                    StudyPresenter.this.getView().operateFailure("课程学习跳转失败:"+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog closes before parsing, so a decoding or JSON error still leaves
                    // it dismissed.
                    StudyPresenter.this.getView().dismissDialog();
                    try {
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/studyCenter/course/status 课程学习跳转成功:"+response);
                        BaseBean baseBean = JsonUtil.toObject(response,BaseBean.class);
                        // The reply is read only as a BaseBean. Success carries no data to the
                        // view, only the studyClickSuccess call.
                        if(null!=baseBean&&baseBean.getCode()==200)
                        {
                            StudyPresenter.this.getView().studyClickSuccess();
                        }
                        else
                        {
                            StudyPresenter.this.getView().operateFailure("课程学习跳转失败:"+(null!=baseBean?baseBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StudyPresenter.this.getView().operateFailure("课程学习跳转失败:"+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            StudyPresenter.this.getView().dismissDialog();
            e.printStackTrace();
            StudyPresenter.this.getView().operateFailure("课程学习跳转失败:"+e.getLocalizedMessage());
        }
    }

    @Override
    public void studyCourseType() {

        try {
            this.getModel().studyCourseTypeQuery(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    StudyPresenter.this.getView().operateFailure("课程类型查询失败:"+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    try {

                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/studyCenter/course/type 课程类型查询结果:"+response);
                        StudyCenterTypeBean studyCenterTypeBean = JsonUtil.toObject(response,StudyCenterTypeBean.class);
                        if(null!=studyCenterTypeBean&&studyCenterTypeBean.getCode()==200)
                        {
                            // getData() is passed on unchecked, so a code-200 reply without data
                            // reaches the view as null.
                            StudyPresenter.this.getView().studyCourseTypeQuerySuccess(studyCenterTypeBean.getData());
                        }
                        else
                        {
                            StudyPresenter.this.getView().operateFailure("课程类型查询失败:"+(null!=studyCenterTypeBean?studyCenterTypeBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StudyPresenter.this.getView().operateFailure("课程类型查询失败:"+e.getLocalizedMessage());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            StudyPresenter.this.getView().operateFailure("课程类型查询失败:"+e.getLocalizedMessage());
        }
    }


    @Override
    public void studyListQuery(String courseCatalogCode, int pageNum, int pageSize) {

        try {
            // courseCatalogCode, pageNum and pageSize go to the model unchanged. Page numbering
            // and size limits are left to the model and server.
            this.getModel().studyListQuery(courseCatalogCode,pageNum,pageSize,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    StudyPresenter.this.getView().operateFailure("课程列表查询失败:"+e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        response = URLDecoder.decode(response,"UTF-8");
                        L.d("/studyCenter/course/list 课程列表查询结果:"+response);
                        StudyCenterBean studyCenterBean = JsonUtil.toObject(response,StudyCenterBean.class);
                        if(null!=studyCenterBean&&studyCenterBean.getCode()==200)
                        {
                            // The total is parsed from a string, for example "42" becomes 42. A
                            // null or non-numeric total throws NumberFormatException, which is
                            // caught below and reported as a list query failure.
                            StudyPresenter.this.getView().studyListQuerySuccess(studyCenterBean.getRows(),Integer.parseInt(studyCenterBean.getTotal()));
                        }
                        else
                        {
                            StudyPresenter.this.getView().operateFailure("课程列表查询失败:"+(null!=studyCenterBean?studyCenterBean.getMsg():AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        StudyPresenter.this.getView().operateFailure("课程列表查询失败:"+e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            StudyPresenter.this.getView().operateFailure("课程列表查询失败:"+e.getLocalizedMessage());
        }
    }
}
