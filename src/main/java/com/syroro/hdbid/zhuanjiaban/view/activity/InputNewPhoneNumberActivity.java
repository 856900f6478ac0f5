/*
 * The second step of changing the phone number. The user types a new number, requests an SMS code
 * for it through getSmsCodeByNew, and submits the number and code through changePhone. On
 * changePhoneSuccess a toast and an alert appear. Confirming the alert writes the new number into
 * the stored user info, clears the login state, fingerprint lock, account and last app type,
 * closes every tracked activity and opens the login screen. Failures reach changePhoneFailure and
 * are shown as a toast. A 60-second countdown locks the get-code label between requests.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.ChangePhoneContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityInputNewPhoneNumberBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.ChangePhonePresenter;
import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.syroro.hdbid.zhuanjiaban.utils.PhoneNumberUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

public class InputNewPhoneNumberActivity extends BaseActivity implements ChangePhoneContract.IChangePhoneView {

    @InjectPresenter
    public ChangePhonePresenter presenter;
    public ActivityInputNewPhoneNumberBinding binding;
    private TextView fragment_name;
    private ImageView iv_back;
    private LoadDialog mLoadDlg = null;


    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityInputNewPhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        // Created here rather than in initLayout. It still has to exist before initData's get-code
        // handler can call start on it.
        mTime = new SmsCodeCountDownTimer(60000, 1000);
        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);

        fragment_name.setText("更换手机号码");
        iv_back.setVisibility(View.VISIBLE);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
    }

    @Override
    public void initData() {

        // Declared final so the anonymous listeners can capture it. Here it is only used to
        // display the current number masked.
        final UserInfo userInfo = SPManager.getUserInfo();
        binding.tvPhoneNumber.setText(PhoneNumberUtil.maskPhoneNumber(userInfo.phoneNumber));

        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPhoneNumber = binding.etInputPhone.getText().toString();
                String verifyCode = binding.etVerifyCode.getText().toString();
                // The new number is checked first, so with both fields empty only the phone prompt
                // appears. Only emptiness is tested; the number's format is left to the presenter
                // or server.
                if (newPhoneNumber.isEmpty()) {
                    T.showShortNormal("请输入手机号");
                } else if (verifyCode.isEmpty()) {
                    T.showShortNormal("请输入验证码");
                } else {
                    presenter.changePhone(newPhoneNumber, verifyCode);
                }
            }
        });

        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPhoneNumber = binding.etInputPhone.getText().toString();
                if (newPhoneNumber.isEmpty()) {
                    T.showShortNormal("请输入手机号");
                } else {
                    // The countdown starts only after a non-empty number has been sent, so an
                    // empty field leaves the label clickable.
                    presenter.getSmsCodeByNew(newPhoneNumber, "4");
                    mTime.start();
                }
            }
        });

    }

    @Override
    public void changePhoneSuccess() {
        // The toast appears immediately; the stored data is changed only when the alert's button
        // is pressed.
        T.showShortNormal(getString(R.string.change_success));
        new AlertDialog(this).builder()
                .setTitle(getString(R.string.change_success))
                .setMessage(getString(R.string.phone_change_success_tips))
                .setPositiveButton(getString(R.string.major_submit_known), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // User info is read again at confirm time rather than reused from
                        // initData. The new number comes from the input field as it reads at that
                        // moment.
                        UserInfo userInfo = SPManager.getUserInfo();
                        userInfo.setPhoneNumber(binding.etInputPhone.getText().toString());
                        SPManager.setUserInfo(userInfo);
                        // Clearing the login state, fingerprint lock, account and last app type
                        // forces a fresh login with the changed number.
                        SPManager.setLoginState(false);
                        SPManager.setFingerLockStatus(false);
                        SPManager.setUserAccount("");
                        SPManager.setLastLoginAppType("");
                        // Every tracked activity is closed before the login screen starts, so back
                        // navigation cannot reach the logged-in screens.
                        ActivityManager.getInstance().closeAllActivity();
                        finish();
                        Intent intent = new Intent();
                        // This is an implicit intent. setPackage limits resolution to this app, so
                        // only an activity here that declares this action with the DEFAULT
                        // category receives it.
                        intent.setAction("com.garlator.hdbid.activity.login.LoginNew2Activity");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setPackage(getPackageName());
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    public void changePhoneFailure(String str) {
        T.showShortNormal(str);
    }

    @Override
    public void getVerifyCodeResult(String str) {

    }

    public class SmsCodeCountDownTimer extends CountDownTimer {


        //构造参数 第一个是总的时间 第二个是隔多少秒回调一次 毫秒 千分之一秒
        public SmsCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvGetCode.setClickable(false);
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.font_gray));
            // Integer division: with 59999 ms left the label shows 59.
            binding.tvGetCode.setText(getString(R.string.code_re_get_with_time, millisUntilFinished / 1000));
        }


        // 倒计时完毕
        @Override
        public void onFinish() {
            // Re-enables the label so the user can ask for another code once 60 seconds have
            // passed.
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText(getString(R.string.code_re_get));
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.getVerify));
            mTime.cancel();
        }
    }

    private SmsCodeCountDownTimer mTime;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise touch the binding after destroy.
        if (mTime != null) {
            mTime.cancel();
            mTime = null;
        }
    }

    @Override
    public void getSmsCodeResult(String str) {
        // Only an exact "success" gets the localized confirmation; any other string is shown as it
        // is.
        if (str.equals("success")) {
            T.showShortNormal(getString(R.string.send_success));
        } else {
            T.showShortNormal(str);
        }
    }

    @Override
    public void showDialog() {
        // The guard keeps a repeated show call from opening the dialog twice.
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
}
