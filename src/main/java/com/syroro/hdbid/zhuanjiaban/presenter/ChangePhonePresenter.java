/*
 * Turns the four phone-change network calls into view callbacks. Each public method hands the
 * model a StringCallback, and that callback URL-decodes the reply, parses the JSON into a bean and
 * checks for code 200. changePhone reports either a bare success or a failure message. The three
 * code methods send every outcome, success or not, to one result method as a string. Exceptions
 * are caught at two levels: while the model sets up the request, and while onResponse decodes or
 * parses the reply; both lead to the same failure callback.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.BaseBean;
import com.syroro.hdbid.zhuanjiaban.bean.SMSBean;
import com.syroro.hdbid.zhuanjiaban.contract.ChangePhoneContract;
import com.syroro.hdbid.zhuanjiaban.model.ChangePhoneModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

/**
 * View and model come from BasePresenter through getView() and getModel(), and each callback below
 * calls getView() directly with no null check of its own.
 */
public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.IChangePhoneView, ChangePhoneModel>
        implements ChangePhoneContract.IChangePhonePresenter {

    /**
     * Only code 200 counts as success; any other code, or a body that parses to null, ends in
     * changePhoneFailure.
     */
    @Override
    public void changePhone(String phone, String verifyCode) {
        try {
            getModel().changePhone(phone, verifyCode, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().changePhoneFailure(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Example: a body of %7B%22code%22%3A200%7D decodes to {"code":200} before
                        // parsing, and any '+' in the body becomes a space.
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/user/changePhone修改手机号:" + decode);
                        BaseBean baseBean = (BaseBean) JsonUtil.toObject(decode, BaseBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            getView().changePhoneSuccess();
                        } else {
                            // When parsing yields null there is no server msg, so the
                            // app_net_error string resource is sent instead.
                            getView().changePhoneFailure(baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        // Catches any exception from JsonUtil, plus URLDecoder's
                        // IllegalArgumentException on a malformed % sequence, and reports it
                        // through the same failure path; getLocalizedMessage may return null here.
                        getView().changePhoneFailure(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Reached if getModel() or the model call throws while the request is being set up;
            // errors after that arrive through onError instead.
            getView().changePhoneFailure(e.getLocalizedMessage());
        }
    }

    /**
     * The reply is read as an SMSBean but only code and msg are used. On code 200 the server's msg
     * is passed on, so success and failure both reach getSmsCodeResult as text.
     */
    @Override
    public void getSmsCode(String phone, String label) {
        try {
            getModel().getSmsCode(phone, label, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().getSmsCodeResult(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/sms/send 获取短信验证码:" + decode);
                        BaseBean baseBean = (SMSBean) JsonUtil.toObject(decode, SMSBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            getView().getSmsCodeResult(baseBean.getMsg());
                        } else {
                            getView().getSmsCodeResult(baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().getSmsCodeResult(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            getView().getSmsCodeResult(e.getLocalizedMessage());
        }
    }

    /**
     * Follows the same flow as getSmsCode but goes through the model's getSmsCodeByNew and logs
     * under /sms/sendLogged; both methods report to getSmsCodeResult.
     */
    @Override
    public void getSmsCodeByNew(String phone, String label) {
        try {
            getModel().getSmsCodeByNew(phone, label, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().getSmsCodeResult(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/sms/sendLogged 获取短信验证码:" + decode);
                        BaseBean baseBean = (SMSBean) JsonUtil.toObject(decode, SMSBean.class);
                        if (baseBean != null && baseBean.getCode() == 200) {
                            getView().getSmsCodeResult(baseBean.getMsg());
                        } else {
                            getView().getSmsCodeResult(baseBean != null ? baseBean.getMsg() : AppGlobals.getApplication().getString(R.string.app_net_error));
                        }
                    } catch (Exception e) {
                        getView().getSmsCodeResult(e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
            getView().getSmsCodeResult(e.getLocalizedMessage());
        }
    }

    /**
     * The server's msg goes to getVerifyCodeResult whether or not the code is 200; this reply is
     * parsed as a plain BaseBean rather than an SMSBean.
     */
    @Override
    public void getVerifyCode(String phone, String verifyCode) {
        try {
            getModel().getVerifyCode(phone, verifyCode, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getView().getVerifyCodeResult(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String decode = URLDecoder.decode(response, "UTF-8");
                        L.d("/sms/verify验证短信验证码:" + decode);
                        BaseBean baseBean = (BaseBean) JsonUtil.toObject(decode, BaseBean.class);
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


}
