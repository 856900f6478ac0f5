/*
 * Declares a yearly-evaluation contract in which only the view adds methods, a dialog show and
 * hide pair, while the presenter and model declare none.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;

public interface YearlyEvaluationContract {


    /**
     * View 接口
     */
    interface IYearlyEvaluationView extends IBaseView {

        /**
         * Paired with dismissDialog.
         */
        void showDialog();

        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface IYearlyEvaluationPresenter extends IBasePresenter {

    }

    /**
     * Model 接口
     */
    interface IYearlyEvaluationModel {

    }
}
