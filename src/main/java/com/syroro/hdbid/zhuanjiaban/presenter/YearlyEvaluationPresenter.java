/*
 * Binds the yearly evaluation view and model types through BasePresenter, adding no requests of
 * its own. detach only defers to the base class.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.contract.YearlyEvaluationContract;
import com.syroro.hdbid.zhuanjiaban.model.YearlyEvaluationModel;

public class YearlyEvaluationPresenter extends BasePresenter<YearlyEvaluationContract.IYearlyEvaluationView, YearlyEvaluationModel> implements YearlyEvaluationContract.IYearlyEvaluationPresenter {

    @Override
    public void detach() {
        super.detach();
    }

}
