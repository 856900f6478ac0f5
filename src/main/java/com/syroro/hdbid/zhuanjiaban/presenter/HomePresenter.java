/*
 * Home screen presenter that binds the home view and HomeModel through BasePresenter and adds no
 * behaviour.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.contract.HomeContract;
import com.syroro.hdbid.zhuanjiaban.model.HomeModel;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView, HomeModel>
        implements HomeContract.IHomePresenter {


}
