/*
 * Sends a fingerprint on/off status to the server through the model while a progress dialog is
 * shown, then tells the view whether the change succeeded. The response is URL-decoded and parsed
 * into a BaseBean, and it counts as success only with code 200. Network errors, parse exceptions
 * and exceptions from starting the request put the fixed failure text in front of the exception
 * message. A non-200 reply passes the server message without that prefix.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.contract.SafeSettingContract;
import com.syroro.hdbid.zhuanjiaban.model.SafeSettingModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class SafeSettingPresenter extends BasePresenter<SafeSettingContract.ISafeSettingView, SafeSettingModel> implements SafeSettingContract.ISafeSettingPresenter {

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void fingerprintStatus(String openStatus) {//设置指纹状态
        getView().showDialog();
        try {
            getModel().fingerprintStatus(openStatus, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().fingerStatusFailure("指纹状态设置失败：" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Closing the dialog before parsing stops it from staying open when decoding
                    // throws.
                    getView().dismissDialog();
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/fingerprint/openStatus 指纹状态设置结果response:" + decode);
                        BaseBean baseBean  = JsonUtil.toObject(decode, BaseBean.class);
                        if (baseBean !=null &&  baseBean.getCode() == 200) {
                            getView().fingerStatusChangeSuccess();
                        } else {
                            // A null bean falls back to the app_net_error string resource.
                            getView().fingerStatusFailure(baseBean !=null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().fingerStatusFailure("指纹状态设置失败：" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            // The stack trace is printed only on this path, where the request failed to start.
            e.printStackTrace();
            getView().dismissDialog();
            getView().fingerStatusFailure("指纹状态设置失败：" + e.getLocalizedMessage());
        }
    }
}
