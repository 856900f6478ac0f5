/*
 * Declares a logout flow: the view shows and hides a dialog, while the presenter and the model
 * each expose a no-argument logout.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;

/**
 * 我的模块 - 接口契约类
 */
public interface MineContract {

    /**
     * View 接口
     */
    interface IMineView extends IBaseView {

        void showDialog();

        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface IMinePresenter extends IBasePresenter {

        /**
         * Hands the model nothing. The model's logout takes no callback and declares Exception
         * instead.
         */
        void logout();
    }

    /**
     * Model 接口
     */
    interface IMineModel {

        void logout() throws Exception;
    }
}
