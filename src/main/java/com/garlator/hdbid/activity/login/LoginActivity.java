/*
 * Signs a user in with a phone number and SMS code, gated by consent to the privacy protocol.
 * smsCode sends a code and starts SmsCodeTimer, which locks the code button for 60 seconds.
 * smsLogin checks the input and the consent state, then runs the chain LoginService.smsLogin,
 * onSmsLoginResult, getUserInfo and handleUserInfoResult, with one LoadDialog shown until the
 * login or the user-info call ends. A user with auth status 3 goes to MainActivity; any other
 * status gets a dialog offering to continue anyway or to start OCR identity verification. onCreate
 * registers with ActivityMgr and sets AppMgr auth type 1, and onDestroy stops the timer, sets type
 * 4 and unregisters.
 */
package com.garlator.hdbid.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.SwitchServerActivity;
import com.garlator.hdbid.activity.common.WebViewActivity;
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
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.StatusBarUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.AlertDialog;
import com.garlator.hdbid.widget.LoadDialog;
import com.garlator.hdbid.widget.PrivacyDialog;
import com.garlator.hdbid.widget.privacy.PrivacyViewDialog;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mPhoneET;
    private EditText mCodeET;
    private Button mCodeBtn;
    private CheckBox mPrivacyCb;
    private TextView mPrivacyTV;
    private long mExitTime = 0;
    /**
     * Non-null only while a countdown runs. It is cleared by onFinish or by a failed send.
     */
    private SmsCodeTimer mTime;
    /**
     * Shared by smsLogin, onSmsLoginResult and handleUserInfoResult. It is set back to null on
     * dismissal so that the next attempt creates a fresh dialog.
     */
    private LoadDialog mLoadDlg = null;
    /**
     * While false, a login attempt or a tap on the checkbox opens the privacy view dialog first.
     */
    private Boolean mIsAgree = true;
    /**
     * Set when a privacy dialog was shown for a new or changed account. A later successful login
     * then calls UserService.setPrivateProtocolTime.
     */
    private Boolean mPrivacyTime;
    /**
     * Phone number the consent prompt last applied to. It stays empty until smsLogin first fills
     * it.
     */
    private String mInputAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityMgr.getInstance().putActivity(getLocalClassName(), this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // 控件初始化
        mPhoneET = findViewById(R.id.login_phone_et);
        mCodeET = findViewById(R.id.login_code_et);
        mCodeBtn = findViewById(R.id.login_code_btn);
        mPrivacyCb = findViewById(R.id.login_privacy_cb);
        mPrivacyTV = findViewById(R.id.login_privacy_tip_tv);

        // 点击相应设置
        findViewById(R.id.login_ll).setOnClickListener(this);
        findViewById(R.id.login_ok_btn).setOnClickListener(this);
        mCodeBtn.setOnClickListener(this);
        mPrivacyCb.setOnClickListener(this);
        findViewById(R.id.login_svr_select_btn).setOnClickListener(this);
        // 设置认证类型
        AppMgr.getInstance().setAuthType(1);
        // 数据创建
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTime != null) {
            mTime.cancel();
        }
        AppMgr.getInstance().setAuthType(4);
        ActivityMgr.getInstance().closeActivity(getLocalClassName());
    }

    /**
     * Ends the login chain. The load dialog is dismissed on every outcome, then on code 0 the auth
     * status is read from UserMgr's user info.
     */
    private void handleUserInfoResult(Integer code, String message) {
        if (mLoadDlg != null) {
            mLoadDlg.dismiss();
            mLoadDlg = null;
        }
        if (code != 0) {
            T.showShort(message);
        } else {
            if (mPrivacyTime) {
                UserService.setPrivateProtocolTime(null);
            }
            // Status 3 stores the logged-in flag and opens MainActivity with intoType 1. This path
            // and the cancel button below both also close LoginNewActivity through the other
            // ActivityManager.
            if (UserMgr.getInstance().getUserInfo().getAuthStatus() == 3) {
                SPMgr.setLoginStatus(true);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("intoType", 1);
                startActivity(intent);
                LoginActivity.this.finish();
                com.syroro.hdbid.zhuanjiaban.utils.ActivityManager.getInstance().closeActivity(com.syroro.hdbid.zhuanjiaban.view.activity.LoginNewActivity.class.getName());
            } else {
                // Any other status asks for real-name verification. Cancel logs in as in the
                // status 3 branch. Confirm sets auth type 1 again and opens MineAuthOCRActivity
                // while this screen stays open.
                new AlertDialog(LoginActivity.this).builder().setTitle("")
                        .setMessage("您未实名认证，请先实名认证")
                        .setNegativeButton("取消", new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                SPMgr.setLoginStatus(true);
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("intoType", 1);
                                startActivity(intent);
                                LoginActivity.this.finish();
                                com.syroro.hdbid.zhuanjiaban.utils.ActivityManager.getInstance().closeActivity(com.syroro.hdbid.zhuanjiaban.view.activity.LoginNewActivity.class.getName());
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 进行实名认证
                        AppMgr.getInstance().setAuthType(1);
                        Intent intent = new Intent(LoginActivity.this, MineAuthOCRActivity.class);
                        startActivity(intent);
                        com.syroro.hdbid.zhuanjiaban.utils.ActivityManager.getInstance().closeActivity(com.syroro.hdbid.zhuanjiaban.view.activity.LoginNewActivity.class.getName());
                    }
                }).show();
            }
        }
    }

    /**
     * On failure the dialog is dismissed here. On success it stays up until handleUserInfoResult,
     * so loading looks like one continuous step.
     */
    private void onSmsLoginResult(Integer code,String message) {
        if (code != 0) {
            if (mLoadDlg != null) {
                mLoadDlg.dismiss();
                mLoadDlg = null;
            }
            T.showShort(message);
            return;
        }
        getUserInfo();
    }

    private void getUserInfo(){
        UserService.getUserInfo(((code, message) -> handleUserInfoResult(code, message)));
    }

    /**
     * With no saved account, the privacy view dialog opens at once without auto-login, and
     * mPrivacyTime is set so consent is reported after the first successful login. A saved account
     * only prefills the phone field. getUserAccount's result must be non-null here, because
     * length() is called on it.
     */
    private void initData() {
        mPrivacyTime = false;
        mInputAccount = "";
        String userAccount = SPMgr.getUserAccount();
        if (userAccount.length() != 0) {
            mPhoneET.setText(userAccount);
        } else {
            popPrivacyViewDialog(false);
            mPrivacyTime = true;
        }
        // Debug builds overwrite both fields with fixed test values, replacing any saved account.
        if (Util.appDebug()) {  // debug
            mPhoneET.setText("13000000000");
            mCodeET.setText("1111");
        }
        initPrivacyProtocol();
    }

    /**
     * Both link texts must occur inside the full protocol string. Otherwise indexOf gives -1 and
     * setSpan is handed a negative start.
     */
    private void initPrivacyProtocol() {
        String strPrivacy = getString(R.string.login_privacy_protocol);
        String strServerProtocol = getString(R.string.login_privacy_first);
        String strPrivacyPolicy = getString(R.string.login_privacy_second);
        int startServerProtocol = strPrivacy.indexOf(strServerProtocol);
        int startPrivacyPolicy = strPrivacy.indexOf(strPrivacyPolicy);

        SpannableStringBuilder span = new SpannableStringBuilder(strPrivacy);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.font_main));
        span.setSpan(colorSpan, startServerProtocol, startServerProtocol + strServerProtocol.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_main)),
                startPrivacyPolicy, startPrivacyPolicy + strPrivacyPolicy.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置文字大小
        span.setSpan(new AbsoluteSizeSpan(13, true), startServerProtocol,
                startServerProtocol + strServerProtocol.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(13, true), startPrivacyPolicy,
                startPrivacyPolicy + strPrivacyPolicy.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        ClickableSpan serverProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.login_privacy_title));
                intent.putExtra("url", "file:///android_asset/server_protocol.html");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        span.setSpan(serverProtocolSpan, startServerProtocol, startServerProtocol + strServerProtocol.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Opens the same title and asset page as the server protocol link above.
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.login_privacy_title));
                intent.putExtra("url", "file:///android_asset/server_protocol.html");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        span.setSpan(privacyPolicySpan, startPrivacyPolicy, startPrivacyPolicy + strPrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mPrivacyTV.setHighlightColor(Color.TRANSPARENT); // 去除点击高亮背景
        // Without LinkMovementMethod the ClickableSpans would draw but ignore taps.
        mPrivacyTV.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyTV.setText(span);
    }

    /**
     * action 0 means the dialog came from smsLogin, so agreeing checks the box and retries the
     * login. Declining leaves the box unchecked and does nothing else.
     */
    private void popPrivacyDialog(int action) {
        PrivacyDialog dlg = new PrivacyDialog(this, new PrivacyDialog.PrivacyDialogCallBack() {
            @Override
            public void onResult(boolean isAgree) {
                if (isAgree) {
                    mPrivacyCb.setChecked(true);
                    if (action == 0) {
                        smsLogin();
                    }
                }
            }
        });
        dlg.show();
    }

    /**
     * Declining ends the whole process with System.exit(0). Agreeing checks the box and sets
     * mIsAgree. isPopup is true when smsLogin opened the dialog, and smsLogin is then run again.
     */
    private void popPrivacyViewDialog(boolean isPopup) {
        PrivacyViewDialog dlg = new PrivacyViewDialog(this);
        dlg.showDialog(new PrivacyViewDialog.PrivacyViewCallBack() {
            @Override
            public void onResult(Boolean agree) {
                if (!agree) {
                    //取消则离开
                    System.exit(0);
                } else {
                    //同意则需要勾选
                    mPrivacyCb.setChecked(true);
                    mIsAgree = true;
                    if (isPopup) {
                        smsLogin();
                    }
                }
            }
        });

    }

    // 发送短信验证码
    private void smsCode() {
        // The phone rules match smsLogin: non-empty and exactly 11 characters, with no other
        // format check.
        String phone = mPhoneET.getText().toString();
        if (phone.length() == 0) {
            T.showShort(this, "手机号不能为空");
            return;
        }
        if (phone.length() != 11) {
            T.showShort(this, "手机号格式错误");
            return;
        }
        // The button is locked and the countdown started before the request returns. A non-zero
        // result cancels the timer and restores the button at once, while success leaves the
        // countdown running.
        mCodeBtn.setClickable(false);
        mTime = new SmsCodeTimer(60000,1000);
        mTime.start();
        SmsService.sendSmsCode(phone,"2", new BaseCallBack() {
            @Override
            public void onResult(Integer code,String message){
                if (code != 0) {
                    if (mTime != null) {
                        mTime.cancel();
                        mTime = null;
                    }
                    mCodeBtn.setClickable(true);
                    mCodeBtn.setText("重新获取");
                    mCodeBtn.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.font_main));
                    T.showShort(message);
                }
            }
        });
    }

    // 用户短信登录
    private void smsLogin() {
        // Checks run in order: phone, code, mIsAgree, account change, then the checkbox. Each
        // failing check returns, and some open a dialog whose agree callback calls smsLogin again.
        final String phone = mPhoneET.getText().toString();
        final String code = mCodeET.getText().toString();
        if (phone.length() == 0) {
            T.showShort(this, "手机号不能为空");
            return;
        }
        if (phone.length() != 11) {
            T.showShort(this, "手机格式错误");
            return;
        }
        if (code.length() == 0) {
            T.showShort(this, "短信验证码不能为空");
            return;
        }
        if (!mIsAgree) {
            popPrivacyViewDialog(true);
            return;
        }
        // 首次进应用如果不填入本次的账号则使用之前的账号
        if (mInputAccount == null || mInputAccount.length() == 0) {
            mInputAccount = SPMgr.getUserAccount();
        }
        // 且输入的好也是和上次账号不一致才进行判定
        if (mInputAccount != null && mInputAccount.length() != 0 &&
                !mInputAccount.equals(phone)) {
            mInputAccount = phone;
            mPrivacyCb.setChecked(false);
            popPrivacyViewDialog(true);
            mPrivacyTime = true;
            return;
        }
        // 弹出用户提示
        if (!mPrivacyCb.isChecked()) {
            popPrivacyDialog(0);
            return;
        }
        // An existing dialog is reused, so taps during a pending request do not stack dialogs.
        if (mLoadDlg == null) {
            mLoadDlg = new LoadDialog(this,R.style.CustomDialog);
            mLoadDlg.show();
        }
        LoginService.smsLogin(phone, code, (resultCode,message) -> onSmsLoginResult(resultCode, message));
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before the keyboard is hidden.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        AppUtil.hideKeyBoard(this);
        switch (v.getId()) {
            case R.id.login_code_btn:
                smsCode();
                break;
            case R.id.login_ok_btn:
                smsLogin();
                break;
            // The checkbox toggles as usual. The dialog opens only while mIsAgree is false.
            case R.id.login_privacy_cb:
                if (!mIsAgree) {
                    popPrivacyViewDialog(false);
                }
                break;
            case R.id.login_svr_select_btn:
                startActivity(new Intent(this, SwitchServerActivity.class));
                break;
        }

    }

    /**
     * Counts down on the code button. smsCode creates it with 60000 ms in total and a tick every
     * 1000 ms.
     */
    public class SmsCodeTimer extends CountDownTimer {
        public SmsCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override public void onFinish() {
            mCodeBtn.setClickable(true);
            mCodeBtn.setText("重新获取");
            mCodeBtn.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.font_main));
            // mTime is set to null so that onDestroy and the failure path in smsCode skip a timer
            // that has already finished.
            mTime.cancel();
            mTime = null;
        }

        @Override public void onTick(long millisUntilFinished) {
            mCodeBtn.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.font_gray));
            // Adding 1 rounds up: 59999 ms shows 60 and 999 ms shows 1, so the label never shows 0
            // before onFinish.
            long seconds = millisUntilFinished / 1000 + 1;
            mCodeBtn.setText("重新获取(" + seconds + ")");
        }
    }
}
