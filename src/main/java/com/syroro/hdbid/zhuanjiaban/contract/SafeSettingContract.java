/*
 * Toggles fingerprint login. The presenter passes an accountType flag, and the model sends it with
 * a StringCallback and may throw. The view then receives fingerStatusChangeSuccess, or
 * fingerStatusFailure with a message.
 */
package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 安全设置 - 接口契约类
 */
public interface SafeSettingContract {

    /**
     * View 接口
     */
    interface ISafeSettingView extends IBaseView {

        /**
         * 指纹登录开关操作成功
         */
        void fingerStatusChangeSuccess();

        /**
         * 指纹登录开关操作失败
         * @param resultMsg 失败信息
         */
        void fingerStatusFailure(String resultMsg);

        /**
         * Paired with dismissDialog around the toggle request.
         */
        void showDialog();

        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface ISafeSettingPresenter extends IBasePresenter {

        /**
         * 开启/关闭指纹登录
         * @param accountType 指纹登录开关标识
         */
        void fingerprintStatus(String accountType);
    }

    /**
     * Model 接口
     */
    interface ISafeSettingModel {

        /**
         * Returns void, so the response comes back through okHttpCallback. The caller must still
         * catch the declared Exception.
         */
        void fingerprintStatus(String accountType, StringCallback okHttpCallback) throws Exception;
    }
}
