/*
 * Only view behaviour exists here: title and rank selectors plus a dialog. The presenter adds
 * nothing to IBasePresenter, and the model declares nothing.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;

/**
 * 职称 - 接口契约类
 */
public interface RankTitleContract {

    /**
     * View 接口
     */
    interface IRankTitleView extends IBaseView {

        void showTitleSelect();

        void showRankSelect();

        /**
         * Paired with dismissDialog, which must follow on every path.
         */
        void showDialog();

        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface IRankTitlePresenter extends IBasePresenter {

        // 暂无业务方法
    }

    /**
     * Model 接口
     */
    interface IRankTitleModel {

        // 暂无业务方法
    }
}
