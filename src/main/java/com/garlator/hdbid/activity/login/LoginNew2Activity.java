/*
 * Login screen with two tabs: tab 0 for supplier login and tab 1 for bid-evaluation expert login.
 * Supplier SMS login calls SmsService and LoginService directly, then loads user info through
 * UserService and routes by auth status either to MainActivity or to a real-name prompt. Expert
 * login, whether by SMS code or by fingerprint, first calls AppNetUtil.getUserDept and only on
 * success hands the phone number to LoginNewPresenter. Every path reads the account field and the
 * policy checkbox through the shared binding. They also share the loading dialog, the countdown
 * timer and the privacy flags, so initViews must run before initData, which reads the tab
 * selection made in initTab.
 */
package com.garlator.hdbid.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.LoginNewContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityLoginNew2Binding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.LoginNewPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.RoleSelectActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjWebViewActivity;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.syroro.hdbid.zhuanjiaban.widget.finger.FingerprintIdentify;
import com.syroro.hdbid.zhuanjiaban.widget.finger.base.BaseFingerprint;
import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.SwitchServerActivity;
import com.garlator.hdbid.activity.main.MainActivity;
import com.garlator.hdbid.activity.mine.MineAuthOCRActivity;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.LoginService;
import com.garlator.hdbid.service.SmsService;
import com.garlator.hdbid.service.UserService;
import com.garlator.hdbid.util.StatusBarUtil;
import com.garlator.hdbid.widget.privacy.PrivacyViewDialog;
import com.google.android.material.tabs.TabLayout;

public class LoginNew2Activity extends BaseActivity implements LoginNewContract.ILoginNewView, View.OnClickListener {

    /**
     * Passed to startIdentify as the number of fingerprint attempts allowed in one identification
     * session.
     */
    private static final int MAX_AVAILABLE_TIMES = 3;
    public ActivityLoginNew2Binding binding;
    @InjectPresenter
    private LoginNewPresenter loginNewPresenter;
    private LoadDialog mLoadDlg = null;
    /**
     * Array order fixes the tab positions: index 0 is supplier and index 1 is expert. Every
     * getSelectedTabPosition check in this class depends on that order.
     */
    private String[] titles = {"供应商登录", "评标登录"};
    /**
     * Created anew on each accepted code request and nulled in onFinish. onDestroy cancels
     * whatever instance is still running.
     */
    private VerifyCodeTimer mTime;
    /**
     * Read when the checkbox is tapped and during supplier login. Set to true when the privacy
     * dialog is accepted.
     */
    private Boolean mIsAgree = true; // 是否同意用户协议
    /**
     * Set to true whenever the privacy dialog is shown because no supplier account was saved. A
     * later successful supplier login then calls UserService.setPrivateProtocolTime.
     */
    private Boolean mPrivacyTime; // 进入页面是否弹了隐私弹窗
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Holds the fingerprint prompt. Each identify callback that closes the prompt dismisses it and
     * clears this field, so a later callback finds null and skips it.
     */
    private AlertDialog mAlertDialog;

    @Override
    public void initLayout(@Nullable Bundle bundle) {
        // Every other method reaches its views through this binding, so inflation must come before
        // initViews and initData.
        binding = ActivityLoginNew2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Dismissed and nulled by the supplier login callbacks, so smsLoginByQiYeBan may have to
        // recreate it.
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        binding.btnPbLogin.setOnClickListener(this);
        binding.btnUserLogin.setOnClickListener(this);
        // Html.fromHtml colours the two agreement titles. Tapping anywhere in the text opens the
        // combined agreement page in onClick.
        binding.tvPolicy.setText(Html.fromHtml("我已阅读并同意<font color='#003DC9'>《法律声明》</font>和<font color='#003DC9'>《隐私政策》</font>"));
        binding.tvLoginGetVerify.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);
        binding.llFingerLogin.setOnClickListener(this);
        binding.cbReadPolicy.setOnClickListener(this);
        binding.tvLoginServerUrl.setOnClickListener(this);
        binding.btnLoginCommon.setOnClickListener(this);
        mFingerprintIdentify = new FingerprintIdentify(LoginNew2Activity.this, null);
        // Adds the tabs and selects position 0, which initData then reads.
        initTab();
    }

    @Override
    public void initData() {
        // Auth type 1 is set on entry, and onDestroy replaces it with 4.
        AppMgr.getInstance().setAuthType(1);
        mPrivacyTime = false;
        // Just after initTab the selection is position 0, so on first entry the supplier branch
        // runs.
        if (binding.tabAppTypeLayout.getSelectedTabPosition() == 0) {
            String account = SPMgr.getUserAccount();
            // With no saved supplier account, the field is cleared and the privacy dialog pops.
            // For example, an empty SPMgr account shows the dialog and sets mPrivacyTime to true.
            if (account.length() != 0) {
                binding.etAccount.setText(account);
            } else {
                binding.etAccount.setText("");
                popPrivacyViewDialog(false);
                mPrivacyTime = true;
            }
        } else {
            // The expert account comes from SPManager, a store separate from the SPMgr used for
            // suppliers.
            if (!TextUtils.isEmpty(SPManager.getUserAccount())) {
                binding.etAccount.setText(SPManager.getUserAccount());
            } else {
                binding.etAccount.setText("");
            }
        }
        // The fingerprint entry appears only when all three hold: the last login app type is
        // "pbzj", finger lock is on, and the expert tab is selected.
        if ("pbzj".equals(SPManager.getLastLoginAppType()) && SPManager.getFingerLockStatus() && binding.tabAppTypeLayout.getSelectedTabPosition() == 1) {
            binding.llFingerLogin.setVisibility(View.VISIBLE);
        } else {
            binding.llFingerLogin.setVisibility(View.GONE);
        }
    }

    /**
     * 是否弹隐私协议
     *
     * @param isSmsLogin
     */
    private void popPrivacyViewDialog(boolean isSmsLogin) {
        // Accepting ticks the checkbox, sets mIsAgree, and resumes supplier login when isSmsLogin
        // is true. Refusing ends the whole process with System.exit(0).
        new PrivacyViewDialog(LoginNew2Activity.this).showDialog(new PrivacyViewDialog.PrivacyViewCallBack() {
            @Override
            public void onResult(Boolean result) {
                if (result) {//同意
                    binding.cbReadPolicy.setChecked(true);
                    mIsAgree = true;
                    if (isSmsLogin) {
                        smsLoginByQiYeBan();
                    }
                } else {//不同意
                    System.exit(0);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    @Override
    public void getVerifyCodeResult(String result) {
        // Only the literal "success" shows the resource message. Any other text is shown as-is as
        // the error.
        if (result.equals("success")) {
            T.showShortNormal(getString(R.string.send_success));
        } else {
            T.showShortNormal(result);
        }
    }

    /**
     * Finishing after starting RoleSelectActivity keeps the back button from returning to the
     * login screen.
     */
    @Override
    public void loginSuccess() {
        T.showShortNormal(getString(R.string.login_success));
        Intent intent = new Intent(LoginNew2Activity.this, RoleSelectActivity.class);
        startActivity(intent);
        LoginNew2Activity.this.finish();
    }

    @Override
    public void loginFailure(String error) {
        T.showShortNormal(error);
    }

    @Override
    public void showDialog() {
        // The null check covers the supplier path, which nulls mLoadDlg. The isShowing checks make
        // repeated show or dismiss calls harmless.
        if (null != mLoadDlg && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (null != mLoadDlg && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    /**
     * 绑定Tab
     */
    private void initTab() {
        for (String title : titles) {
            binding.tabAppTypeLayout.addTab(binding.tabAppTypeLayout.newTab().setText(title));
        }
        // The tab listener is attached only after this selection, so it does not fire for tab 0
        // here. initData does the equivalent setup instead.
        binding.tabAppTypeLayout.getTabAt(0).select();
        if (binding.tabAppTypeLayout.getSelectedTabPosition() == 0) {
            binding.tvLoginServerUrl.setVisibility(View.VISIBLE);
        } else {
            binding.tvLoginServerUrl.setVisibility(View.GONE);
        }
        binding.tabAppTypeLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab switch refills the account field from that tab's own store. Returning
                // to tab 0 with no saved supplier account pops the privacy dialog again every
                // time.
                int position = tab.getPosition();
                switch (position) {
                    case 0:// 供应商登录
                        binding.tvLoginServerUrl.setVisibility(View.VISIBLE);
                        binding.llFingerLogin.setVisibility(View.GONE);
                        String account = SPMgr.getUserAccount();
                        if (account.length() != 0) {
                            binding.etAccount.setText(account);
                        } else {
                            binding.etAccount.setText("");
                            popPrivacyViewDialog(false);
                            mPrivacyTime = true;
                        }
                        break;
                    case 1: // 评标登录
                        binding.tvLoginServerUrl.setVisibility(View.GONE);
                        // Same visibility rule as initData, minus the tab check, since this branch
                        // only runs on tab 1.
                        if ("pbzj".equals(SPManager.getLastLoginAppType()) && SPManager.getFingerLockStatus()) {
                            binding.llFingerLogin.setVisibility(View.VISIBLE);
                        } else {
                            binding.llFingerLogin.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(SPManager.getUserAccount())) {
                            binding.etAccount.setText(SPManager.getUserAccount());
                        } else {
                            binding.etAccount.setText("");
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inner class, so its callbacks can reach the activity's binding and resources.
     */
    public class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvLoginGetVerify.setClickable(false);
            binding.tvLoginGetVerify.setTextColor(getResources().getColor(R.color.font_gray));
            // Integer division truncates the remaining time. For example, 59,500 ms left gives 59,
            // so the label reads the re-get text followed by "(59)".
            binding.tvLoginGetVerify.setText(getString(R.string.code_re_get) + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            binding.tvLoginGetVerify.setClickable(true);
            binding.tvLoginGetVerify.setText(getString(R.string.code_re_get));
            binding.tvLoginGetVerify.setTextColor(getResources().getColor(R.color.getVerify));
            // Clearing mTime here means onDestroy has nothing to cancel once the countdown has
            // ended.
            mTime.cancel();
            mTime = null;
        }
    }

    @Override
    public void getSmsCodeByQiYiBan() {
        // Checks run in order: non-empty, exactly 11 characters, then policy checkbox ticked. Any
        // failure shows a toast and returns before the countdown starts.
        String phone = binding.etAccount.getText().toString().trim();
        if (phone == null || phone.length() == 0) {
            T.showShortNormal(getString(R.string.login_account_hint));
            return;
        }
        if (phone.length() != 11) {
            T.showShortNormal(getString(R.string.login_phone_error));
            return;
        }
        if (!binding.cbReadPolicy.isChecked()) {
            T.showShortNormal(getString(R.string.login_read_please_policy));
            return;
        }
        // Disabled before the 60,000 ms timer with 1,000 ms ticks starts. onTick keeps the button
        // disabled and onFinish re-enables it.
        binding.tvLoginGetVerify.setClickable(false);
        //倒计时
        mTime = new VerifyCodeTimer(60000, 1000);
        mTime.start();
        // The countdown is already running, so the button stays locked for 60 s even when this
        // request reports a non-zero status.
        SmsService.sendSmsCode(phone, "2", new BaseCallBack() {
            @Override
            public void onResult(Integer status, String msg) {
                if (status != 0) {
                    T.showShortNormal(msg);
                } else {
                    T.showShortNormal(getString(R.string.send_success));
                }
            }
        });
    }

    @Override
    public void getSmsCodeByZhuanJiaBan() {
        // Validation and countdown match the supplier path, but the request goes through the
        // presenter instead of SmsService.
        String phone = binding.etAccount.getText().toString().trim();
        if (phone == null || phone.length() == 0) {
            T.showShortNormal(getString(R.string.login_account_hint));
            return;
        }
        if (phone.length() != 11) {
            T.showShortNormal(getString(R.string.login_phone_error));
            return;
        }
        if (!binding.cbReadPolicy.isChecked()) {
            T.showShortNormal(getString(R.string.login_read_please_policy));
            return;
        }
        binding.tvLoginGetVerify.setClickable(false);
        //倒计时
        mTime = new VerifyCodeTimer(60000, 1000);
        mTime.start();
        loginNewPresenter.getSmsCode(phone, "2");
    }

    /**
     * 启动指纹识别的方法
     */
    private void onFingerBtnClick() {
        // With no fingerprint enrolled on the device, only a hint is shown and no identification
        // starts.
        if (!mFingerprintIdentify.isRegisteredFingerprint()) {
            // 没有录入指纹
            T.showShortNormal(getString(R.string.finger_set_tip));
        } else {
            // Identification starts before the prompt dialog is built. The dialog's cancel button
            // stops identification through cancelIdentify.
            startFinger();
            mAlertDialog = new AlertDialog(LoginNew2Activity.this).builder()
                    .setImage(R.mipmap.icon_finger)
                    .setMessage("指纹登录评标专家")
                    .setPositiveButton(getString(R.string.app_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mFingerprintIdentify.cancelIdentify();
                        }
                    });
            mAlertDialog.show();
        }
    }

    private void startFinger() {
        mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                // A matched fingerprint still has to pass the department lookup. Only then is
                // fingerLoginPBZJ called, with the phone currently typed in the account field.
                AppNetUtil.getUserDept(new AppNetUtil.userDeptCallBack() {
                    @Override
                    public void onFailure(String error) {
                        T.showShortNormal("登录失败e:" + error);
                    }

                    @Override
                    public void onSuccess() {
                        loginNewPresenter.fingerLoginPBZJ(binding.etAccount.getText().toString().trim());
                    }
                });
            }

            @Override
            public void onNotMatch(int availableTimes) {
                // Every mismatch reported here closes the prompt, so the user has to tap the
                // fingerprint entry again.
                T.showShortNormal(getString(R.string.finger_not_match));
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // Closes the dialog; the user taps the fingerprint button to try again.
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                T.showShortNormal(isDeviceLocked ? "指纹验证失败次数已达上限,请稍后重试！" : getString(R.string.finger_not_match));
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // Reached when identification cannot start because the device is locked out. The
                // prompt is closed and the attempt-limit message is shown.
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                T.showShortNormal("指纹验证失败次数已达上限,请稍后重试！");
            }
        });
    }

    /**
     * 登录
     */
    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before routing by view id.
        hideKeyBoard(this);
        int id = v.getId();
        if (id == R.id.tv_login_getVerify) {
            // The selected tab decides whether the code goes out through SmsService or through the
            // presenter.
            if (binding.tabAppTypeLayout.getSelectedTabPosition() == 0) { //供应商登录
                getSmsCodeByQiYiBan();
            } else { //评标专家登录
                getSmsCodeByZhuanJiaBan();
            }
        } else if (id == R.id.btn_login_common) {
            if (binding.tabAppTypeLayout.getSelectedTabPosition() == 0) { // 供应商登录
                smsLoginByQiYeBan();
            } else { // 评标专家登录
                // Expert checks run in order: phone non-empty, phone exactly 11 characters, code
                // non-empty, then policy checkbox ticked.
                String phone = binding.etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    T.showShortNormal(getString(R.string.login_account_hint));
                    return;
                }

                if (phone.length() != 11) {
                    T.showShortNormal(getString(R.string.login_phone_error));
                    return;
                }

                // Unlike the phone number, the code is not trimmed.
                String verifyCode = binding.etVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    T.showShortNormal(getString(R.string.login_verifyCode_hint));
                    return;
                }

                if (!binding.cbReadPolicy.isChecked()) {
                    T.showShortNormal(getString(R.string.login_read_please_policy));
                    return;
                }
                // The department lookup has to succeed before loginPBZJ runs. On failure only a
                // prefixed error toast is shown.
                AppNetUtil.getUserDept(new AppNetUtil.userDeptCallBack() {
                    @Override
                    public void onFailure(String error) {
                        T.showShortNormal("登录失败e:" + error);
                    }

                    @Override
                    public void onSuccess() {
                        loginNewPresenter.loginPBZJ(phone, verifyCode);
                    }
                });
            }

        } else if (id == R.id.tv_login_serverUrl) {
            startActivity(new Intent(this, SwitchServerActivity.class));
        } else if (id == R.id.tv_policy) {
            Intent intent = new Intent(LoginNew2Activity.this, ZjWebViewActivity.class);
            intent.putExtra("title", "法律声明、隐私政策");
            // Opens a bundled asset page in ZjWebViewActivity, passing the title and URL as
            // extras.
            intent.putExtra("url", "file:///android_asset/server_protocol.html");
            startActivity(intent);
        } else if (id == R.id.ll_finger_login) {
            // Fingerprint login sends the typed phone to fingerLoginPBZJ, so the same phone and
            // checkbox checks are applied before any scan.
            String phone = binding.etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                T.showShortNormal(getString(R.string.login_account_hint));
                return;
            }

            if (phone.length() != 11) {
                T.showShortNormal(getString(R.string.login_phone_error));
                return;
            }

            if (!binding.cbReadPolicy.isChecked()) {
                T.showShortNormal(getString(R.string.login_read_please_policy));
                return;
            }
            onFingerBtnClick();
        } else if (id == R.id.cb_readPolicy) {
            // Tapping the checkbox reopens the privacy dialog only while mIsAgree is false.
            if (!mIsAgree) {
                popPrivacyViewDialog(false);
            }
        }
    }

    /**
     * 供应商登录
     */
    private void smsLoginByQiYeBan() {
        // Checks run in order: phone non-empty, phone exactly 11 characters, code non-empty,
        // checkbox ticked, then privacy agreement.
        String phone = binding.etAccount.getText().toString().trim();
        String verifyCode = binding.etVerifyCode.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            T.showShortNormal(getString(R.string.login_account_hint));
            return;
        }

        if (phone.length() != 11) {
            T.showShortNormal(getString(R.string.login_phone_error));
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            T.showShortNormal(getString(R.string.login_verifyCode_hint));
            return;
        }
        if (!binding.cbReadPolicy.isChecked()) {
            T.showShortNormal(getString(R.string.login_read_please_policy));
            return;
        }
        // Passing true makes an accepted dialog call this method again, so login continues without
        // another tap.
        if (!mIsAgree) { // 未同意隐私协议
            popPrivacyViewDialog(true);
            return;
        }
        // A new dialog is created and shown only when an earlier attempt's callback has cleared
        // mLoadDlg.
        if (null == mLoadDlg) {
            mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
            mLoadDlg.show();
        }
        // The result continues in handleSmsLoginResult and, on success, in getQiYeBanUserInfo and
        // handleUserInfoResult.
        LoginService.smsLogin(phone, verifyCode, (status, msg) -> handleSmsLoginResult(status, msg));
    }

    private void handleSmsLoginResult(Integer code, String msg) {
        // A non-zero code means failure: the dialog is dismissed and the message shown. Zero keeps
        // the dialog up while user info loads.
        if (code != 0) {
            if (mLoadDlg != null) {
                mLoadDlg.dismiss();
                mLoadDlg = null;
            }
            T.showShortNormal(msg);
        } else {
            getQiYeBanUserInfo();
        }
    }

    private void getQiYeBanUserInfo() {
        UserService.getUserInfo((status, msg) -> handleUserInfoResult(status, msg));
    }

    private void handleUserInfoResult(Integer status, String msg) {
        // The dialog is closed whatever the user info result is.
        if (mLoadDlg != null) {
            mLoadDlg.dismiss();
            mLoadDlg = null;
        }
        if (status != 0) {
            T.showShortNormal(msg);
        } else {
            // Only set when this session showed the privacy dialog because no supplier account was
            // saved.
            if (mPrivacyTime) {
                UserService.setPrivateProtocolTime(null);
            }
            // Auth status 3 goes straight to MainActivity with intoType 1 and finishes this
            // screen. Any other status opens a dialog asking the user to complete real-name
            // verification.
            if (UserMgr.getInstance().getUserInfo().getAuthStatus() == 3) {
                SPMgr.setLoginStatus(true);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("intoType", 1);
                startActivity(intent);
                finish();
            } else {
                new AlertDialog(this).builder().setTitle("")
                        .setMessage("您未实名认证，请先实名认证")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel still counts as logged in and enters MainActivity the
                                // same way as status 3.
                                SPMgr.setLoginStatus(true);
                                Intent intent = new Intent(LoginNew2Activity.this, MainActivity.class);
                                intent.putExtra("intoType", 1);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The verification path does not set the login status; it only
                                // sets auth type 1 before opening the OCR screen. This screen stays
                                // open (its onDestroy would reset the auth type), so backing out
                                // of verification returns here.
                                AppMgr.getInstance().setAuthType(1);
                                Intent intent = new Intent(LoginNew2Activity.this, MineAuthOCRActivity.class);
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling identification and the countdown here keeps their callbacks from touching
        // binding after destruction. Auth type is then set to 4 and ActivityMgr is told to close
        // this activity by its local class name.
        super.onDestroy();
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
        }
        if (mTime != null) {
            mTime.cancel();
            mTime = null;
        }
        AppMgr.getInstance().setAuthType(4);
        ActivityMgr.getInstance().closeActivity(getLocalClassName());
    }
}
