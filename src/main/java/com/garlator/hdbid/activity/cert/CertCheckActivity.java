/*
 * Lets a reviewer approve or reject a unit user's certificate application, whose details arrive as
 * intent extras. Agree sends type "2" with an empty reason. Refuse opens an InputDialog, and a
 * non-empty reason sends type "3". Both go through unitCertCheck, which calls UnitService and
 * closes the screen on success.
 */
package com.garlator.hdbid.activity.cert;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.InputDialog;

// 证书审核
public class CertCheckActivity extends BaseActivity implements OnClickListener {
    private TextView mUserNameTV;
    private TextView mUnitNameTV;
    private TextView mReasonTV;

    /**
     * Defaults to 0 when "logId" is missing; it is sent with mUnitCode to identify the application
     * being reviewed.
     */
    private Integer mLogId;
    private String mUnitCode;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cert_check);
    }

    @Override
    public void initializeViews() {
        showTitle("证书申请审核");
        mUserNameTV = findViewById(R.id.cert_check_user_name_tv);
        mUnitNameTV = findViewById(R.id.cert_check_unit_name_tv);
        mReasonTV = findViewById(R.id.cert_check_reason_tv);
        findViewById(R.id.cert_check_agree_btn).setOnClickListener(this);
        findViewById(R.id.cert_check_refuse_btn).setOnClickListener(this);
    }

    @Override
    public void initializeData() {
        Intent intent = getIntent();
        mLogId = intent.getIntExtra("logId", 0);
        mUnitCode = intent.getStringExtra("unitCode");
        String userName = intent.getStringExtra("userName");
        String unitName = intent.getStringExtra("unitName");
        String reason = intent.getStringExtra("reason");
        mUserNameTV.setText(userName);
        mUnitNameTV.setText(unitName);
        mReasonTV.setText(reason);
    }

    @Override
    public void onClick(View view) {
        if (ButtonUtil.isFastDoubleClick(view.getId()))
            return;
        if (view.getId() == R.id.cert_check_agree_btn) {
            // "2" is the approval code; no reason goes with an approval.
            unitCertCheck(String.valueOf(2), "");
        } else if (view.getId() == R.id.cert_check_refuse_btn) {
            refuseReason();
        }
    }

    private void refuseReason() {
        // Each call builds a new InputDialog, so a retry after an empty reason starts from a fresh
        // dialog.
        InputDialog inputDialog = new InputDialog(this).builder();
        inputDialog.setTitle("拒绝原因").setInputType(false)
                .setHint("请简洁说明拒绝原因")
                .setPositiveButton(getString(R.string.app_ok), view -> confirmRefuseReason(inputDialog, view))
                .setNegativeButton(getString(R.string.app_cancel), view -> {
                }).show();


    }

    private void confirmRefuseReason(InputDialog inputDialog, View view) {
        String text = inputDialog.getText();
        // An empty reason shows a toast and reopens the dialog instead of sending a rejection
        // without text.
        if (TextUtils.isEmpty(text)) {
            T.showShort(getApplicationContext(), "请填写拒绝原因");
            refuseReason();
            return;
        }
        // "3" is the rejection code, sent with the typed reason.
        unitCertCheck(String.valueOf(3), text);
    }

    // 审核证书
    private void unitCertCheck(final String type, String reason) {
        startLoading();
        UnitService.unitUserCertCheck(mLogId, mUnitCode, type, reason, new BaseCallBack() {
            @Override
            public void onResult(Integer returnCode, String returnMsg) {
                stopLoading();
                // On failure the server message is shown and the screen stays open so the reviewer
                // can try again.
                if (returnCode != 0) {
                    T.showShort(returnMsg);
                    return;
                }
                // Any type other than "2", which here can only be "3", is reported as a rejection
                // before the screen closes.
                if (type.equals(String.valueOf(2))) {
                    T.showShort("审核通过");
                } else {
                    T.showShort("审核拒绝");
                }
                finishActivity();
            }
        });
    }

}
