package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.syroro.hdbid.zhuanjiaban.bean.CertInfoBean;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;

/**
 * 证书管理 - 接口契约类
 */
public interface CertContract {

    /**
     * View 接口
     */
    interface ICertView extends IBaseView {

        /**
         * 证书操作结果回调
         * @param resultType 操作类型
         * @param resultMsg  操作结果信息
         */
        void certOperateResult(Integer resultType, String resultMsg);

        /**
         * Paired with dismissDialog. All five presenter operations report through the single
         * certOperateResult, told apart by resultType.
         */
        void showDialog();

        /**
         * The Model interface declares no methods, so no certificate call here goes through a
         * StringCallback.
         */
        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface ICertPresenter extends IBasePresenter {

        //证书PIN码修改
        void certPinChange(UserInfo userInfo);

        //证书PIN码校验
        void certPinVerify(UserInfo userInfo);

        //证书申请
        void certApply(UserInfo userInfo);

        //证书更新
        void certUpdate(UserInfo userInfo,CertInfoBean certInfoBean);

        //证书吊销
        void certRevoke(UserInfo userInfo,CertInfoBean certInfoBean);
    }

    /**
     * Model 接口
     */
    interface ICertModel {
        // 暂不需要独立 Model 方法
    }
}
