/*
 * Sketches a minimal request loop in which the model takes a plain okhttp3 Callback rather than
 * StringCallback. The view receives string results through success or failure.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;

import okhttp3.Callback;

/**
 * 接口类
 */
public interface TestContract {

    /**
     * View 接口
     */
    interface ITestView extends IBaseView {

        void success(String result);

        void failure(String result);

        void showDialog();
    }

    /**
     * Presenter 接口
     */
    interface ITestPresenter extends IBasePresenter {

        /**
         * Takes no input, so the data source is fixed in the presenter.
         */
        void handleData();
    }

    /**
     * Model 接口
     */
    interface ITestModel {

        /**
         * Returns void, so the data comes back only through the okhttp3 Callback.
         */
        void requestData(Callback callback);
    }
}
