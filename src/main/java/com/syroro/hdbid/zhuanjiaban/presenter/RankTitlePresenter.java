/*
 * Presenter for the rank title screen that makes no requests of its own; detach only defers to the
 * base presenter.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.contract.RankTitleContract;
import com.syroro.hdbid.zhuanjiaban.model.RankTitleModel;

public class RankTitlePresenter extends BasePresenter<RankTitleContract.IRankTitleView, RankTitleModel> implements RankTitleContract.IRankTitlePresenter {


    @Override
    public void detach() {
        super.detach();
    }
    
}
