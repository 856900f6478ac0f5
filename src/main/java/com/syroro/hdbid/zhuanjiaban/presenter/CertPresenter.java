/*
 * Runs certificate operations for the view: apply, change PIN, verify PIN, revoke and update. Each
 * one builds a small JSON of name, ID number and mobile from a UserInfo and passes it to
 * MKeyApi.getInstance with the algVersion stored in SPManager. Steps that need server
 * authorization first fetch an application code through AppNetUtil.getAppCode and make the MKeyApi
 * call inside that callback, so the work runs as chained asynchronous callbacks. Revocation chains
 * verifyPin, certRevokeSign, certRevokeSignVerify and certToRevoke, and some failures switch it to
 * a forced mode. Every path that finishes reports through certOperateResult with an operation
 * constant and a message.
 */
package com.syroro.hdbid.zhuanjiaban.presenter;

import android.text.TextUtils;

import com.syroro.hdbid.zhuanjiaban.basemvp.BasePresenter;
import com.syroro.hdbid.zhuanjiaban.bean.CertInfoBean;
import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.contract.CertContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApi;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiResult;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.model.CertModel;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;

/**
 * 证书操作类
 * 1.证书申请-获取授权码
 * 2.修改证书密码
 * 3.注销证书
 * 4.更新证书
 * 5.证书密码验证
 */

public class CertPresenter extends BasePresenter<CertContract.ICertView, CertModel> implements CertContract.ICertPresenter {

    /**
     * Applies for a certificate in two asynchronous steps: it gets an application code, then calls
     * applyCert with that code. Both success and failure are reported under CERT_OPERATE_APPLY.
     */
    @Override
    public void certApply(final UserInfo userInfo) {
        AppNetUtil.getAppCode(new AppNetUtil.AppCodeCallBack() {
            @Override
            public void onCode(String sCode) {
                L.d("---/sdk/auth---获取应用授权码成功,code:" + sCode);
                // The JSON is built by string concatenation, with each value placed between quotes
                // as it is. For example, name A, idNo 1 and mobile 2 give
                // {"name":"A","idNo":"1","mobile":"2"}.
                String userInfoJson = "{" +
                        "\"name\"" + ":" + "\"" + userInfo.username + "\"" + "," +
                        "\"idNo\"" + ":" + "\"" + userInfo.idNumber + "\"" + "," +
                        "\"mobile\"" + ":" + "\"" + userInfo.phoneNumber + "\"" +
                        "}";
                // The algorithm version comes from the stored user info in SPManager, not from the
                // userInfo argument. The application code from onCode is passed as the second
                // argument.
                MKeyApi.getInstance(getView().getContext(), sCode, userInfoJson, SPManager.getUserInfo().algVersion).applyCert(new MKeyApiCallback() {
                    @Override
                    public void onMKeyApiCallBack(MKeyApiResult result) {
                        getView().dismissDialog();
                        String back = "{" +
                                "\"ret\"" + ":" + "\"" + result.getCode() + "\"" + "," +
                                "\"msg\"" + ":" + "\"" + result.getMsg() + "\"" +
                                "}";
                        // Only ERR_OK counts as success. Any other code is reported as a failure
                        // with the SDK message appended.
                        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                            getView().certOperateResult(Constants.CERT_OPERATE_APPLY, "证书申请成功");
                        } else {
                            getView().certOperateResult(Constants.CERT_OPERATE_APPLY, "证书申请失败:" + result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                // Fetching the code failed, so no MKeyApi call is made. The dialog is closed and
                // the reason is shown.
                getView().dismissDialog();
                getView().certOperateResult(Constants.CERT_OPERATE_APPLY, "证书申请获取授权码失败:" + info);
            }
        });
    }


    /**
     * 修改证书密码
     */
    @Override
    public void certPinChange(UserInfo userInfo) {
        getView().showDialog();
        String userInfoJson = "{" +
                "\"name\"" + ":" + "\"" + userInfo.username + "\"" + "," +
                "\"idNo\"" + ":" + "\"" + userInfo.idNumber + "\"" + "," +
                "\"mobile\"" + ":" + "\"" + userInfo.phoneNumber + "\"" +
                "}";
        // modifyPin is called with a null application code, so no code is fetched first for this
        // operation.
        MKeyApi.getInstance(getView().getContext(), null, userInfoJson, SPManager.getUserInfo().algVersion).modifyPin(new MKeyApiCallback() {
            @Override
            public void onMKeyApiCallBack(MKeyApiResult result) {
                getView().dismissDialog();
                if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                    // After a successful change, the stored PIN is cleared and both the
                    // fingerprint-sign and QR-login no-PIN features are switched off. This keeps
                    // those features from running with a PIN saved before the change.
                    SPManager.setCertPin("");
                    SPManager.setFingerSignStatus(false);//设置指纹签名状态为关闭
                    SPManager.setQrcodeFreeStatus(false);//设置二维码登录免PIN状态为关闭
                    getView().certOperateResult(Constants.CERT_OPERATE_CHANGE, "修改证书密码成功");
                } else {
                    // Shows the SDK message when one is present. Otherwise a generic failure text
                    // is used.
                    getView().certOperateResult(Constants.CERT_OPERATE_CHANGE, TextUtils.isEmpty(result.getMsg()) ? "修改证书密码失败" : result.getMsg());
                }
            }
        });
    }


    /**
     * 验证密码
     */
    @Override
    public void certPinVerify(final UserInfo userInfo) {
        getView().showDialog();
        String userInfoJson = "{" +
                "\"name\"" + ":" + "\"" + userInfo.username + "\"" + "," +
                "\"idNo\"" + ":" + "\"" + userInfo.idNumber + "\"" + "," +
                "\"mobile\"" + ":" + "\"" + userInfo.phoneNumber + "\"" +
                "}";
        // verifyPin also gets a null application code. The outcome is only reported, and no stored
        // state changes.
        MKeyApi.getInstance(getView().getContext(), null, userInfoJson, SPManager.getUserInfo().algVersion).verifyPin(new MKeyApiCallback() {
            @Override
            public void onMKeyApiCallBack(MKeyApiResult result) {
                getView().dismissDialog();
                if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                    getView().certOperateResult(Constants.CERT_OPERATE_VERIFY, "证书密码正确");
                } else {
                    getView().certOperateResult(Constants.CERT_OPERATE_VERIFY, TextUtils.isEmpty(result.getMsg()) ? "证书密码错误" : result.getMsg());
                }
            }
        });
    }

    /**
     * 注销证书
     */
    @Override
    public void certRevoke(UserInfo userInfo, CertInfoBean infoBean) {
        // Only the null check is made on infoBean. None of its fields are read during revocation.
        getView().showDialog();
        if (infoBean != null) {
            final String userInfoJson = "{" +
                    "\"name\"" + ":" + "\"" + userInfo.username + "\"" + "," +
                    "\"idNo\"" + ":" + "\"" + userInfo.idNumber + "\"" + "," +
                    "\"mobile\"" + ":" + "\"" + userInfo.phoneNumber + "\"" +
                    "}";
            // 验证PIN码用appCode为""
            MKeyApi.getInstance(getView().getContext(), "", userInfoJson, SPManager.getUserInfo().algVersion).verifyPin(new MKeyApiCallback() {
                @Override
                public void onMKeyApiCallBack(MKeyApiResult result) {
                    // On success, result.getData() becomes the pin argument of certRevokeSign.
                    // ERR_PIN_EXCEPT skips signing and goes straight to forced revoke mode 1. Any
                    // other code ends the flow with a failure message.
                    if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                        certRevokeSign(result.getData(), userInfoJson);
                    } else if (result.getCode().equals(MKeyMacro.ERR_PIN_EXCEPT)) {
                        L.d("---验证pin码  密码异常  强制注销删除本地证书--->");
                        certToRevoke(1, userInfoJson);
                    } else {
                        getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销失败：" + result.getMsg());
                    }
                }
            });
        } else {
            getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "未查询到证书");
        }
    }

    /**
     * 证书注销签名
     */
    private void certRevokeSign(final String pin, final String userInfoJson) {
        // Fetches a fresh application code, then signs the fixed text "1234567890" using the data
        // that PIN verification returned.
        AppNetUtil.getAppCode(new AppNetUtil.AppCodeCallBack() {
            @Override
            public void onCode(String appCode) {
                MKeyApi.getInstance(getView().getContext(), appCode, userInfoJson, SPManager.getUserInfo().algVersion).signature("1234567890", pin, new MKeyApiCallback() {
                    @Override
                    public void onMKeyApiCallBack(MKeyApiResult result) {
                        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                            // The same fixed text goes to verification together with the signature
                            // returned in result.getData(), so the check covers exactly the data
                            // that was signed.
                            certRevokeSignVerify("1234567890", result.getData(), userInfoJson);
                        } else if (result.getCode().equals("300")) {
                            L.d("---数字签名接口异常 强制注销删除本地证书--->");
                            certToRevoke(1, userInfoJson);
                        } else {
                            getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销失败：" + result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                // The suffix 1 marks a code-fetch failure during signing; the suffix 2 in
                // certToRevoke marks one during the revoke itself.
                getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销获取授权码失败1:" + info);
            }
        });
    }

    /**
     * 证书注销验签
     *
     * @param plainData 签名原数据
     * @param result    签名值
     * @param pin       当前登录用户对象的json
     */
    final void certRevokeSignVerify(String plainData, String result, final String pin) {
        // The third parameter carries the user JSON from certRevokeSign. It is used as the user
        // info here and passed on to certToRevoke.
        MKeyApi.getInstance(getView().getContext(), "", pin, SPManager.getUserInfo().algVersion).verifySignature(plainData, result, new MKeyApiCallback() {
            @Override
            public void onMKeyApiCallBack(MKeyApiResult result) {
                // A passing verification leads to normal revoke mode 0. ERR_SIGN_VERIFY leads to
                // forced mode 1. Other codes end the flow with a failure.
                if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                    certToRevoke(0, pin);
                } else if (result.getCode().equals(MKeyMacro.ERR_SIGN_VERIFY)) {
                    L.d("---数字签名验签失败 强制注销删除本地证书--->");
                    certToRevoke(1, pin);
                } else {
                    getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销失败：" + result.getMsg());
                }
            }
        });
    }

    /**
     * 开始注销证书
     *
     * @param appCode 0 正常注销，1 强制删除本地证书
     * @param userJson 当前登录用户对象的json
     */
    final void certToRevoke(final int appCode, final String userJson) {
        // The int parameter is a mode flag, 0 for normal and 1 for forced; sCode from getAppCode
        // is the application code actually sent. A server revoke that succeeds is reported as
        // success in either mode.
        AppNetUtil.getAppCode(new AppNetUtil.AppCodeCallBack() {
            @Override
            public void onCode(String sCode) {
                MKeyApi.getInstance(getView().getContext(), sCode, userJson, SPManager.getUserInfo().algVersion).revokeCert(new MKeyApiCallback() {
                    @Override
                    public void onMKeyApiCallBack(MKeyApiResult result) {
                        String back = "{" +
                                "\"ret\"" + ":" + "\"" + result.getCode() + "\"" + "," +
                                "\"msg\"" + ":" + "\"" + result.getMsg() + "\"" +
                                "}";
                        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                            getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销成功");
                        } else {
                            // In forced mode, a failed server revoke is followed by deleteCert on
                            // the local certificate. A successful delete is reported with the same
                            // success text as a real revoke.
                            if (appCode == 1) {
                                L.d("------status=1--------->强制注销删除本地证书");
                                MKeyApi.getInstance(getView().getContext(), "", userJson, SPManager.getUserInfo().algVersion).deleteCert(new MKeyApiCallback() {
                                    @Override
                                    public void onMKeyApiCallBack(MKeyApiResult result) {
                                        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                                            getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销成功");
                                        } else {
                                            getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销失败：" + result.getMsg());
                                        }
                                    }
                                });
                            } else {
                                // In normal mode a failed revoke is reported as failure, and the
                                // local certificate is not deleted.
                                getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销失败：" + result.getMsg());
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                getView().certOperateResult(Constants.CERT_OPERATE_REVOKE, "证书注销获取授权码失败2:" + info);
            }
        });
    }


    /**
     * 证书更新
     */
    @Override
    public void certUpdate(final UserInfo userInfo, CertInfoBean infoBean) {
        // Updating runs a date check, then a token refresh, then a code fetch, then updateCert.
        // Each branch that stops the flow closes the dialog before it reports.
        getView().showDialog();
        if (infoBean != null) {
            String endDate = infoBean.getEndDate();
            // The update goes on only when getDays returns 30 or less. For example, 45 is refused
            // and 30 continues. A null end date skips the check entirely.
            if (endDate != null && DateUtil.getDays(endDate) > 30L) {
                getView().dismissDialog();
                getView().certOperateResult(Constants.CERT_OPERATE_UPDATE, "证书过期前30天才能进行更新!");
                return;
            }
            AppNetUtil.refreshToken(new AppNetUtil.RefreshTokenCallBack() {
                @Override
                public void result(boolean refreshStatus) {
                    // A true refresh result ends the update with the login-timeout message. Only
                    // false goes on to fetch an application code.
                    if (refreshStatus) {
                        getView().dismissDialog();
                        getView().certOperateResult(Constants.CERT_OPERATE_UPDATE, "登录超时");
                        return;
                    }
                    AppNetUtil.getAppCode(new AppNetUtil.AppCodeCallBack() {
                        @Override
                        public void onCode(String sCode) {
                            // The JSON is built inside the callback from the final userInfo, after
                            // the token and code steps have succeeded.
                            String userInfoJson = "{" +
                                    "\"name\"" + ":" + "\"" + userInfo.username + "\"" + "," +
                                    "\"idNo\"" + ":" + "\"" + userInfo.idNumber + "\"" + "," +
                                    "\"mobile\"" + ":" + "\"" + userInfo.phoneNumber + "\"" +
                                    "}";
                            MKeyApi.getInstance(getView().getContext(), sCode, userInfoJson, SPManager.getUserInfo().algVersion).updateCert(new MKeyApiCallback() {
                                @Override
                                public void onMKeyApiCallBack(MKeyApiResult result) {
                                    getView().dismissDialog();
                                    String back = "{" +
                                            "\"ret\"" + ":" + "\"" + result.getCode() + "\"" + "," +
                                            "\"msg\"" + ":" + "\"" + result.getMsg() + "\"" +
                                            "}";
                                    // ERR_OK reports success. Any other code reports failure with
                                    // the SDK message.
                                    if (result.getCode().equals(MKeyMacro.ERR_OK)) {
                                        getView().certOperateResult(Constants.CERT_OPERATE_UPDATE, "证书更新成功");
                                    } else {
                                        getView().certOperateResult(Constants.CERT_OPERATE_UPDATE, "证书更新失败:" + result.getMsg());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(String info) {
                            getView().dismissDialog();
                            getView().certOperateResult(Constants.CERT_OPERATE_UPDATE, "证书更新获取授权码失败:" + info);
                        }
                    });
                }
            });

        } else {
            // Without certificate info, the dialog opened at the start is closed and "not found"
            // is reported.
            getView().dismissDialog();
            getView().certOperateResult(Constants.CERT_OPERATE_UPDATE, "未查询到证书");
        }
    }

    /**
     * Only delegates to BasePresenter; this presenter keeps no state of its own to release.
     */
    @Override
    public void detach() {
        super.detach();
    }

}
