/*
 * Sets up a home-screen contract whose only view methods show and hide a dialog. The presenter
 * adds nothing to IBasePresenter, and the model declares no methods.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;

/**
 * 首页接口
 */
public interface HomeContract {

    /**
     * View 接口
     */
    interface IHomeView extends IBaseView {

        void showDialog();

        void dismissDialog();

    }
    /**
     * Presenter 接口
     */
    interface IHomePresenter extends IBasePresenter {

    }
    /**
     * Model 接口
     */
    interface IHomeModel {
    }
}
