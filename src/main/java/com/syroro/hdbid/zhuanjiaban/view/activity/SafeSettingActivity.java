/*
 * Shows the user's name and masked phone number, and toggles the fingerprint lock only after a
 * fingerprint check passes. Tapping the switch on a device with an enrolled fingerprint starts
 * identification with up to MAX_AVAILABLE_TIMES attempts and opens a prompt; every identify
 * callback closes that prompt. On a match, the presenter is called with "1" when the lock is
 * currently on and "0" when it is off. Its success callback, fingerprintStatusChangeSuccess, then
 * flips the stored flag and the switch image. SPManager's finger lock flag is the shared state
 * read by initViews, the click handler and both callbacks. onDestroy cancels any identification
 * still running.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.SafeSettingContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivitySafeSettingBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.SafeSettingPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.PhoneNumberUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.syroro.hdbid.zhuanjiaban.widget.finger.FingerprintIdentify;
import com.syroro.hdbid.zhuanjiaban.widget.finger.base.BaseFingerprint;

public class SafeSettingActivity extends BaseActivity implements SafeSettingContract.ISafeSettingView, View.OnClickListener {
    public ActivitySafeSettingBinding binding;
    private TextView title;
    @InjectPresenter
    private SafeSettingPresenter safeSettingPresenter;
    private ImageView iv_back;
    private LoadDialog mLoadDlg = null;
    private UserInfo mUserInfo = null;


    /**
     * 最大可使用次数
     */
    private static final int MAX_AVAILABLE_TIMES = 3;
    /**
     * 指纹相关对象
     */
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Non-null while the fingerprint prompt is open. Callbacks dismiss it and set it to null.
     */
    private AlertDialog mAlertDialog;


    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivitySafeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        mUserInfo = SPManager.getUserInfo();
        if (mUserInfo != null) {
            binding.tvSafeSettingName.setText(mUserInfo.username);
            binding.tvSafeSettingMobile.setText(PhoneNumberUtil.maskPhoneNumber(mUserInfo.phoneNumber));
        }
    }

    @Override
    public void initViews() {
        mFingerprintIdentify = new FingerprintIdentify(this, null);
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("安全设置");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnSafeSetting.setOnClickListener(this);
        // The switch image mirrors the stored flag when the screen opens; it changes later only in
        // fingerprintStatusChangeSuccess.
        Boolean lockStatus = SPManager.getFingerLockStatus();
        if (lockStatus) {
            binding.btnSafeSetting.setBackgroundResource(R.mipmap.switch_on);
        } else {
            binding.btnSafeSetting.setBackgroundResource(R.mipmap.switch_off);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_safe_setting: //指纹设置开关
                onFingerBtnClick();
                break;
        }

    }

    /**
     * 点击指纹开关按钮
     */
    private void onFingerBtnClick() {
        // Identification starts before mAlertDialog is assigned, so each callback null-checks the
        // field before dismissing it.
        if (mFingerprintIdentify.isRegisteredFingerprint()) { //已注册指纹
            // 开始指纹验证
            startFinger();
            // The prompt text follows the current state: the close tip when the lock is on, the
            // open tip when it is off.
            Boolean lockStatus = SPManager.getFingerLockStatus();
            mAlertDialog = new AlertDialog(SafeSettingActivity.this)
                    .builder()
                    .setImage(R.mipmap.icon_finger)
                    .setMessage(getString(lockStatus ? R.string.finger_close_tip : R.string.finger_open_tip))
                    .setPositiveButton(getString(R.string.app_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's single button cancels the pending identification.
                            mFingerprintIdentify.cancelIdentify();
                        }
                    });
            mAlertDialog.show();
        } else {
            T.showShortNormal(getString(R.string.finger_set_tip));
        }
    }


    //开始指纹验证
    private void startFinger() {
        // MAX_AVAILABLE_TIMES (3) is the attempt limit handed to the fingerprint library.
        mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                // The value sent reflects the current state, not the target: "1" when the lock is
                // on now, "0" when it is off. The stored flag is not changed here but in
                // fingerprintStatusChangeSuccess.
                Boolean lockStatus = SPManager.getFingerLockStatus();
                if (lockStatus) {
                    safeSettingPresenter.fingerprintStatus("1");
                } else {
                    safeSettingPresenter.fingerprintStatus("0");
                }


            }

            @Override
            public void onNotMatch(int availableTimes) {
                // A single mismatch closes the prompt, so each tap of the switch gives one
                // verification round from the user's side.
                T.showShortNormal(getString(R.string.finger_not_match));
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // Closes the prompt; the user taps the switch again to retry.
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                // isDeviceLocked chooses between the lock-out message and the plain not-matched
                // message.
                T.showShortNormal(isDeviceLocked ? "指纹验证失败次数已达上限,请稍后重试！" : getString(R.string.finger_not_match));
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // 调用startIdentify失败，因为设备被暂时锁定
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                T.showShortNormal("指纹验证失败次数已达上限,请稍后重试！");
            }
        });
    }


    @Override
    public void fingerStatusChangeSuccess() {
        T.showShortNormal("指纹设置成功");
        // The flag is flipped only after the presenter reports success. On becomes the off image
        // with false; off becomes the on image with true. A failed request leaves both the flag
        // and the image unchanged.
        Boolean lockStatus = SPManager.getFingerLockStatus();
        if (lockStatus) {
            binding.btnSafeSetting.setBackgroundResource(R.mipmap.switch_off);
            SPManager.setFingerLockStatus(false);
        } else {
            binding.btnSafeSetting.setBackgroundResource(R.mipmap.switch_on);
            SPManager.setFingerLockStatus(true);
        }
    }

    @Override
    public void fingerStatusFailure(String errMsg) {
        // The presenter's error text is shown as is, and the switch keeps its previous state.
        T.showShortNormal(errMsg);
    }


    @Override
    public void showDialog() {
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
    protected void onDestroy() {
        // Stops identification so no callback can run after the screen and its dialogs are gone.
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
        }
        super.onDestroy();
    }
}
