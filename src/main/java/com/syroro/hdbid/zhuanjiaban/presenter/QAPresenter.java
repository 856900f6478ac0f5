/*
 * Loads a page of Q&A entries through the model and passes the rows, or a failure, to the view.
 * Every failure path calls operateFailure with the same title string plus a detail. The detail is
 * the exception message, the server message, or the app_net_error resource when the response did
 * not parse to a bean.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.QAListBean;
import com.syroro.hdbid.zhuanjiaban.contract.QAContract;
import com.syroro.hdbid.zhuanjiaban.model.QAModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class QAPresenter extends BasePresenter<QAContract.IQAView, QAModel> implements QAContract.IQAPresenter {


    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void qaListQuery(int begin, int limit) {
        try {
            getModel().qaListQuery(begin, limit, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().operateFailure("获取列表失败", e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/qa/listByQuery 获取QA列表:" + decode);

                        QAListBean qaListBean = JsonUtil.toObject(decode, QAListBean.class);
                       // Only code 200 counts as success, and the rows are handed to the view as
                       // they are, without a null check.
                       if (qaListBean !=null && qaListBean.getCode() == 200) {
                            getView().qaListQuerySuccess(qaListBean.getRows());
                        } else {
                            getView().operateFailure("获取列表失败", qaListBean !=null ? qaListBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().operateFailure("获取列表失败", e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown by the model before the request is under way.
            getView().operateFailure("获取列表失败", e.getLocalizedMessage());
        }
    }

    @Override
    public void qaDetailQuery() {

    }

}
