package com.syroro.hdbid.zhuanjiaban.contract;

import com.syroro.hdbid.zhuanjiaban.basemvp.IBasePresenter;
import com.syroro.hdbid.zhuanjiaban.basemvp.IBaseView;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 印章 - 接口契约类
 */
public interface SealContract {

    /**
     * View 接口
     */
    interface ISealView extends IBaseView {

        /**
         * 查询印章成功
         * @param sealUrl 印章 URL
         */
        void sealQuerySuccess(String sealUrl);

        /**
         * 查询印章失败
         * @param resultMsg 失败信息
         */
        void sealQueryFailure(String resultMsg);

        /**
         * 新增/更换印章成功
         */
        void sealUpdateSuccess();

        /**
         * 新增/更换印章失败
         * @param resultMsg 失败信息
         */
        void sealUpdateFailure(String resultMsg);

        /**
         * Paired with dismissDialog. The model has only sealUpload, so sealQuery has no matching
         * model method in this contract.
         */
        void showDialog();

        /**
         * Needs to follow each showDialog. Per the presenter's Javadoc, fileUrl may be a URL or a
         * file path.
         */
        void dismissDialog();
    }

    /**
     * Presenter 接口
     */
    interface ISealPresenter extends IBasePresenter {

        /**
         * 查询印章
         */
        void sealQuery();

        /**
         * 新增/更换印章
         * @param fileUrl 图片文件URL/路径
         */
        void sealUpdate(String fileUrl);
    }

    /**
     * Model 接口
     */
    interface ISealModel {

        /**
         * 印章上传
         * @param fileUrl          图片文件URL/路径
         * @param okHttpCallback   请求回调
         */
        void sealUpload(String fileUrl, StringCallback okHttpCallback) throws Exception;
    }
}
