/*
 * Models the work-stoppage paid-leave flow: reading the user's stoppage info, paging past records
 * with a total, loading one record's detail, applying, checking the requested dates against a
 * maximum, handling attachments and revoking an application. Presenter methods take plain strings
 * and ints, and the model repeats each one with a trailing StringCallback and may throw Exception.
 * Uploaded and removed attachments come back to the view as FileUploadBean values. Because
 * stopApply takes applyFiles as one string, several attachments must be combined into that single
 * string before the call.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopInfoQueryBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * Description: 停工留薪
 */
public interface StopContract {

    /**
     * View 接口
     */
    interface IStopView extends IBaseView {

        //停工留薪信息查询成功
        void stopInfoQuerySuccess(StopInfoQueryBean.StopInfoBean data);

        //停工留薪记录分页查询成功
        void stopRecordListQuerySuccess(List<StopRecordBean.StopRecordPageBean> data, int total);

        //停工留薪记录详情查询成功
        void stopRecordDetailSuccess(StopRecordDetailBean.RecordDetailBean data);

        //停工留薪申请成功
        void stopApplySuccess();

        //停工留薪申请-停工时间上限校验
        void checkIfDateExceedsMaxLimitSuccess(Integer data);

        //停工留薪申请-文件(上传)
        void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileBean);

        //停工留薪申请-文件(删除)
        void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileBean);

        //撤回成功
        void stopRevokeSuccess();

        /**
         * Paired with dismissDialog, which is needed after both success and failure.
         */
        void showDialog();

        void dismissDialog();

        /**
         * Common failure path for every stop operation, uploads included, giving a string code and
         * message.
         */
        void operateFailure(String resultCode, String resultMsg);
    }

    /**
     * Presenter 接口
     */
    interface IStopPresenter extends IBasePresenter {
        //停工留薪信息查询
        void stopInfoQuery();

        //停工留薪记录分页查询
        void stopRecordListQuery(int pageNum,int pageSize);

        //停工留薪记录详情查询
        void stopRecordDetailQuery(String recordId);

        //停工留薪申请
        void stopApply(String startTime,String endTime,
                              String applyReason,String patientState,
                              String patientPhone,String applyFiles);

        /**
         * Takes the same start, end and reason strings as stopApply, so it can run on the entered
         * values before applying. Its result arrives as the Integer in
         * checkIfDateExceedsMaxLimitSuccess.
         */
        void checkIfDateExceedsMaxLimit(String startTime, String endTime, String applyReason);

        //停工留薪申请-文件(上传)
        void fileUpload(String filePath);

        //停工留薪申请-文件(删除)
        void fileRevoke(CommonFileUploadBean.FileUploadBean fileBean);

        //停工留薪撤回
        void stopRevoke(String applyNo,String revokeReason);
    }

    /**
     * Model 接口
     */
    interface IStopModel {
        //停工留薪信息查询
        void stopInfoQuery(StringCallback okHttpCallback) throws Exception;

        //停工留薪记录分页查询
        void stopRecordListQuery( int pageNum,int pageSize, StringCallback okHttpCallback) throws Exception;

        //停工留薪记录详情查询
        void stopRecordDetailQuery( String recordId, StringCallback okHttpCallback) throws Exception;

        //停工留薪申请
        void stopApply( String startTime,String endTime,
                               String applyReason,String patientState,
                               String patientPhone,String applyFiles, StringCallback okHttpCallback) throws Exception;

        /**
         * Mirrors the presenter check with an added okHttpCallback. Like the other model methods,
         * it returns void and declares Exception, which the caller must catch.
         */
        void checkIfDateExceedsMaxLimit(String startTime, String endTime, String applyReason,
                                        StringCallback okHttpCallback) throws Exception;

        //停工留薪撤回
        void stopRevoke( String applyNo,String revokeReason, StringCallback okHttpCallback) throws Exception;
    }
}
