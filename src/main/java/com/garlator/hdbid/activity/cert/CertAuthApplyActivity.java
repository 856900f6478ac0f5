/*
 * Sends a request to use a unit's certificate, which a unit administrator must approve. The unit
 * code, unit name, administrator name and user type come as intent extras. A typed reason is
 * required before CertService.certApplyRequest is called, and a loading indicator stays up until
 * its callback. On return code 0 the screen confirms and closes; otherwise the server message is
 * shown and the screen stays.
 */
package com.garlator.hdbid.activity.cert;

import android.text.TextUtils;
import android.view.View;

import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.databinding.ActivityCertAuthApplyBinding;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;

/**
 *
 *   归属模块 : cert
 *   描述    : 证书使用授权申请（提交单位管理员审核）
 *
 * */
public class CertAuthApplyActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCertAuthApplyBinding binding;

    private String mUnitCode;
    private Integer mUserType;

    @Override
    public void setContentView() {
        binding = ActivityCertAuthApplyBinding.inflate(getLayoutInflater(), body, true);
    }

    @Override
    public void initializeViews() {
        showTitle("证书授权申请");
        binding.certAuthApplySubmitTv.setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        mUnitCode = getIntent().getStringExtra("unitCode");
        // A missing extra gives 2, and the value is sent unchanged as the request's user type.
        mUserType = getIntent().getIntExtra("userType", 2);
        String adminName = getIntent().getStringExtra("adminName");
        binding.certAuthApplyUnitTv.setText(getIntent().getStringExtra("unitName"));
        binding.certAuthApplyAdminTv.setText(adminName);
        // A null admin name becomes an empty string here, so the tip never shows the word null.
        binding.certAuthApplyTipTv.setText("申请提交后，需单位管理员" + (adminName == null ? "" : adminName) + "审核通过方可申请证书");
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtil.isFastDoubleClick(v.getId()))
            return;
        if (v.getId() == binding.certAuthApplySubmitTv.getId()) {
            certApplyRequest();
        }
    }

    private void certApplyRequest() {
        String reason = binding.certAuthApplyReasonEt.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            T.showShort("请填写申请原因");
            return;
        }
        hideKeyBoard();
        startLoading();
        CertService.certApplyRequest(mUnitCode, mUserType, reason, new BaseCallBack() {
            @Override
            public void onResult(Integer returnCode, String returnMsg) {
                // Loading stops before the code is checked, so both outcomes clear it.
                stopLoading();
                if (returnCode != 0) {
                    T.showShort(returnMsg);
                    return;
                }
                T.showShort("申请已提交，请等待管理员审核");
                finishActivity();
            }
        });
    }
}
