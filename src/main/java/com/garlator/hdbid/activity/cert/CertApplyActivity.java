/*
 * Gets a certificate for one unit, whose code and name arrive as intent extras. initializeData
 * checks once whether a certificate for the unit code is already stored. That check hides or fills
 * the mail field and picks the path certApply takes later: renewal through
 * CertUtil.downloadUpdateCerVerifyPin with the stored serial number, or a first download through
 * CertUtil.downloadCertSetPin with the typed mail address. On return code 0 the message is shown
 * and the screen closes; on any other code the message is shown and the screen stays for another
 * try.
 */
package com.garlator.hdbid.activity.cert;

import android.view.View;

import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.databinding.ActivityCertApplyBinding;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.T;

/**
 *
 *   归属模块 : cert
 *   描述    : 证书下载（申请或更新单位证书）
 *
 * */
public class CertApplyActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCertApplyBinding binding;

    private String mUnitCode;
    private String mUnitName;

    /**
     * A certificate already stored for the unit is renewed (PIN check, then /cert/update);
     * otherwise a new one is applied for (set PIN, then /cert/download with the mail address).
     */
    private boolean mCertExist;

    @Override
    public void setContentView() {
        binding = ActivityCertApplyBinding.inflate(getLayoutInflater(), body, true);
    }

    @Override
    public void initializeViews() {
        showTitle("证书申请");
        binding.certApplySubmitTv.setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        mUnitCode = getIntent().getStringExtra("unitCode");
        mUnitName = getIntent().getStringExtra("unitName");
        // Checked only once; certApply relies on this value and does not ask CertUtil again.
        mCertExist = CertUtil.isCertExist(mUnitCode);
        if (mCertExist) {
            binding.certMailAddressLl.setVisibility(View.GONE);
        } else {
            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            // This is only a prefill; the user can edit it, and certApply reads the field, not
            // UserInfo.
            if (userInfo != null && userInfo.getMailAddress() != null) {
                binding.certMailAddressEt.setText(userInfo.getMailAddress());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a second tap within ButtonUtil's window, so one press cannot start two
        // downloads.
        if (ButtonUtil.isFastDoubleClick(v.getId()))
            return;
        if (v.getId() == binding.certApplySubmitTv.getId()) {
            certApply();
        }
    }

    private void certApply() {
        BaseCallBack callBack = new BaseCallBack() {
            @Override
            public void onResult(Integer returnCode, String returnMsg) {
                if (returnCode != 0) {
                    T.showShort(returnMsg);
                    return;
                }
                T.showShort(returnMsg);
                finishActivity();
            }
        };
        // CertUtil asks for the PIN itself, so no loading dialog is shown over it.
        if (mCertExist) {
            CertUtil.downloadUpdateCerVerifyPin(this, mUnitName, mUnitCode, CertUtil.getCertSn(mUnitCode), callBack);
        } else {
            // Surrounding spaces are trimmed, and the text is passed on even when it is empty.
            String mailAddress = binding.certMailAddressEt.getText().toString().trim();
            CertUtil.downloadCertSetPin(this, mUnitCode, mUnitName, mailAddress, callBack);
        }
    }
}
