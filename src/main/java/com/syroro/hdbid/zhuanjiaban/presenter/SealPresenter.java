/*
 * Handles the handwritten signature screen: reading the current signature and uploading a new one,
 * each behind a progress dialog. Reading goes through AppNetUtil.userQuery rather than the model
 * and takes the seal field of the returned UserInfo. Uploading hands an image path to the model
 * and parses the URL-decoded response. Both paths dismiss the dialog before calling the view's
 * success or failure method.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import android.text.TextUtils;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.SealRespBean;
import com.syroro.hdbid.zhuanjiaban.contract.SealContract;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.model.SealModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class SealPresenter extends BasePresenter<SealContract.ISealView, SealModel> implements SealContract.ISealPresenter {

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void sealQuery() {
        getView().showDialog();
        // The signature comes from the user profile that userQuery returns, not from a model call.
        AppNetUtil.userQuery(new AppNetUtil.userQueryCallBack() {
            @Override
            public void onFailure(String e) {
                getView().dismissDialog();
                getView().sealQueryFailure(e);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                getView().dismissDialog();
                // A null or empty seal string counts as no signature and is reported as a failure
                // asking the user to make a signature first.
                if (!TextUtils.isEmpty(userInfo.seal)) {
                    getView().sealQuerySuccess(userInfo.seal);
                } else {
                    getView().sealQueryFailure("未查询到手写签名,请先制作签名");
                }
            }
        });
    }

    @Override
    public void sealUpdate(String imgPath) {
        getView().showDialog();
        try {
            getModel().sealUpload(imgPath, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().sealUpdateFailure("签名操作失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/update 印章保存结果:" + decode);
                        // The response is parsed as SealRespBean but held as BaseBean, so only the
                        // code and message are read.
                        BaseBean sealRespBean = JsonUtil.toObject(decode, SealRespBean.class);
                        if (sealRespBean !=null && sealRespBean.getCode() == 200) {
                            getView().sealUpdateSuccess();
                        } else {
                            getView().sealUpdateFailure(sealRespBean !=null ? sealRespBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        // Unlike the other failure paths in this method, a decode or parse
                        // exception is reported without the signature-failure prefix.
                        getView().sealUpdateFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().sealUpdateFailure("签名操作失败:" + e.getLocalizedMessage());
        }
    }
}
