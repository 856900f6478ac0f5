/*
 * Defines the contract for expert attendance: a paged attendance list filtered by year, month,
 * team name and state, a detail query, approval, appeal, a stay application, and file upload,
 * deletion and expense submission. Presenter methods take only values from the screen. Each model
 * method takes the same values plus a trailing StringCallback and returns void, so its result
 * arrives asynchronously through that callback. Every model method declares a checked Exception
 * that the caller must handle. Each success has its own view method, while failures share
 * operateFailure.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.AttendDetailBean;
import com.syroro.hdbid.zhuanjiaban.bean.AttendListBean;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * 专家考勤 - 接口契约类
 */
public interface AttendContract {

    /**
     * View 接口
     */
    interface IAttendView extends IBaseView {

        //---------------------------考勤列表
        void attendListQuerySuccess(List<AttendListBean.AttendBean> attends, int count);


        //---------------------------考勤审批详情
        void attendDetailQuerySuccess(AttendDetailBean.AttendDetailData data);

        //---------------------------考勤审批操作
        void attendJoinActionSuccess();

        //---------------------------考勤申诉
        void attendAppealSuccess();

        // ------------------------------- 申请报销 ---------------------------------------
        void expensesFileSuccess();

        //---------------------------文件操作
        void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileBean);

        /**
         * Receives the same FileUploadBean type that commonFileDeleted accepts, so the bean given
         * to fileUploadSuccess can be passed back unchanged to delete that file.
         */
        void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileBean);

        //---------------------------入住申请
        void attendStayApplySuccess();

        /**
         * Has no arguments and pairs with dismissDialog. Every opened dialog needs a matching
         * dismiss on each outcome.
         */
        void showDialog();

        void dismissDialog();

        /**
         * One failure path for every attendance operation, carrying only a result code and a
         * message, both as strings.
         */
        void operateFailure(String resultCode, String resultMsg);
    }

    /**
     * Presenter 接口
     */
    interface IAttendPresenter extends IBasePresenter {
        //考勤查询
        void attendListQuery(int pageNum, int pageSize, String year, String month, String teamName,String state);
        //考勤审批详情查询
        void attendDetailQuery(String attendId);
        //审批操作
        void attendJoinAction(String attendId, int status, String remark);
        //申诉操作
        void attendAppeal(String applyUserId, int status, String result);
        // 费用报销
        void commonFileUpload(String filePath);
        /**
         * Takes a type string and a whole list of local paths in one call, unlike
         * commonFileUpload, which takes a single path. It lines up with the list-taking model
         * fileUpload, and success is reported through expensesFileSuccess.
         */
        void expensesFileUpload(String type,List<String> filePaths);
        //文件删除
        void commonFileDeleted(CommonFileUploadBean.FileUploadBean fileBean);
        //入住申请操作
        void attendStayApply(String in_date,String out_date,String note_content);
    }

    /**
     * Model 接口
     */
    interface IAttendModel {
        //审批列表
        void attendListQuery(int pageNum, int pageSize, String year, String month, String teamName,String state,
                             StringCallback okHttpCallback) throws Exception;
        //考勤审批详情查询
        void attendDetailQuery(String attendId,StringCallback okHttpCallback) throws Exception;
        //考勤审批操作
        void attendJoinAction(String attendId, int status, String remark, StringCallback okHttpCallback) throws Exception;
        //考勤申诉
        void attendAppeal(String applyUserId, int status, String result, StringCallback okHttpCallback) throws Exception;
        // 费用报销
        void fileUpload(String ids, List<String> filePaths, StringCallback callback) throws Exception;
        //入住申请操作
        void attendStayApply(String in_date,String out_date,String note_content, StringCallback okHttpCallback) throws Exception;

    }
}
