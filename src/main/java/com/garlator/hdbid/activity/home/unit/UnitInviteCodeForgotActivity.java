/*
 * Lets the user ask for an enterprise invite code to be sent again by submitting a business
 * license code. initializeData pre-fills and locks the input when a non-empty "unitLicense" extra
 * arrives, and relies on initializeViews having already set mUnitLicenseET. A button tap passes a
 * double-click guard, a login check and a non-empty check, then calls
 * UnitService.forgetUnitInviteCode with the loading indicator shown. On success the screen shows a
 * toast and closes; otherwise it shows the server message.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;

/**
 * 功能：获取邀请码
 */
public class UnitInviteCodeForgotActivity extends BaseActivity implements View.OnClickListener
{
    private EditText mUnitLicenseET;

    private String   mUnitLicense;

    //--------------------------------------------------------------
    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_unit_invite_code_forgot);
    }

    @Override
    public void initializeViews()
    {
        showTitle("获取邀请码");
        mUnitLicenseET = findViewById(R.id.unit_invite_unit_code_et);

        // The container is registered only so a tap on it reaches onClick, which hides the
        // keyboard and then does nothing further for this id.
        findViewById(R.id.unit_invite_code_ll).setOnClickListener(this);
        findViewById(R.id.unit_invite_code_btn).setOnClickListener(this);
    }

    @Override
    public void initializeData()
    {
        Intent intent = this.getIntent();
        mUnitLicense = intent.getStringExtra("unitLicense");

        // A null or empty extra leaves the field editable. UnitJoinActivity sends "" when it has
        // no license, which takes this path.
        if(mUnitLicense != null && mUnitLicense.length() != 0)
        {
            mUnitLicenseET.setText(mUnitLicense);
            // Disabled so the license handed over by the caller cannot be edited before
            // submission.
            mUnitLicenseET.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Runs before the double-click guard, so every tap, including one on the container,
        // dismisses the keyboard.
        hideKeyBoard();

        if(ButtonUtil.isFastDoubleClick(v.getId()))
        {
            return;
        }

        if(v.getId() == R.id.unit_invite_code_btn)
        {
            if(!AppUtil.isLoginWithAuth(this))
            {
                return;
            }

            String unitLicense = mUnitLicenseET.getText().toString();
            // Only an empty string is rejected; input made only of spaces is not trimmed and is
            // sent as is.
            if(unitLicense.isEmpty())
            {
                T.showShort("请输入企业营业执照编码");
                return;
            }

            forgetInviteCode(unitLicense);
        }
    }

    //--------------------------------------------------------------
    private void forgetInviteCode(String unitLicense)
    {
        startLoading();

        UnitService.forgetUnitInviteCode(unitLicense, new BaseCallBack()
        {
            @Override
            public void onResult(Integer code, String msg)
            {
                // Called first in the callback so the indicator started in forgetInviteCode is
                // cleared on both success and failure.
                stopLoading();

                // Code 0 is the only success value; any other code shows the server's message and
                // keeps the screen open for another try.
                if(code == 0)
                {
                    T.showShort("邀请码已短信发送，请注意查收");
                    UnitInviteCodeForgotActivity.this.finish();
                }
                else
                {
                    T.showShort(msg);
                }
            }
        });
    }
}
