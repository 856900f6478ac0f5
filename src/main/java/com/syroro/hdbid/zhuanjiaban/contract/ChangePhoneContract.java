package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 修改手机号 - 接口契约类
 */
public interface ChangePhoneContract {

    /**
     * View 接口
     */
    interface IChangePhoneView extends IBaseView {

        /**
         * 获取验证码结果
         * @param resultMsg 返回信息
         */
        void getVerifyCodeResult(String resultMsg);

        /**
         * 获取短信验证码结果
         * @param resultMsg 返回信息
         */
        void getSmsCodeResult(String resultMsg);

        /**
         * 修改手机号成功
         */
        void changePhoneSuccess();

        /**
         * 修改手机号失败
         * @param resultMsg 失败信息
         */
        void changePhoneFailure(String resultMsg);

        /**
         * Paired with dismissDialog below.
         */
        void showDialog();

        /**
         * Needs to follow each showDialog on both the success and the failure path.
         */
        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface IChangePhonePresenter extends IBasePresenter {

        /**
         * 获取验证码
         * @param newPhone 新手机号
         * @param oldPhone 旧手机号
         */
        void getVerifyCode(String newPhone, String oldPhone);

        /**
         * 获取短信验证码（用原手机号）
         * @param oldPhone  原手机号
         * @param verifyCode 验证码
         */
        void getSmsCode(String oldPhone, String verifyCode);

        /**
         * 获取短信验证码（用新手机号）
         * @param oldPhone  原手机号
         * @param verifyCode 验证码
         */
        void getSmsCodeByNew(String oldPhone, String verifyCode);

        /**
         * 修改手机号
         * @param newPhone  新手机号
         * @param smsCode   短信验证码
         */
        void changePhone(String newPhone, String smsCode);
    }

    /**
     * Model 接口
     */
    interface IChangePhoneModel {
        /**
         * Each model method repeats the presenter signature with a StringCallback appended. The
         * result arrives there, not as a return value.
         */
        void getVerifyCode(String newPhone, String oldPhone, StringCallback okHttpCallback) throws Exception;
        /**
         * Declared to throw the checked Exception, so every caller has to catch or rethrow it.
         */
        void getSmsCode(String oldPhone, String verifyCode, StringCallback okHttpCallback) throws Exception;
        /**
         * Same parameter list as getSmsCode; only the method called tells the two requests apart.
         */
        void getSmsCodeByNew(String oldPhone, String verifyCode, StringCallback okHttpCallback) throws Exception;
        /**
         * The view declares changePhoneSuccess and changePhoneFailure for the outcome of this
         * request.
         */
        void changePhone(String newPhone, String smsCode, StringCallback okHttpCallback) throws Exception;
    }
}
