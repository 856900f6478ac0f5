/*
 * Lets the signed-in user replace the phone number shown from the cached user info with a new
 * number confirmed by an SMS code. Tapping the code button validates the new number, starts a
 * 60-second countdown that locks that button, and asks the SMS service to send a code. Tapping the
 * change button validates the number and code and submits them. On success the cached user info
 * takes the new phone and the screen closes. The countdown timer is shared state, cleared by its
 * own onFinish or by onDestroy.
 */
package com.garlator.hdbid.activity.mine;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.SmsService;
import com.garlator.hdbid.service.UserService;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.ValidateUtil;

// 更换手机号界面
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cached user info loaded in initializeData; the change callback writes the new phone into
     * this same object and stores it back through UserMgr.
     */
    private UserInfo mUserInfo;

    public TextView mOldPhoneTv;
    public EditText mNewPhoneEt;

    public Button mNewPhoneCodeBtn;
    public EditText mNewCodeEt;

    /**
     * The running countdown, or null when none is running; onFinish and onDestroy both cancel and
     * clear it.
     */
    private ResendCodeTimer newTime;

    /**
     * Number captured when a code was last requested; getMsgCode reads the text field again
     * instead of this value.
     */
    private String mMsgPhone;

    public ProgressDialog mProgressDlg;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_change_phone);
    }
    @Override
    public void initializeViews() {
        showTitle(getString(R.string.mine_change_phone));

        mOldPhoneTv = findViewById(R.id.old_phone_tv);

        mNewPhoneEt = findViewById(R.id.new_phone_et);

        mNewCodeEt = findViewById(R.id.new_code_et);

        mNewPhoneCodeBtn = findViewById(R.id.new_phone_code_btn);
        mNewPhoneCodeBtn.setOnClickListener(this);

        findViewById(R.id.change_phone_btn).setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        mUserInfo = UserMgr.getInstance().getUserInfo();
        if (mUserInfo != null) {
            mOldPhoneTv.setText(mUserInfo.getPhone());
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled, including clicks that fall to the
        // default branch.
        AppUtil.hideKeyBoard(this);

        switch (v.getId()) {
            case R.id.new_phone_code_btn:
                mMsgPhone = mNewPhoneEt.getText().toString();
                // An empty field gets its own prompt before format validation, so the user sees
                // the enter-a-number tip rather than a format error.
                if (mMsgPhone.equals("")) {
                    T.showShort(getApplicationContext(), getString(R.string.mine_phone_new_tip));
                    return;
                }
                if (!ValidateUtil.validateMobile(mMsgPhone)) {
                    T.showShort(getApplicationContext(), getString(R.string.mine_phone_error));
                    return;
                }

                // 60 秒倒计时，每秒刷新一次
                newTime = new ResendCodeTimer(60000L, 1000L);
                // The timer starts before the request, so the button locks at once; a failed send
                // does not reset the countdown.
                newTime.start();
                getMsgCode();
                break;
            // Checks run in order: empty number, number format, empty code. The first failure
            // shows a toast and nothing is submitted; the code's format is not checked here.
            case R.id.change_phone_btn: {
                String newPhone = mNewPhoneEt.getText().toString();
                String newPhoneCode = mNewCodeEt.getText().toString();

                if (newPhone.equals("")) {
                    T.showShort(getApplicationContext(), getString(R.string.mine_phone_new_tip));
                    return;
                }
                if (!ValidateUtil.validateMobile(newPhone)) {
                    T.showShort(getApplicationContext(), getString(R.string.mine_phone_error));
                    return;
                }
                if (newPhoneCode.equals("")) {
                    T.showShort(getApplicationContext(), getString(R.string.mine_phone_code_new_tip));
                    return;
                }

                userChangePhone(newPhone, newPhoneCode);
            }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick or onFinish calls from touching the button after the
        // activity is gone.
        if (newTime != null) {
            newTime.cancel();
            newTime = null;
        }
    }

    /**
     * Inner, non-static timer so its callbacks can reach the enclosing activity's button, strings
     * and colors.
     */
    public class ResendCodeTimer extends CountDownTimer {

        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables and greys the button, so it cannot request another code while
            // counting down.
            mNewPhoneCodeBtn.setClickable(false);
            mNewPhoneCodeBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_gray));
            // With 42,300 ms left, integer division gives 42, so the label reads the re-get text
            // followed by "(42)".
            mNewPhoneCodeBtn.setText(getString(R.string.mine_code_re_get) + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            mNewPhoneCodeBtn.setClickable(true);
            mNewPhoneCodeBtn.setText(getString(R.string.mine_code_re_get));
            mNewPhoneCodeBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.font_main));

            // Clearing the field records that no countdown is running, so onDestroy has nothing to
            // cancel.
            newTime.cancel();
            newTime = null;
        }
    }

    // 获取手机验证码
    private void getMsgCode() {
        // Sends to whatever the new-number field holds at call time, which is the number just
        // validated in onClick. A result code of 0 shows a success toast; any other code shows the
        // service message.
        SmsService.sendSmsCode(mNewPhoneEt.getText().toString(), "4", new BaseCallBack() {
            @Override
            public void onResult(Integer code, String msg) {
                if (code == 0) {
                    T.showShort(ChangePhoneActivity.this, "短信验证码发送成功");
                }else {
                    T.showShort(ChangePhoneActivity.this, "短信验证码发送失败，错误描述：" + msg);
                }
            }
        });
    }

    // 更换手机号
    private void userChangePhone(final String phone, String code) {
        // The progress dialog stays up until the callback dismisses it, whatever result comes
        // back.
        mProgressDlg = ProgressDialog.show(this, "", getString(R.string.app_network_getting), true);
        UserService.changePhone(phone, code, new BaseCallBack() {
            @Override
            public void onResult(Integer code, String msg) {
                mProgressDlg.dismiss();
                if (code == 0) {
                    // Uses the phone parameter, not the field's current text, so edits made while
                    // the request was pending do not reach the cache.
                    mUserInfo.setPhone(phone);
                    UserMgr.getInstance().setUserInfo(mUserInfo);
                    T.showShort(getApplicationContext(), getString(R.string.mine_phone_success));
                    finishActivity();
                }else {
                    // On failure the screen stays open with its inputs, so the user can try again.
                    T.showShort(getApplicationContext(), getString(R.string.mine_phone_failed) + "错误描述：" + msg);
                }
            }
        });
    }

}
