/*
 * Drives the login screen: it requests an SMS code, logs in by SMS code or by fingerprint, and
 * after a successful login stores the account and both tokens through SPManager. It then runs a
 * user query, and that query decides the final result. Both login paths show a progress dialog
 * first. In the shown code, each failure or completion path dismisses the dialog, either directly
 * or inside userQuery's callbacks. Replies are URL-decoded, parsed into beans and judged by code
 * 200, with the app_net_error string used when parsing returns null.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import android.text.TextUtils;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.SMSBean;
import com.syroro.hdbid.zhuanjiaban.bean.UserLoginBean;
import com.syroro.hdbid.zhuanjiaban.contract.LoginNewContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.model.LoginNewModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class LoginNewPresenter extends BasePresenter<LoginNewContract.ILoginNewView, LoginNewModel>
        implements LoginNewContract.ILoginNewPresenter {

    /**
     * Passes label and cretNumberOrPhone to the model's getVerifyCode and reports every outcome
     * through getVerifyCodeResult, including the server's msg on code 200; this method shows no
     * dialog.
     */
    @Override
    public void getSmsCode(final String label, String cretNumberOrPhone) {
        try {
            getModel().getVerifyCode(label, cretNumberOrPhone, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().getVerifyCodeResult(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/sms/send 获取短信验证码:" + decode);
                        // The SMSBean is held in a BaseBean variable, so only code and msg are
                        // read.
                        BaseBean baseBean = (SMSBean) JsonUtil.toObject(decode, SMSBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            getView().getVerifyCodeResult(baseBean.getMsg());
                        } else {
                            getView().getVerifyCodeResult(baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().getVerifyCodeResult(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            getView().getVerifyCodeResult(e.getLocalizedMessage());
        }
    }

    @Override
    public void loginPBZJ(final String phone, String verifyCode) {
        // The dialog opens before the request starts. Each failure branch below closes it, and on
        // success it stays open until userQuery reports back.
        getView().showDialog();
        try {
            getModel().loginByPbzj(phone, verifyCode, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    // Transport errors get a fixed prefix before the exception text; server and
                    // parse failures below are passed without it.
                    getView().loginFailure("登录失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        // the response carries the session tokens, so it is not logged
                        L.d("/user/smslogin 短信验证码登录");
                        UserLoginBean baseBean = (UserLoginBean) JsonUtil.toObject(decode, UserLoginBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            // Account and both tokens are saved before userQuery is started.
                            SPManager.setUserAccount(phone);
                            // If getData() is null, this line throws a NullPointerException, which
                            // the catch below turns into dismissDialog plus loginFailure.
                            SPManager.setUserToken(baseBean.getData().getToken());
                            SPManager.setRefreshToken(baseBean.getData().getRefreshToken());
                            userQuery();
                        } else {
                            getView().dismissDialog();
                            getView().loginFailure(baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().dismissDialog();
                        getView().loginFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Only this outer catch prints the stack trace; it covers exceptions thrown while the
            // model starts the request.
            e.printStackTrace();
            getView().dismissDialog();
            getView().loginFailure(e.getLocalizedMessage());
        }
    }

    /**
     * Fingerprint login takes only the phone. Apart from the model call and log tag, it follows
     * loginPBZJ step for step and stores phone as the account on success.
     */
    @Override
    public void fingerLoginPBZJ(final String phone) {
        getView().showDialog();
        try {
            getModel().fingerprintLoginByPbzj(phone, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().dismissDialog();
                    getView().loginFailure("登录失败:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        // the response carries the session tokens, so it is not logged
                        L.d("/fingerprint/login 指纹登录结果response");
                        UserLoginBean baseBean = (UserLoginBean) JsonUtil.toObject(decode, UserLoginBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            SPManager.setUserAccount(phone);
                            SPManager.setUserToken(baseBean.getData().getToken());
                            SPManager.setRefreshToken(baseBean.getData().getRefreshToken());
                            userQuery();
                        } else {
                            getView().dismissDialog();
                            getView().loginFailure(baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().dismissDialog();
                        getView().loginFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().dismissDialog();
            getView().loginFailure(e.getLocalizedMessage());
        }
    }

    @Override
    public void loginQYYH() {
    }

    /**
     * Final step of both logins. On either callback it closes the dialog first. It reports success
     * only when the user's type is non-empty; TextUtils.isEmpty treats null and "" alike.
     * Otherwise it reports the login_role_error message.
     */
    private void userQuery() {
        AppNetUtil.userQuery(new AppNetUtil.userQueryCallBack() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                getView().dismissDialog();
                if (!TextUtils.isEmpty(userInfo.getUserType())) {
                    getView().loginSuccess();
                } else {
                    getView().loginFailure(AppGlobals.getApplication().getString(R.string.login_role_error));
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure text from AppNetUtil reaches loginFailure unchanged.
                getView().dismissDialog();
                getView().loginFailure(msg);
            }
        });
    }

}
