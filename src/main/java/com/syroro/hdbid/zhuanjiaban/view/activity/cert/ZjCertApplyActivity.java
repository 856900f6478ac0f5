/*
 * Shows the logged-in user's name, masked ID number and masked phone number from stored user info,
 * and lets them apply for a digital certificate once the agreement box is ticked. A click on the
 * apply button checks login, then fetches the current user from the server. If no handwritten
 * signature (`seal`) is on record, it offers to open the signature screen. Otherwise it hands the
 * stored user info to the presenter. The presenter answers through `certOperateResult`, which
 * re-enables the button and, on the exact success message, opens the certificate detail screen and
 * closes this one.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.cert;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.contract.CertContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityZjCertApplyBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.CertPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.AppUtils;
import com.syroro.hdbid.zhuanjiaban.utils.PhoneNumberUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjWebViewActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.seal.SealManageActivity;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

public class ZjCertApplyActivity extends BaseActivity
        implements CertContract.ICertView, View.OnClickListener {

    /**
     * Injected by annotation rather than constructed here; this class only calls `certApply` on
     * it, and results come back through `certOperateResult`.
     */
    @InjectPresenter
    private CertPresenter certPresenter;
    public ActivityZjCertApplyBinding binding;

    /**
     * Filled in `initData` from stored user info and may stay null if nothing is stored; it is
     * passed to the presenter as is, not the fresh copy fetched by `userQuery`.
     */
    private UserInfo mUserInfo = null;

    private ImageView iv_back;
    private TextView title;
    private LoadDialog mLoadDlg;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityZjCertApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        // Created here, so `showDialog` and `dismissDialog` do nothing if they run before
        // `initViews`, thanks to their null checks.
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);

        binding.btnCertApply.setOnClickListener(this);

        // The title bar views are looked up by id on the root view rather than through binding
        // fields.
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("证书管理");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置阅读用户协议文本
        String agreement = "我已阅读并同意<font color='#003DC9'>《数字证书应用服务协议》</font>";
        // `Html.fromHtml` renders the font tag so the agreement title shows in colour; the whole
        // text view is clickable and opens the agreement in `onClick`.
        binding.tvCertTips.setText(Html.fromHtml(agreement));
        binding.tvCertTips.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When no user info is stored, the three text views keep their layout defaults.
        UserInfo userInfo = SPManager.getUserInfo();
        mUserInfo = userInfo;
        if (userInfo != null) {
            binding.tvCertName.setText(userInfo.username);
            binding.tvCertIdNo.setText(PhoneNumberUtil.maskIdNumber(mUserInfo.idNumber));
            binding.tvCertMobile.setText(PhoneNumberUtil.maskPhoneNumber(mUserInfo.phoneNumber));
        }
    }

    private void certApply() {
        // Sends the cached `mUserInfo`; the loading dialog stays up and the button stays disabled
        // until the presenter reports back.
        certPresenter.certApply(mUserInfo);
    }

    @Override
    public void certOperateResult(Integer operation, String resp) {
        // Only the apply operation is handled here; results for any other operation code are
        // ignored.
        if (operation == Constants.CERT_OPERATE_APPLY) {
            binding.btnCertApply.setEnabled(true);
            binding.btnCertApply.setClickable(true);
            T.showShortNormal(resp);
            // The match is on the exact message text, so any other response is only shown as a
            // toast and the user stays on this screen to retry.
            if (resp.equals("证书申请成功")) {
                Intent intent = new Intent(this, ZjCertDetailActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cert_apply) {
            //判断是否同意数字证书应用服务协议
            if(binding.checkboxCertAgreement.isChecked()) {
                // The dialog is shown and the button disabled before the login check, which blocks
                // double taps; every early exit below undoes both.
                showDialog();
                binding.btnCertApply.setEnabled(false);
                binding.btnCertApply.setClickable(false);
                if(!AppUtils.isLoginWithAuth(this)) {
                    dismissDialog();
                    binding.btnCertApply.setEnabled(true);
                    binding.btnCertApply.setClickable(true);
                    return;
                }

                // Fetches the current user from the server so the signature check uses fresh data
                // rather than the stored copy.
                AppNetUtil.userQuery(new AppNetUtil.userQueryCallBack() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null result or an empty `seal` counts as having no handwritten
                        // signature; the button is re-enabled before the prompt so the user can
                        // try again later.
                        if (userInfo == null || TextUtils.isEmpty(userInfo.seal)) {
                            dismissDialog();
                            binding.btnCertApply.setEnabled(true);
                            binding.btnCertApply.setClickable(true);
                            new AlertDialog(ZjCertApplyActivity.this).builder()
                                    .setTitle(getString(R.string.app_name))
                                    .setMessage("请先设置手写签名")
                                    .setPositiveButton(getString(R.string.app_ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Refreshes the token before leaving for the signature
                                            // screen. On timeout it clears the login state, closes
                                            // all activities and opens the login screen through an
                                            // implicit intent limited to this app's package.
                                            AppNetUtil.refreshToken(new AppNetUtil.RefreshTokenCallBack() {
                                                @Override
                                                public void result(boolean timeout) {
                                                    if (timeout) {
                                                        T.showShortNormal("登陆超时");
                                                        SPManager.setLoginState(false);
                                                        ActivityManager.getInstance().closeAllActivity();
                                                        Intent intent = new Intent();
                                                        intent.setAction("com.garlator.hdbid.activity.login.LoginNew2Activity");
                                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                        intent.setPackage(getPackageName());
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        //跳转手写签名设置页面
                                                        Intent intent = new Intent(ZjCertApplyActivity.this, SealManageActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    }).setNegativeButton(getString(R.string.app_cancel), new View.OnClickListener() {
                                        // Cancel needs no action because the dialog and button
                                        // were already reset before the prompt was shown.
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    }).show();
                        } else {
                            //申请证书
                            certApply();
                        }
                    }
                    @Override
                    public void onFailure(String errMsg) {
                        // Network or server failure: the loading state is reset and the error
                        // message is shown as a toast.
                        dismissDialog();
                        binding.btnCertApply.setEnabled(true);
                        binding.btnCertApply.setClickable(true);
                        T.showShortNormal(errMsg);
                    }
                });
            } else {
                //提示先阅读协议
                T.showShortNormal(getResources().getString(R.string.cert_read_agreement));
            }
        } else if (id == R.id.tv_cert_tips) {
            //点击文本，打开数字证书应用服务协议
            Intent intent = new Intent(this, ZjWebViewActivity.class);
            // The web view screen reads these `title` and `url` extras; the URL points at an HTML
            // file bundled in the app's assets.
            intent.putExtra("title", "数字证书应用服务协议");
            intent.putExtra("url", "file:///android_asset/certauth_protocol.html");
            startActivity(intent);
        }
    }

    @Override
    public void showDialog() {
        // The `isShowing` check makes repeated calls harmless, and `dismissDialog` below mirrors
        // it.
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
