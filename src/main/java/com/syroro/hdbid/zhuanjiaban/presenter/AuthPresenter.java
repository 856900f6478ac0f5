/*
 * Runs real-name verification: the name and ID number go through AuthModel, and the view is told
 * the outcome. On a code-200 reply the stored user info is updated with both values and a verified
 * status before the view hears of success. Each failure goes to authFailure. Callback failures
 * carry a fixed prefix, and a synchronous failure carries only the exception text.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.contract.AuthContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.model.AuthModel;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * Has no fields. Its only state change is to the user info held by SPManager.
 */
public class AuthPresenter extends BasePresenter<AuthContract.IAuthView, AuthModel>
        implements AuthContract.IAuthPresenter {


    @Override
    public void authVerify(String userName, String userIdCardNumber) {
        getView().showDialog();
        try {
            // The outer try catches errors raised while the request is being built. Later errors
            // arrive in onError.
            getModel().authVerify(userName, userIdCardNumber, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().authFailure("实名认证失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    getView().dismissDialog();
                    try {
                        // The response parameter is overwritten with its decoded form, so the log
                        // and the parser both see decoded text.
                        response = URLDecoder.decode(response, "UTF-8");
                        L.d("实名认证接口 /user/idNameTwoPortraitCheck:" + response);
                        BaseBean authBean = JsonUtil.toObject(response,BaseBean.class);
                        if (authBean != null && authBean.getCode() == 200) {
                            //保存编辑内容到SP
                            UserInfo userInfo = SPManager.getUserInfo();
                            userInfo.username = userName;
                            userInfo.idNumber = userIdCardNumber;
                            userInfo.authStatus = Constants.AUTH_STATUS_YES;
                            SPManager.setUserInfo(userInfo);
                            getView().authSuccess("实名认证成功");
                        } else {
                            // When the body did not parse into a bean, this literal is the
                            // fallback rather than the string resource used elsewhere.
                            String msg = "网络错误";
                            if (authBean != null) {
                                msg = authBean.getMsg();
                            }
                            getView().authFailure("实名认证失败:" + msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().authFailure("实名认证失败:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            // Unlike the callback paths, this message carries no "实名认证失败" prefix.
            getView().authFailure(e.getLocalizedMessage());
        }
    }


    @Override
    public void detach() {
        // Only delegates to BasePresenter. There is no request cancelling here.
        super.detach();
    }

}
