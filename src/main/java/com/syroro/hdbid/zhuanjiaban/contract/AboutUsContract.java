/*
 * Declares the view, presenter and model roles for an about-us screen: a version update check, an
 * operation record list and a paged update record list. Only the update record call carries
 * arguments and a StringCallback down to the model. The other two take no arguments, and their
 * view callbacks carry no data.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.UpdateRecordListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

/**
 * 关于我们相关接口
 */
public interface AboutUsContract {
    /**
     * View 接口
     */
    interface IAboutUsView extends IBaseView{

        //版本升级查询结果
        void versionUpdateQueryResult();

        //操作记录
        void operateRecordListResult();

        //更新记录列表的结果
         void updateRecordListResult(List<UpdateRecordListBean.UpdateRecordBean> data, int count);

        /**
         * Paired with dismissDialog. A caller that opens the dialog before a request needs to
         * close it on success and on failure alike.
         */
        void showDialog();

        void dismissDialog();

        /**
         * The one failure method for all three requests, each of which has its own success
         * callback. requestType and message are both plain strings.
         */
        void actionFailure(String requestType, String message);
    }

    /**
     * Presenter 接口
     */
    interface IAboutUsPresenter extends IBasePresenter{
        //版本升级查询
        void versionUpdateQuery();

        //操作记录
        void operateRecordList();

        //升级记录
        void updateRecordList(int pageNum, int pageSize);
    }

    /**
     * Model 接口
     */
    interface IAboutUsModel{
        //版本升级查询
        void versionUpdateQuerySuccess() throws Exception;

        //操作记录列表
        void operateRecordList() throws Exception;

        //升级记录
        void updateRecordListSuccess(int pageNum, int pageSize, StringCallback OkHttpCallback) throws Exception;
    }
}
