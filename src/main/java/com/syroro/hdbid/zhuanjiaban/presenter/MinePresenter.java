/*
 * Forwards logout to MineModel and only prints the stack trace of any exception; the view is never
 * notified either way.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.contract.MineContract;
import com.syroro.hdbid.zhuanjiaban.model.MineModel;

public class MinePresenter extends BasePresenter<MineContract.IMineView, MineModel> implements MineContract.IMinePresenter {
    @Override
    public void logout() {

        try {
            getModel().logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
