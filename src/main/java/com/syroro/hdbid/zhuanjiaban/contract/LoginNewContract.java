package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 专家登录 - 接口契约类
 */
public interface LoginNewContract {

    /**
     * View 接口
     */
    interface ILoginNewView extends IBaseView {

        /**
         * 登录成功
         */
        void loginSuccess();

        /**
         * 登录失败
         * @param resultMsg 登录失败信息
         */
        void loginFailure(String resultMsg);

        /**
         * 获取验证码结果
         * @param resultMsg 返回结果
         */
        void getVerifyCodeResult(String resultMsg);

        /**
         * 专家版获取短信验证码成功
         */
        void getSmsCodeByZhuanJiaBan();

        /**
         * 企业版获取短信验证码成功
         */
        void getSmsCodeByQiYiBan();

        /**
         * Paired with dismissDialog. Login outcomes go to loginSuccess and loginFailure, and SMS
         * requests go to the edition-specific callbacks above.
         */
        void showDialog();

        /**
         * Needs to follow each showDialog on both success and failure paths. The model declares no
         * counterpart for loginQYYH, so that path does not use a StringCallback here.
         */
        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface ILoginNewPresenter extends IBasePresenter {

        /**
         * 专家版获取短信验证码
         * @param phone 手机号
         * @param type  验证码类型
         */
        void getSmsCode(String phone, String type);

        /**
         * 专家版登录
         * @param phone    手机号
         * @param smsCode  短信验证码
         */
        void loginPBZJ(String phone, String smsCode);

        /**
         * 企业版登录
         */
        void loginQYYH();

        /**
         * 专家版指纹登录
         * @param phone 手机号
         */
        void fingerLoginPBZJ(String phone);
    }

    /**
     * Model 接口
     */
    interface ILoginNewModel {

        /**
         * 专家版获取短信验证码
         * @param phone            手机号
         * @param type             验证码类型
         * @param okHttpCallback   请求回调
         */
        void getVerifyCode(String phone, String type, StringCallback okHttpCallback) throws Exception;

        /**
         * 专家版登录
         * @param phone            手机号
         * @param smsCode          短信验证码
         * @param okHttpCallback   请求回调
         */
        void loginByPbzj(String phone, String smsCode, StringCallback okHttpCallback) throws Exception;

        /**
         * 专家版指纹登录
         * @param phone            手机号
         * @param okHttpCallback   请求回调
         */
        void fingerprintLoginByPbzj(String phone, StringCallback okHttpCallback) throws Exception;
    }
}
