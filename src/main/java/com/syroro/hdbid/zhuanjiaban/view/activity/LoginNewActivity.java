/*
 * Runs the expert login screen: sign-in by SMS verification code or fingerprint, plus a hand-off
 * to the enterprise-user login screen through an implicit intent. initLayout creates the binding,
 * initViews wires the click listeners, and initData pre-fills the stored account and shows or
 * hides the fingerprint button. onClick checks the input, then sends the request through the
 * injected presenter, which reports back through loginSuccess, loginFailure, getVerifyCodeResult
 * and the dialog methods. Both login paths call AppNetUtil.getUserDept first and reach the
 * presenter only from its onSuccess. The countdown timer and the fingerprint session are fields
 * shared by click handling, their callbacks and onDestroy, which cancels both.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.LoginNewContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityLoginNewBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.LoginNewPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.syroro.hdbid.zhuanjiaban.widget.finger.FingerprintIdentify;
import com.syroro.hdbid.zhuanjiaban.widget.finger.base.BaseFingerprint;

/**
 * 新登录页
 */
public class LoginNewActivity extends BaseActivity implements LoginNewContract.ILoginNewView, View.OnClickListener {
    /**
     * Assigned in initLayout, and every other method reaches views through it, so initLayout must
     * run before initViews, initData or any click.
     */
    public ActivityLoginNewBinding binding;
    /**
     * Passed to startIdentify as the number of attempts allowed in one fingerprint session.
     */
    private final static int MAX_AVAILABLE_TIMES = 3;//指纹最大尝试次数
    private LoadDialog mLoadDlg = null;
    private AlertDialog mAlertDialog;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Null whenever no countdown is running; a new timer is made on each accepted verify-code tap
     * and cleared in onFinish and onDestroy.
     */
    private VerifyCodeTimer mTime;

    @InjectPresenter
    private LoginNewPresenter loginNewPresenter;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityLoginNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        binding.btnPbLogin.setOnClickListener(this);
        binding.btnUserLogin.setOnClickListener(this);
        binding.tvPolicy.setText(Html.fromHtml("我已阅读并同意<font color='#003DC9'>《法律声明》</font>和<font color='#003DC9'>《隐私政策》</font>"));
        binding.tvLoginGetVerify.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);
        // 指纹按钮
        binding.llFingerLogin.setOnClickListener(this);
        // One instance serves every fingerprint attempt and is also cancelled in onDestroy.
        mFingerprintIdentify = new FingerprintIdentify(this,null);
    }

    @Override
    public void initData() {
        // The saved account is read twice, once for the check and once for the text.
        if (!TextUtils.isEmpty(SPManager.getUserAccount())){
            binding.etAccount.setText(SPManager.getUserAccount());
        }
        //上次登录的是评标专家且已开启指纹登录时显示指纹登录按钮，否则隐藏
        if ("pbzj".equals(SPManager.getLastLoginAppType()) && SPManager.getFingerLockStatus()){
            binding.llFingerLogin.setVisibility(View.VISIBLE);
        }else {
            binding.llFingerLogin.setVisibility(View.GONE);
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        T.showShortNormal(getString(R.string.login_success));
        // finish() removes the login screen from the back stack once the role-selection screen is
        // opened.
        startActivity(new Intent(this,RoleSelectActivity.class));
        finish();
    }

    /**
     * 登录失败
     */
    @Override
    public void loginFailure(String errMsg) {
        T.showShortNormal(errMsg);
    }

    @Override
    public void getSmsCodeByZhuanJiaBan() {

    }

    @Override
    public void getSmsCodeByQiYiBan() {

    }

    /**
     * 获取验证码情况
     */
    @Override
    public void getVerifyCodeResult(String result) {
        // Only the exact string "success" counts as sent; any other value, such as a server error
        // text, is shown as-is to the user.
        if (result.equals("success")) {
            T.showShortNormal(getString(R.string.send_success));
        } else T.showShortNormal(result);

    }

    @Override
    public void showDialog() {
        // Checking isShowing keeps repeated showDialog calls from stacking shows; dismissDialog
        // uses the same guard in reverse.
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before branching, so it also closes on taps that then fail
        // validation.
        hideKeyBoard(this);
        int id = v.getId();
        if (id == R.id.btn_pb_login) {//评标专家登录
            String account = binding.etAccount.getText().toString().trim();

            // Checks run in a fixed order: empty account, length other than 11, empty code, then
            // policy not ticked. The first failure shows its toast and returns. For example, a
            // 10-digit account "1380013800" stops at the phone-format message.
            if (TextUtils.isEmpty(account)) {
                T.showShortNormal(getString(R.string.login_account_hint));
                return;
            } else if (account.length() != 11) {
                T.showShortNormal(getString(R.string.login_phone_error));
                return;
            }
            // The code is not trimmed, so a code made only of spaces passes this emptiness check.
            String verifyCode = binding.etVerifyCode.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                T.showShortNormal(getString(R.string.login_verifyCode_hint));
                return;
            }
            if (!binding.cbReadPolicy.isChecked()){
                T.showShortNormal(getString(R.string.login_read_please_policy));
                return;
            }
            // 如果获取不成功，就不进入登陆操作
            AppNetUtil.getUserDept(new AppNetUtil.userDeptCallBack() {
                @Override
                public void onSuccess() {
                    // account and verifyCode are captured from the time of the tap; edits made
                    // while getUserDept is pending are not used.
                    loginNewPresenter.loginPBZJ(account,verifyCode);
                }

                @Override
                public void onFailure(String result) {
                    T.showShortNormal("登录失败e:" + result);
                }
            });
        } else if (id == R.id.btn_user_login) {//企业用户登录
            T.showShortNormal("企业用户登录");
            Intent intent = new Intent();
            intent.setAction("com.garlator.hdbid.activity.login.LoginActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // setPackage limits resolution to activities in this app's own package.
            intent.setPackage(getPackageName());
            startActivity(intent);//跳转到企业用户登录页面
        } else if (id == R.id.tv_login_getVerify) {//获取验证码
            String phoneNumber = binding.etAccount.getText().toString().trim();
            if (phoneNumber == null || phoneNumber.length() == 0) {
                T.showShortNormal(getString(R.string.login_account_hint));
                return;
            } else if (phoneNumber.length() != 11) {
                T.showShortNormal(getString(R.string.login_phone_error));
                return;
            }

            if (!binding.cbReadPolicy.isChecked()) {
                T.showShortNormal(getString(R.string.login_read_please_policy));
                return;
            }

            // The label stays unclickable until VerifyCodeTimer.onFinish turns it back on, which
            // blocks repeat requests during the countdown.
            binding.tvLoginGetVerify.setClickable(false);
            // 60,000 ms in total with a 1,000 ms step gives roughly sixty onTick updates before
            // onFinish.
            mTime = new VerifyCodeTimer(1000 * 60, 1000);
            mTime.start();
            // The countdown has already started and does not depend on the result; the outcome
            // arrives later through getVerifyCodeResult.
            loginNewPresenter.getSmsCode(phoneNumber,"2");
        } else if (id == R.id.tv_policy) {// 法律声明、隐私政策
            Intent protocolIntent = new Intent(this, ZjWebViewActivity.class);
            protocolIntent.putExtra("title","法律声明、隐私政策");
            // Opens a page bundled in the app's assets, so no network is needed.
            protocolIntent.putExtra("url","file:///android_asset/server_protocol.html");
            startActivity(protocolIntent);
        } else if (id == R.id.ll_finger_login) {
            String accountF = binding.etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(accountF)) {
                T.showShortNormal(getString(R.string.login_account_hint));
                return;
            } else if (accountF.length() != 11) {
                T.showShortNormal(getString(R.string.login_phone_error));
                return;
            } else if (!accountF.equals(SPManager.getUserAccount())) {
                T.showShortNormal("请使用上次登录的账号进行指纹登录");
                return;
            }

            if (!binding.cbReadPolicy.isChecked()) {
                T.showShortNormal(getString(R.string.login_read_please_policy));
                return;
            }
            onFingerBtnClick();
        }
    }

    /**
     * Stops with a hint when no fingerprint is enrolled; otherwise it starts identification and
     * then shows a dialog, whose cancel button ends the session.
     */
    private void onFingerBtnClick(){
        if (!mFingerprintIdentify.isRegisteredFingerprint()){
            T.showShortNormal(getString(R.string.finger_set_tip));
            return;
        }
        // 显示弹窗
        startFinger();
        // The dialog is kept in a field so the identify callbacks can dismiss it and clear the
        // reference.
        mAlertDialog = new AlertDialog(LoginNewActivity.this).builder()
                .setImage(R.mipmap.icon_finger).setMessage("指纹登录评标专家")
                .setPositiveButton(getString(R.string.app_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消事件 取消
                        mFingerprintIdentify.cancelIdentify();
                    }
                });
        mAlertDialog.show();

    }

    private void startFinger() {
        mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {//验证成功
                // Each callback that closes the dialog also nulls it.
                if (mAlertDialog!=null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                // 如果获取不成功，就不进入登陆操作
                AppNetUtil.getUserDept(new AppNetUtil.userDeptCallBack() {
                    @Override
                    public void onSuccess() {
                        // The stored account is used here, not the text field, because this
                        // callback runs after the check in onClick.
                        loginNewPresenter.fingerLoginPBZJ(SPManager.getUserAccount());
                    }

                    @Override
                    public void onFailure(String result) {
                        T.showShortNormal("登录失败e:" + result);
                    }
                });
            }

            @Override
            public void onNotMatch(int availableTimes) {
                T.showShortNormal(getString(R.string.finger_not_match));
                if (mAlertDialog!=null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {//指纹验证失败
                // Closes the dialog; the user taps the fingerprint button to try again.
                if (mAlertDialog!=null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                // One callback serves two cases: a locked device gets the limit message, and any
                // other failure gets the not-match message.
                T.showShortNormal(isDeviceLocked ? "指纹验证失败次数已达上限,请稍后重试！" : getString(R.string.finger_not_match));
            }

            @Override
            public void onStartFailedByDeviceLocked() {//指纹验证失败次数达到上限
                if (mAlertDialog!=null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                T.showShortNormal("指纹验证失败次数已达上限,请稍后重试！");
            }
        });
    }

    /**
     * 获取验证码倒计时
     */
    public class VerifyCodeTimer extends CountDownTimer {
        //构造方法传入表示 总时间与时间步长
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            // Both values are in milliseconds; onClick passes 60,000 and 1,000.
            super(millisInFuture, countDownInterval);
        }

        //计时结束，显示获取验证码
        @Override
        public void onFinish() {
            binding.tvLoginGetVerify.setClickable(true);
            binding.tvLoginGetVerify.setText(getString(R.string.code_re_get));
            binding.tvLoginGetVerify.setTextColor(getResources().getColor(R.color.getVerify));
            // Clearing mTime lets onDestroy skip a timer that has already finished.
            mTime.cancel();
            mTime = null;
        }

        //计时进行中，显示剩余时间
        @Override
        public void onTick(long millisUntilFinished) {
            // Making the label unclickable again on every tick keeps it disabled for the whole
            // countdown.
            binding.tvLoginGetVerify.setClickable(false);
            binding.tvLoginGetVerify.setTextColor(getResources().getColor(R.color.font_gray));
            // Integer division drops the fraction, so 45,999 ms remaining shows as "(45)".
            binding.tvLoginGetVerify.setText(getString(R.string.code_re_get) + "(" + millisUntilFinished / 1000 + ")");

        }
    }

    //关闭窗口的时候把定时器结束
    @Override
    public void onDestroy() {
        // Cancelling the timer stops later ticks from touching the binding after the screen is
        // gone, and cancelIdentify ends any open fingerprint session.
        super.onDestroy();
        if (mTime != null) {
            mTime.cancel();
            mTime = null;
        }
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
        }
    }
}
