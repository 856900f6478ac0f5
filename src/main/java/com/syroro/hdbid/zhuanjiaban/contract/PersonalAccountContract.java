package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.QuerBankBean;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 银行账号设置 - 接口契约类
 */
public interface PersonalAccountContract {

    /**
     * View 接口
     */
    interface IPersonalAccountView extends IBaseView {

        /**
         * 变更银行账号成功
         */
        void changeAccount();

        /**
         * 查询银行账号成功
         * @param data 银行账号查询结果数据
         */
        void bankQuerySuccess(QuerBankBean.Data data);

        /**
         * 查询银行账号失败
         * @param resultMsg 失败信息
         */
        void bankQueryFail(String resultMsg);

        /**
         * 变更银行账号失败
         * @param resultMsg 失败信息
         */
        void changeAccountFailure(String resultMsg);

        /**
         * Paired with dismissDialog below.
         */
        void showDialog();

        /**
         * Needs to follow each showDialog on query and change paths alike.
         */
        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface IPersonalAccountPresenter extends IBasePresenter {

        /**
         * 查询银行账号
         * @param accountType 账号类型
         * @param verifyCode  验证码
         */
        void bankQuery(String accountType, String verifyCode);

        /**
         * 提交变更银行信息
         * @param bankName    银行名称
         * @param bankNo      银行账号
         * @param payeeName   收款人姓名
         * @param bankOrgName 银行分支机构名称
         * @param smsCode     短信验证码
         */
        void commit(String bankName, String bankNo, String payeeName, String bankOrgName, String smsCode);
    }

    /**
     * Model 接口
     */
    interface IPersonalAccountModel {

        /**
         * Both arguments are Strings. On failure, the view's bankQueryFail carries only a message.
         */
        void bankQuery(String accountType, String verifyCode, StringCallback okHttpCallback) throws Exception;

        /**
         * Arguments keep the presenter's commit order. All are Strings, so swapping bankName and
         * bankNo, or payeeName and bankOrgName, still compiles.
         */
        void commit(String bankName, String bankNo, String payeeName, String bankOrgName, String smsCode, StringCallback okHttpCallback) throws Exception;
    }
}
