/*
 * Presenter for the about-us screen. updateRecordList asks AboutUsModel for a page of version
 * records, URL-decodes and parses the JSON reply, and passes the rows and total to the view. Each
 * failure path reports through actionFailure with the tag "list".
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.UpdateRecordListBean;
import com.syroro.hdbid.zhuanjiaban.contract.AboutUsContract;
import com.syroro.hdbid.zhuanjiaban.model.AboutUsModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * @description: "关于我们"界面P层实现类
 */
public class AboutUsPresenter extends BasePresenter<AboutUsContract.IAboutUsView, AboutUsModel> implements AboutUsContract.IAboutUsPresenter {

    /**
     * 整个Presenter类摧毁的时候做的操作
     */
    @Override
    public void detach() {
        super.detach();
    }

    /**
     * 版本实时更新
     */
    @Override
    public void versionUpdateQuery() {

    }

    /**
     * 版本更新操作记录查询
     */
    @Override
    public void operateRecordList() {

    }

    /**
     * 查询版本更新记录
     *
     * @param pageNum  页号
     * @param pageSize 每页条数
     */
    @Override
    public void updateRecordList(int pageNum, int pageSize) {
        try {
            // The model call may throw before any request is sent, and that case lands in the
            // outer catch; network and parse failures instead arrive in this callback.
            getModel().updateRecordListSuccess(pageNum, pageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    getView().actionFailure("list", "更新记录查询失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        // Decodes percent-escapes as UTF-8 before JSON parsing; a malformed escape
                        // throws and falls to the catch below.
                        String response = URLDecoder.decode(s, "UTF-8");
                        L.d("/version/list 更新记录查询结果response:"+response);
                        UpdateRecordListBean resBean = (UpdateRecordListBean) JsonUtil.toObject(response, UpdateRecordListBean.class);
                        // A null bean, or any code other than 200, counts as a failure.
                        if (resBean != null && resBean.getCode() == 200) {
                            // total arrives as a string and is parsed here, so "35" becomes 35; a
                            // non-numeric total throws and is reported by the catch below.
                            getView().updateRecordListResult(resBean.getRows(), Integer.parseInt(resBean.getTotal()));
                        } else {
                            // Uses the server's msg when a bean exists, otherwise the app's
                            // generic network-error string.
                            getView().actionFailure("list", "更新记录查询失败:" + (resBean != null ? resBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error)));
                        }
                    } catch (Exception e) {
                        getView().actionFailure("list", "更新记录查询失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure path passes the same "list" tag and message prefix to actionFailure.
            getView().actionFailure("list", "更新记录查询失败:" + e.getLocalizedMessage());
        }
    }
}
