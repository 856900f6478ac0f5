/*
 * Takes an invite code and, depending on the enterprise role and status the server reports for it,
 * either joins the user to an enterprise or opens the create-enterprise screen. The "userType",
 * "unitCode" and "unitLicense" extras set the title and button text, limit which enterprise an
 * invite code may belong to, and are passed on to the forgot-code screen. checkUser validates the
 * code through UnitService.unitInviteCodeCheck. Admins of a not-activated enterprise go to
 * toCreateUnit, which fetches a resource URL and starts UnitCreateActivity. Members who have not
 * joined go to joinUnit. The loading indicator started in checkUser is stopped on every exit path,
 * either in the check callback or in joinUnit's callback.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.ResourceResponse;
import com.garlator.hdbid.bean.response.UnitCodeCheckResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.service.UtilService;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.SuccessAlertDialog;

/**
 * 功能：加入或创建单位企业
 */
public class UnitJoinActivity extends BaseActivity implements View.OnClickListener
{
    private EditText mInviteCodeEt;
    private Button mOkBtn;

    private Integer mUserType;
    private String mUnitCode;
    private String mUnitLicense;

    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_unit_join);
    }

    @Override
    public void initializeViews()
    {
        mInviteCodeEt = findViewById(R.id.join_unit_invite_code_et);
        mOkBtn = findViewById(R.id.join_unit_btn);
        this.findViewById(R.id.join_unit_ll).setOnClickListener(this);
        this.findViewById(R.id.join_unit_btn).setOnClickListener(this);
        this.findViewById(R.id.join_unit_forget_code_btn).setOnClickListener(this);

        Intent intent = this.getIntent();
        // Defaults to 0 when the extra is absent. UnitListActivity's add icon sends 0 explicitly,
        // which selects the combined "join or create" title below.
        mUserType = intent.getIntExtra("userType", 0);
        mUnitCode = intent.getStringExtra("unitCode");
        mUnitLicense = intent.getStringExtra("unitLicense");

        // 1 labels the screen and button "create enterprise", 2 "join enterprise", and any other
        // value, such as the default 0, "join or create enterprise".
        if(mUserType == 1)
        {
            showTitle("创建企业");
            mOkBtn.setText("创建企业");
        }
        else if(mUserType == 2)
        {
            showTitle("加入企业");
            mOkBtn.setText("加入企业");
        }
        else
        {
            showTitle("加入或创建企业");
            mOkBtn.setText("加入或创建企业");
        }
    }

    @Override
    public void initializeData()
    {
    }

    @Override
    public void onClick(View v)
    {
        hideKeyBoard();

        if(ButtonUtil.isFastDoubleClick(v.getId()))
        {
            return;
        }

        // Unlike the forgot-code screen, the login check here runs for every click, including taps
        // on the container layout.
        if(!AppUtil.isLoginWithAuth(this))
        {
            return;
        }

        if(v.getId() == R.id.join_unit_btn)
        {
            checkUser();
        }
        else if(v.getId() == R.id.join_unit_forget_code_btn)
        {
            Intent intent = new Intent(this, UnitInviteCodeForgotActivity.class);
            // A null license becomes "" so the forgot-code screen sees an empty value and leaves
            // its field editable.
            intent.putExtra("unitLicense", mUnitLicense == null ? "" : mUnitLicense);
            startActivity(intent);
        }
    }

    //--------------------------------------------------------------
    /** 检查邀请码 */
    private void checkUser()
    {
        final String inviteCode = mInviteCodeEt.getText().toString();
        // Only an empty string is rejected; the code is not trimmed before it is sent for
        // checking.
        if(inviteCode.length() <= 0)
        {
            T.showShort("请输入邀请码");
            return;
        }

        startLoading();

        // 校验邀请码
        UnitService.unitInviteCodeCheck(inviteCode, new BaseValueCallBack()
        {
            @Override
            public void onResult(Integer code, String msg, Object value)
            {
                // Any non-zero code is a failure: the indicator is stopped and the server's
                // message shown, and no later branch runs.
                if(code != 0)
                {
                    stopLoading();
                    T.showShort(msg);
                    return;
                }

                // 校验成功
                UnitCodeCheckResponse.CheckData checkData = (UnitCodeCheckResponse.CheckData)value;
                // Each early return below first calls stopLoading, because only the member join
                // path keeps the indicator on after this callback.
                if(checkData == null)
                {
                    stopLoading();
                    T.showShort("服务返回数据为空");
                    return;
                }

                UserMgr.getInstance().getUserInfo();
                UnitCodeCheckResponse.User user = checkData.getUser();
                // A missing user object is reported as the invite code's enterprise user not
                // matching the logged-in account.
                if(user == null)
                {
                    stopLoading();
                    T.showShort("邀请码企业用户和账号用户不匹配");
                    return;
                }

                UnitCodeCheckResponse.Enterprise enterprise = checkData.getEnterprise();
                if(enterprise == null)
                {
                    stopLoading();
                    T.showShort("服务返回数据为空");
                    return;
                }

                // The credit code is checked only when the caller supplied unitCode (a list item).
                // For example, a list item with code "A" and an invite code for enterprise "B" is
                // rejected. From the add icon no unitCode is sent, so any enterprise passes.
                if(mUnitCode != null && mUnitCode.length() != 0 && !mUnitCode.equals(enterprise.getUniCreditCode()))
                {
                    stopLoading();
                    T.showShort("企业信息和邀请码信息不匹配");
                    return;
                }

                // Per the inline comments, role 1 is an admin. The indicator is stopped before
                // branching, so the resource request in toCreateUnit runs without it. Active (2)
                // and expired (4) both give the same "already created" toast.
                if(enterprise.getUserRole() == 1)
                {
                    // 管理员
                    stopLoading();

                    if(enterprise.getActiveStatus() == 1)
                    {
                        // 未激活
                        toCreateUnit(user, enterprise, inviteCode);
                    }
                    else if(enterprise.getActiveStatus() == 2)
                    {
                        // 已激活
                        T.showShort("企业已经创建");
                    }
                    else if(enterprise.getActiveStatus() == 3)
                    {
                        // 审核中
                        T.showShort(getString(R.string.tip_wait_for_audit));
                    }
                    else if(enterprise.getActiveStatus() == 4)
                    {
                        // 已失效
                        T.showShort("企业已经创建");
                    }
                    else
                    {
                        // Any other value is echoed in brackets, e.g. status 5 shows "未知创建状态[5]".
                        T.showShort("未知创建状态[" + enterprise.getActiveStatus() + "]");
                    }
                }
                else if(enterprise.getUserRole() == 2)
                {
                    // 普通成员
                    if(enterprise.getAddStatus() == 1)
                    {
                        // 未加入
                        joinUnit(enterprise.getUniCreditCode(), inviteCode);
                    }
                    else if(enterprise.getAddStatus() == 2)
                    {
                        // 已加入
                        stopLoading();
                        // Member already in the enterprise: no request is made, so the indicator
                        // is stopped here.
                        T.showShort("已经加入企业");
                    }
                    else
                    {
                        // An add status other than 1 or 2 is shown in brackets, like the unknown
                        // create status above.
                        stopLoading();
                        T.showShort("未知加入状态[" + enterprise.getAddStatus() + "]");
                    }
                }
                else
                {
                    // Roles other than 1 (admin) and 2 (member) end the flow with the role echoed
                    // in brackets.
                    stopLoading();
                    T.showShort("未知用户类型[" + enterprise.getUserRole() + "]");
                }
            }
        });
    }

    //--------------------------------------------------------------
    /** 加入单位 */
    private void joinUnit(String unitCode, final String inviteCode)
    {
        // The indicator started in checkUser stays on through this request and is stopped at the
        // top of the callback.
        UnitService.joinUnit(unitCode, inviteCode, new BaseCallBack()
        {
            @Override
            public void onResult(Integer code, String msg)
            {
                stopLoading();

                // On success UnitMgr's cached unit list is cleared, and UnitListActivity fetches
                // its list through UnitMgr every time it resumes.
                if(code == 0)
                {
                    // 清除缓存
                    UnitMgr.getInstance().clearUnitList();

                    SuccessAlertDialog dialog = new SuccessAlertDialog(UnitJoinActivity.this, "您加入企业成功", new SuccessAlertDialog.CommonDialogCallBack()
                    {
                        @Override
                        public void onResult(boolean ok)
                        {
                            // The dialog's ok flag is ignored; any result closes this screen.
                            finishActivity();
                        }
                    });
                    dialog.show();
                }
                else
                {
                    T.showShort(msg);
                }
            }
        });
    }

    //------------------------------------------------------------------
    private void toCreateUnit(final UnitCodeCheckResponse.User user, final UnitCodeCheckResponse.Enterprise enterprise, final String inviteCode)
    {
        // Failures below only show a toast and leave this screen open for another attempt; the
        // indicator was already stopped by the caller.
        UtilService.getResourceUrl("0", new BaseValueCallBack()
        {
            @Override
            public void onResult(Integer code, String msg, Object value)
            {
                if(code != 0)
                {
                    T.showShort(msg);
                    return;
                }

                ResourceResponse.ResourceData resourceData= (ResourceResponse.ResourceData)value;
                if(resourceData == null)
                {
                    T.showShort("获取资源失败");
                    return;
                }

                // The ID card picture references are kept on the AppMgr singleton rather than put
                // into the intent.
                AppMgr.getInstance().setAuthContactIdFront(user.getIdPictureFront());
                AppMgr.getInstance().setAuthContactIdBack(user.getIdPictureFrontBack());

                // The create screen receives the enterprise fields from the check response, the
                // invite code, and the template URL taken from the resource data's book URL.
                Intent intent = new Intent(UnitJoinActivity.this, UnitCreateActivity.class);
                intent.putExtra("unitName", enterprise.getEntName());
                intent.putExtra("unitCode", enterprise.getUniCreditCode());
                intent.putExtra("unitLicenseCode", enterprise.getBusLicenseCode());
                intent.putExtra("unitType", enterprise.getEntType());
                intent.putExtra("unitAddress", enterprise.getAddress());
                intent.putExtra("inviteCode", inviteCode);
                intent.putExtra("templateUrl", resourceData.getBookUrl());
                UnitJoinActivity.this.startActivity(intent);

                // Finished after starting the create screen, so going back from it skips this
                // screen.
                UnitJoinActivity.this.finish();
            }
        });
    }
}
