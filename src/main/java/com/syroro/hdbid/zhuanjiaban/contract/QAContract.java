/*
 * Defines a question-and-answer screen with a paged list query and a detail query that takes no
 * parameters. List results reach the view as an ArrayList of QABean, while the detail callback
 * carries no data. Both model calls take a StringCallback and may throw.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.QABean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

/**
 * Description: 问答
 */
public interface QAContract {

    /**
     * View 接口
     */
    interface IQAView extends IBaseView {

        //问答列表数据查询成功
        void qaListQuerySuccess(ArrayList<QABean> data);

        //问答详情数据查询成功
        void qaDetailQuerySuccess();

        /**
         * Paired with dismissDialog for the duration of a request.
         */
        void showDialog();

        void dismissDialog();

        /**
         * Common error callback for both queries, giving a string result code with its message.
         */
        void operateFailure(String resultCode, String resultMsg);
    }

    /**
     * Presenter 接口
     */
    interface IQAPresenter extends IBasePresenter {
        //问答列表数据查询
        void qaListQuery(int pageNum,int pageSize);

        //问答详情数据查询
        void qaDetailQuery();
    }

    /**
     * Model 接口
     */
    interface IQAModel {
        //请求问答列表
        void qaListQuery(int pageNum,int pageSize, StringCallback OkHttpCallback) throws Exception;
        //请求问答详情
        void qaDetailQuery(StringCallback OkHttpCallback) throws Exception;
    }
}
