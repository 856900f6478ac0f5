/*
 * Describes a secondary identity check. The presenter takes a user name and ID card number, and
 * the model sends them with a StringCallback and may throw. The view learns the outcome through
 * authSuccess or authFailure, each of which carries a result message.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 次级认证 - 接口
 */
public interface AuthContract {

    /**
     * Presenter 接口
     */
    interface IAuthPresenter extends IBasePresenter {
        //次级认证请求
        void authVerify(String userName, String identityCard);
    }

    /**
     * Model 接口
     */
    interface IAuthModel {
        //次级认证请求
        void authVerify(String userName, String identityCard, StringCallback okHttpCallback) throws Exception;
    }

    /**
     * View 接口
     */
    interface IAuthView extends IBaseView {

        //次级认证成功
        void authSuccess(String resultMsg);

        //认证失败
        void authFailure(String resultMsg);

        /**
         * Paired with dismissDialog. Both calls are needed so the dialog does not outlive the
         * request.
         */
        void showDialog();

        void dismissDialog();

    }
}
