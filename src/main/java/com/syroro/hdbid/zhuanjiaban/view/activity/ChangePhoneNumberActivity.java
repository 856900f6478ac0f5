/*
 * The first step of changing the account's phone number. It shows the stored number masked, sends
 * an SMS code to that stored number on request, and submits the typed code to the injected
 * presenter for checking. The presenter answers through getSmsCodeResult and getVerifyCodeResult.
 * A verification result of exactly "success" opens InputNewPhoneNumberActivity and closes this
 * screen. A 60-second countdown created in initLayout locks the get-code label while it runs and
 * is cancelled in onDestroy.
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
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityChangePhoneNumberBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.ChangePhonePresenter;
import com.syroro.hdbid.zhuanjiaban.utils.PhoneNumberUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

public class ChangePhoneNumberActivity extends BaseActivity implements ChangePhoneContract.IChangePhoneView {
    @InjectPresenter
    public ChangePhonePresenter presenter;
    public ActivityChangePhoneNumberBinding binding;
    private TextView fragment_name;
    private ImageView iv_back;
    /**
     * Created in initViews; showDialog and dismissDialog check for null, so calls that arrive
     * before then do nothing.
     */
    private LoadDialog mLoadDlg = null;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityChangePhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 60000 ms in total with a tick every 1000 ms. The label counts down in whole seconds,
        // roughly 60 to 1. The timer must exist before initData's get-code handler can call start
        // on it.
        mTime = new SmsCodeCountDownTimer(60000, 1000);

    }

    @Override
    public void initViews() {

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

        // Read once; the get-code handler captures this snapshot, so the code is always sent to
        // the number stored when initData ran.
        UserInfo userInfo = SPManager.getUserInfo();
        binding.tvPhoneNumber.setText(PhoneNumberUtil.maskPhoneNumber(userInfo.phoneNumber));

        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShortNormal("发送验证码");
                // The countdown starts on tap regardless of how the request turns out;
                // getSmsCodeResult only shows a toast and never resets the label.
                mTime.start();
                presenter.getSmsCode(userInfo.phoneNumber, "4");
            }
        });

        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verifyCode = binding.etVerifyCode.getText().toString();
                // Only an empty field is rejected here; any other text, such as spaces, is passed
                // to the presenter as it is.
                if (verifyCode.isEmpty()) {
                    T.showShortNormal("请输入验证码");
                } else {
                    presenter.getVerifyCode(verifyCode, "4");
                }
            }
        });

    }

    private void requestVerificationCode() {

    }

    public class SmsCodeCountDownTimer extends CountDownTimer {


        //构造参数 第一个是总的时间 第二个是隔多少秒回调一次 毫秒 千分之一秒
        public SmsCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: with 42500 ms left the label shows 42.
            // Clickability is cleared on every tick, not only the first.
            binding.tvGetCode.setClickable(false);
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.font_gray));
            binding.tvGetCode.setText(getString(R.string.code_re_get_with_time, millisUntilFinished / 1000));
        }


        // 倒计时完毕
        @Override
        public void onFinish() {
            // Restores the label's text, colour and clickability so a new code can be requested.
            binding.tvGetCode.setClickable(true);
            binding.tvGetCode.setText(getString(R.string.code_re_get));
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.getVerify));
            mTime.cancel();
        }
    }

    /**
     * Cleared in onDestroy once cancelled.
     */
    private SmsCodeCountDownTimer mTime;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep writing to the binding after
        // the activity is gone.
        if (mTime != null) {
            mTime.cancel();
            mTime = null;
        }
    }


    @Override
    public void getVerifyCodeResult(String str) {
        // Only an exact "success" moves on; any other string is shown to the user as the error
        // message.
        if (str.equals("success")) {
            Intent intent = new Intent(this, InputNewPhoneNumberActivity.class);
            startActivity(intent);
            // Finishing means back navigation from the next screen does not return to this step.
            finish();
        } else {
            T.showShortNormal(str);
        }
    }

    @Override
    public void getSmsCodeResult(String str) {
        if (str.equals("success")) {
            T.showShortNormal(getString(R.string.send_success));
        } else {
            T.showShortNormal(str);
        }
    }

    @Override
    public void changePhoneSuccess() {

    }

    @Override
    public void changePhoneFailure(String str) {

    }


    @Override
    public void showDialog() {
        // The isShowing check keeps a second show call from stacking the dialog.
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
