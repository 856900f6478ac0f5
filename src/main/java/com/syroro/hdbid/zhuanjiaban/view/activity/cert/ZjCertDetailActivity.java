/*
 * Shows details of the certificate held by the `MKeyApi` key module and starts PIN verification,
 * PIN change, renewal and revocation through the presenter. `initData` loads stored user info and
 * asks `MKeyApi` for the certificate, which fills the fields and the expiry banner and sets
 * `certInfo`; renewal and revocation pass that `certInfo`, which stays null until the lookup
 * returns successfully. Each action disables its row until `certOperateResult` reports that
 * operation. Successful renewal reloads the details, and a login timeout sends the user to the
 * login screen. Successful revocation turns off the sign features, clears the stored PIN and saves
 * user info with `algVersion` "2" before closing. A non-empty "changePin" intent extra starts a
 * PIN change at once.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.cert;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.CertInfoBean;
import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.contract.CertContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityZjCertDetailBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApi;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiResult;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.presenter.CertPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.AppUtils;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;

import okhttp3.Call;

public class ZjCertDetailActivity extends BaseActivity
        implements CertContract.ICertView, View.OnClickListener {

    /**
     * Injected by annotation; each operation started here reports back through `certOperateResult`
     * with its operation code.
     */
    @InjectPresenter
    private CertPresenter certPresenter;
    public ActivityZjCertDetailBinding binding;

    /**
     * Read once in `initData` and passed to every presenter call; revocation changes its
     * `algVersion` and stores it back.
     */
    private UserInfo userInfo;
    private LoadDialog mLoadDlg;
    /**
     * Set only by a successful `getCertInfo` callback and reused by renewal and revocation.
     */
    private CertInfoBean certInfo;

    private ImageView iv_back;
    private TextView title;


    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityZjCertDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title = binding.getRoot().findViewById(R.id.fragment_name);

        title.setText("证书管理");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All four action rows share the `onClick` below, which dispatches on view id.
        binding.llCertVerify.setOnClickListener(this);
        binding.llCertChange.setOnClickListener(this);
        binding.llCertUpdate.setOnClickListener(this);
        binding.llCertRevoke.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The dialog shown here is dismissed in the `getCertInfo` callback on both success and
        // error.
        showDialog();
        userInfo = SPManager.getUserInfo();
        // `showCertDetail` reads `username`, `idNumber` and `phoneNumber` directly, so stored user
        // info must exist when this screen opens.
        showCertDetail(userInfo);
        // Any non-empty value of this extra starts a PIN change straight away, without a tap.
        String changePin = getIntent().getStringExtra("changePin");
        if(!TextUtils.isEmpty(changePin)) {
            binding.llCertChange.setEnabled(false);
            binding.llCertChange.setEnabled(false);
            certPresenter.certPinChange(userInfo);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_cert_verify) {
            // Re-enabled when `certOperateResult` receives `CERT_OPERATE_VERIFY`.
            binding.llCertVerify.setEnabled(false);
            binding.llCertVerify.setClickable(false);
            certPresenter.certPinVerify(userInfo);
        } else if (id == R.id.ll_cert_change) {
            binding.llCertChange.setEnabled(false);
            binding.llCertChange.setEnabled(false);
            certPresenter.certPinChange(userInfo);
        } else if (id == R.id.ll_cert_update) {
            // If the login check fails, the method returns before disabling the row, so the row
            // stays usable.
            if (!AppUtils.isLoginWithAuth(this)) {
                return;
            }
            binding.llCertUpdate.setEnabled(false);
            binding.llCertUpdate.setClickable(false);
            // Passes `certInfo` as it stands; if the lookup has not finished, it is still null.
            certPresenter.certUpdate(userInfo, certInfo);
        } else if (id == R.id.ll_cert_revoke) {
            if (!AppUtils.isLoginWithAuth(this)) {
                return;
            }
            binding.llCertRevoke.setEnabled(false);
            binding.llCertRevoke.setClickable(false);
            // The token is refreshed before the confirmation is shown. A timeout goes through
            // `certOperateResult` with the timeout message, so the same login redirect used for
            // renewal runs.
            showDialog();
            AppNetUtil.refreshToken(new AppNetUtil.RefreshTokenCallBack() {
                @Override
                public void result(boolean timeout) {
                    if (timeout) {
                        certOperateResult(Constants.CERT_OPERATE_REVOKE, "登录超时");
                    } else {
                        //弹窗确认证书注销提示框
                        dismissDialog();
                        // The loading dialog is closed first; OK starts revocation, and Cancel
                        // only re-enables the row, since nothing has been sent yet.
                        new AlertDialog(ZjCertDetailActivity.this).builder()
                                .setTitle(getString(R.string.cert_revoke))
                                .setMessage(getString(R.string.cert_revoke_tips))
                                .setPositiveButton(getString(R.string.app_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        certPresenter.certRevoke(userInfo, certInfo);
                                    }
                                }).setNegativeButton(getString(R.string.app_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.llCertRevoke.setEnabled(true);
                                binding.llCertRevoke.setClickable(true);
                            }
                        }).show();
                    }
                }
            });
        }
    }

    private void showCertDetail(UserInfo userInfo) {
        //mkey获取证书信息
        MKeyApi mKeyApi = MKeyApi.getInstance(ZjCertDetailActivity.this, null,
                "{\"name\":\"" + userInfo.username + "\",\"idNo\":\"" + userInfo.idNumber + "\",\"mobile\":\"" + userInfo.phoneNumber + "\"}",
                SPManager.getUserInfo().algVersion);
        // On `ERR_OK` the data string is parsed into `CertInfoBean`; a failed parse or any other
        // code shows a toast and closes the screen, since no details can be shown.
        mKeyApi.getCertInfo(new MKeyApiCallback() {
            @Override
            public void onMKeyApiCallBack(MKeyApiResult mKeyApiResult) {
                dismissDialog();
                if(mKeyApiResult.getCode().equals(MKeyMacro.ERR_OK)) {
                    //设置证书信息
                    certInfo = JsonUtil.toObject(mKeyApiResult.getData(), CertInfoBean.class);
                    if(certInfo != null) {
                        // The subject goes to the owner view, and the issuer goes to the view
                        // bound as `tvCertSubject`.
                        binding.tvCertOwner.setText(certInfo.getCertSubject());
                        binding.tvCertSubject.setText(certInfo.getCertIssuer());
                        binding.tvCertStart.setText(certInfo.getStartDate());
                        binding.tvCertEnd.setText(certInfo.getEndDate());
                        // The serial number is shown upper-cased.
                        binding.tvCertSn.setText(certInfo.getCertSn().toUpperCase());
                        certExpiredTip(certInfo.getEndDate());
                    } else {
                        T.showShortNormal("获取证书失败");
                        finish();
                    }
                } else {
                    T.showShortNormal(mKeyApiResult.getMsg());
                    finish();
                }
            }
        });
    }

    /**
     * Worked example: 30 or 1 day left shows the warning banner with the count and status "正常". 0
     * or fewer shows the expired banner in red. 31 or more hides the banner and sets "正常".
     */
    private void certExpiredTip(String credateInfoEndDate) {
        // Only the day count drives the banner and status; the first and last branches set the
        // same "正常" status and differ only in whether the banner is shown.
        long expired = DateUtil.getDays(credateInfoEndDate);
        if ((expired <= 30) && (expired > 0)) {
            binding.llCertDetailExpired.setVisibility(View.VISIBLE);
            binding.tvCertDetailExpired.setText("证书还有" + expired + "天失效，请及时进行证书更新!");
            binding.tvCertStates.setText("正常");
            binding.tvCertStates.setTextColor(getResources().getColor(R.color.main_color));
        } else if (expired <= 0) {
            binding.llCertDetailExpired.setVisibility(View.VISIBLE);
            binding.tvCertDetailExpired.setText("证书已经失效，请进行证书更新!");
            binding.tvCertStates.setText("过期");
            binding.tvCertStates.setTextColor(Color.RED);
        } else {
            binding.llCertDetailExpired.setVisibility(View.GONE);
            binding.tvCertStates.setText("正常");
            binding.tvCertStates.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Fire-and-forget POST to the server's `/sign/trust/clean` path with the user token in the
     * header; the result is only logged, and exceptions are caught and dropped. It runs only after
     * a successful revocation while sign-free status was on.
     */
    private void trustClean() {
        try {
            OkHttpUtils.post().url(SPManager.getServerUrl() + "/sign/trust/clean")
                    .addHeader("token", SPManager.getUserToken())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    L.d("---/sign/trust/clean--->onError:" + e.getLocalizedMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The response body is URL-decoded as UTF-8 before logging.
                        String result = URLDecoder.decode(response, "UTF-8");
                        L.d("---/sign/trust/clean--->response:" + result);
                    } catch (Exception e) {
                        L.d("---/sign/trust/clean--->Exception:" + e.getLocalizedMessage());
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void certOperateResult(Integer operation, String resp) {
        // Every result is shown as a toast first; then only the row for the reported operation is
        // re-enabled.
        T.showShortNormal(resp);
        if (operation == Constants.CERT_OPERATE_VERIFY) {
            binding.llCertVerify.setEnabled(true);
            binding.llCertVerify.setClickable(true);
        } else if (operation == Constants.CERT_OPERATE_CHANGE) {
            binding.llCertChange.setEnabled(true);
            binding.llCertChange.setEnabled(true);
        } else if (operation == Constants.CERT_OPERATE_UPDATE) {
            binding.llCertUpdate.setEnabled(true);
            binding.llCertUpdate.setClickable(true);

            // Exact-text match on the timeout message, as produced by the revoke path above and
            // presumably by the presenter.
            if("登录超时".equals(resp)) {
                //跳转登陆页面
                ActivityManager.getInstance().closeAllActivity();
                SPManager.setLoginState(false);
                Intent i = new Intent();
                i.setAction("com.garlator.hdbid.activity.login.LoginNew2Activity");
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setPackage(getPackageName());
                startActivity(i);
                finish();
            } else if("证书更新成功".equals(resp)) {
                //更新证书信息
                showCertDetail(userInfo);
            }
        } else if (operation == Constants.CERT_OPERATE_REVOKE) {
            // Revocation showed the loading dialog in `onClick`, so it is closed here whatever the
            // outcome.
            dismissDialog();
            binding.llCertRevoke.setEnabled(true);
            binding.llCertRevoke.setClickable(true);

            if("登录超时".equals(resp)) {
                //跳转登陆页面
                ActivityManager.getInstance().closeAllActivity();
                SPManager.setLoginState(false);
                Intent i = new Intent();
                i.setAction("com.garlator.hdbid.activity.login.LoginNew2Activity");
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setPackage(getPackageName());
                startActivity(i);
                finish();
            } else if("证书注销成功".equals(resp)) {
                //指纹签名、二维码签名、快捷签名 都更改为关闭状态
                SPManager.setFingerSignStatus(false);
                SPManager.setQrcodeFreeStatus(false);
                SPManager.setCertPin("");
                // Sign-free status is turned off and the server is asked to clean its trust record
                // only when it was on; `trustClean` does not wait for the reply.
                if (SPManager.getSignFreeStatus()) {
                    SPManager.setSignFreeStatus(false);
                    trustClean();
                }
                // This local variable is the same object as the field, so the field sees the
                // `algVersion` change too; the updated info is saved before the screen closes.
                UserInfo userInfo = this.userInfo;
                userInfo.algVersion = "2";
                SPManager.setUserInfo(userInfo);
                finish();
            }
        }
    }

    @Override
    public void showDialog() {
        if ((mLoadDlg != null) && (!mLoadDlg.isShowing())) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        if ((mLoadDlg != null) && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }
}
