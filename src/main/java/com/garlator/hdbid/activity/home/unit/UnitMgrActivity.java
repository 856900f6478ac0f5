/*
 * Presents a unit's management menu and sends each entry to its own screen. The certificate entry
 * runs a chain of server checks before it picks where to go. initializeViews copies the unit
 * details from the launching Intent into fields, initializeData builds the menu from the user
 * type, and onItemClick dispatches on the label of the tapped row. The certificate path runs
 * getCertStatus, then applyCertAuth, whose result code may lead on to getCertPayStatus and then
 * certBuy. Each step is an asynchronous callback that ends in a toast, a dialog or a new activity,
 * and the loading indicator is often started in one step and stopped in a later one.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.cert.CertApplyActivity;
import com.garlator.hdbid.activity.cert.CertAuthApplyActivity;
import com.garlator.hdbid.activity.cert.CertBuyActivity;
import com.garlator.hdbid.activity.cert.CertDetailActivity;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.adapter.UnitMgrAdapter;
import com.garlator.hdbid.bean.response.ApplyCertAuthResponse;
import com.garlator.hdbid.bean.response.CertPriceResponse;
import com.garlator.hdbid.bean.response.CertStatusResponse;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.model.ActivityMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class UnitMgrActivity extends BaseActivity implements OnItemClickListener {
    /**
     * These labels are both the list items and the switch case keys, so onItemClick finds a tapped
     * row by its text; the four values must stay distinct or two entries would hit the same case.
     */
    private static final String UNIT_MGR_TYPE_USER = "人员管理";
    private static final String UNIT_MGR_TYPE_CERT = "证书管理";
    private static final String UNIT_MGR_TYPE_BILL = "发票管理";
    private static final String UNIT_MGR_TYPE_CHANGE = "信息变更";
    private RecyclerView mRecyclerView;
    private List<String> mList;
    private UnitMgrAdapter mAdapter;
    private String mUnitName;
    private String mUnitCode;
    private String mTaxNo;
    private String mAdminName;
    /**
     * Read from the Intent with a default of 2; only the value 1 gets the four-entry menu. It is
     * also forwarded to the certificate, authorization and purchase screens.
     */
    private Integer mUserType;
    /**
     * When true, the bill, user and certificate entries are refused with a toast, and only the
     * change entry still works.
     */
    private Boolean mIsUnitChange;

    @Override
    public void initializeViews() {
        showTitle("单位管理");
        mRecyclerView = findViewById(R.id.unit_mgr_recyclerview);
        // getStringExtra returns null for an absent key, so any missing unit extra stays null and
        // is passed on as null to every screen opened from here.
        Intent intent = getIntent();
        mUserType = intent.getIntExtra("userType", 2);
        mUnitName = intent.getStringExtra("unitName");
        mUnitCode = intent.getStringExtra("unitCode");
        mTaxNo = intent.getStringExtra("taxNo");
        mAdminName = intent.getStringExtra("adminName");
        mIsUnitChange = intent.getBooleanExtra("isUnitChange", false);
    }

    @Override
    public void initializeData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mList = new ArrayList<>();
        // Unboxes the Integer field. For example, userType 1 yields user, cert, bill and change
        // (four rows), while the default 2 or any other value yields only cert and change.
        if (mUserType == 1) {
            mList.add(UNIT_MGR_TYPE_USER);
            mList.add(UNIT_MGR_TYPE_CERT);
            mList.add(UNIT_MGR_TYPE_BILL);
            mList.add(UNIT_MGR_TYPE_CHANGE);
        } else {
            mList.add(UNIT_MGR_TYPE_CERT);
            mList.add(UNIT_MGR_TYPE_CHANGE);
        }

        // The adapter gets the same list that onItemClick indexes by position, so a row position
        // always maps to the label drawn in that row.
        mAdapter = new UnitMgrAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_unit_mgr);
        // Registers this screen under its local class name; onDestroy passes the same key to
        // closeActivity, so the two must stay paired.
        ActivityMgr.getInstance().putActivity(this.getLocalClassName(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityMgr.getInstance().closeActivity(this.getLocalClassName());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Drops a repeated tap on the same view id before any login check or network call can run
        // twice.
        if (ButtonUtil.isFastDoubleClick(view.getId()))
            return;
        if (!AppUtil.isLoginWithAuth(this)) {
            return;
        }
        // A String switch compares with equals; since the list holds only the four constants,
        // every position reaches one of the cases.
        switch (mList.get(position)) {
            case UNIT_MGR_TYPE_BILL:
                if (mIsUnitChange) {
                    T.showShort("请先完成企业信息变更");
                    return;
                }
                Intent billIntent = new Intent(this, UnitBillListActivity.class);
                billIntent.putExtra("unitCode", mUnitCode);
                startActivity(billIntent);
                break;
            case UNIT_MGR_TYPE_USER:
                if (mIsUnitChange) {
                    T.showShort("请先完成企业信息变更");
                    return;
                }
                Intent intent = new Intent(this, UnitUserListActivity.class);
                intent.putExtra("unitCode", mUnitCode);
                intent.putExtra("unitName", mUnitName);
                startActivity(intent);
                break;
            case UNIT_MGR_TYPE_CERT:
                if (mIsUnitChange) {
                    T.showShort("请先完成企业信息变更");
                    return;
                }
                // With no serial for this unit code, the flow goes straight to the authorization
                // request. With a serial, the server is asked for that certificate's status first.
                String certSn = CertUtil.getCertSn(mUnitCode);
                if (certSn == null || certSn.isEmpty()) {
                    applyCertAuth();
                } else {
                    startLoading();
                    CertService.getCertStatus(mUnitCode, certSn, new BaseValueCallBack() {
                        @Override
                        public void onResult(final Integer errorCode, String errorMsg, Object value) {
                            // The indicator stops before branching; applyCertAuth starts it again
                            // if that branch is taken.
                            stopLoading();
                            if (errorCode == 0) {
                                final CertStatusResponse.CertStatus certStatus = (CertStatusResponse.CertStatus) value;
                                if (null == certStatus) {
                                    T.showShort("服务返回数据为空");
                                    return;
                                }
                                // Only status 1 opens the certificate detail screen; every other
                                // status is sent back through the authorization request.
                                if (certStatus.getStatus() == 1) {
                                    Intent certIntent = new Intent(UnitMgrActivity.this, CertDetailActivity.class);
                                    certIntent.putExtra("unitCode", mUnitCode);
                                    certIntent.putExtra("userType", mUserType);
                                    certIntent.putExtra("unitName", mUnitName);
                                    certIntent.putExtra("taxNo", mTaxNo);
                                    startActivity(certIntent);
                                } else {
                                    applyCertAuth();
                                }
                            } else {
                                T.showShort(errorMsg);
                            }
                        }
                    });
                }
                break;
            case UNIT_MGR_TYPE_CHANGE:
                // This entry is not blocked by mIsUnitChange. The screen opens only after the user
                // confirms with the positive button, and the negative listener adds nothing to the
                // dialog's own handling.
                AlertDialog dialog = new AlertDialog(UnitMgrActivity.this).builder()
                        .setTitle("").setMessage("请确认是否已在示例电商平台完成信息变更？信息变更业务的信息审核时限为提交申请后的1-2个工作日，" +
                                "在信息审核期间这个企业将无法办理证书业务！").setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UnitMgrActivity.this, UnitChangeActivity.class);
                                intent.putExtra("unitCode", mUnitCode);
                                intent.putExtra("unitName", mUnitName);
                                intent.putExtra("taxNo", mTaxNo);
                                startActivity(intent);
                            }
                        });
                dialog.show();
                break;
        }
    }

    /**
     * Reached only from applyCertAuth's 1080 branch, which leaves the loading indicator running on
     * purpose; this callback is what stops it.
     */
    private void getCertPayStatus(final String unitCode) {
        OrderServer.getOrderPayStatus(unitCode, "1", new BaseValueCallBack() {
            @Override
            public void onResult(final Integer errorCode, String errorMsg, Object value) {
                stopLoading();
                if (errorCode == 0) {
                    final OrderPayStatusResponse.OrderPayStatus orderPayStatus = (OrderPayStatusResponse.OrderPayStatus) value;
                    if (null == orderPayStatus) {
                        T.showShort("服务返回数据为空");
                        return;
                    }
                    // Pay status 0 or 2 goes on to the price lookup and purchase, and 1 opens the
                    // apply screen. Any other value ends with only the indicator stopped and no
                    // message.
                    if (orderPayStatus.getPayStatus() == 0 || orderPayStatus.getPayStatus() == 2) {
                        certBuy(unitCode);
                    } else if (orderPayStatus.getPayStatus() == 1) {
                        Intent intent = new Intent(UnitMgrActivity.this, CertApplyActivity.class);
                        intent.putExtra("unitCode", mUnitCode);
                        intent.putExtra("unitName", mUnitName);
                        intent.putExtra("taxNo", mTaxNo);
                        startActivity(intent);
                    }
                } else {
                    T.showShort(errorMsg);
                }
            }
        });
    }

    /**
     * Starts its own loading indicator, because getCertPayStatus has already stopped the previous
     * one before calling here.
     */
    private void certBuy(final String unitCode) {
        startLoading();
        CertService.certPrice(unitCode, new BaseValueCallBack() {
            @Override
            public void onResult(final Integer errorCode, String errorMsg, Object value) {
                stopLoading();
                if (errorCode == 0) {
                    final CertPriceResponse.PriceInfo certPrice = (CertPriceResponse.PriceInfo) value;
                    if (null == certPrice) {
                        T.showShort("服务返回数据为空");
                        return;
                    }
                    Intent buyIntent = new Intent(UnitMgrActivity.this, CertBuyActivity.class);
                    buyIntent.putExtra("unitName", mUnitName);
                    // Uses the parameter rather than mUnitCode; the only shown caller passes
                    // mUnitCode, so both hold the same value.
                    buyIntent.putExtra("unitCode", unitCode);
                    buyIntent.putExtra("userType", mUserType);
                    // The price comes from this response alone; the purchase screen is opened in
                    // CERT_BUY_APPLY mode with it.
                    buyIntent.putExtra("certPrice", certPrice.getPrice());
                    buyIntent.putExtra("taxNo", mTaxNo);
                    buyIntent.putExtra("intoType", CertBuyActivity.CERT_BUY_APPLY);
                    startActivity(buyIntent);
                } else {
                    T.showShort(errorMsg);
                }
            }
        });
    }

    /**
     * Sends the unit code and user type. The AuthData sub-code is examined only when the outer
     * errCode is 0; a null body or a nonzero errCode ends in a toast.
     */
    private void applyCertAuth() {
        startLoading();
        CertService.applyCertAuth(mUnitCode, mUserType, new BaseValueCallBack() {
            @Override
            public void onResult(final Integer errCode, String errMsg, Object value) {
                if (errCode == 0) {
                    final ApplyCertAuthResponse.AuthData authData = (ApplyCertAuthResponse.AuthData) value;
                    if (authData != null) {
                        Integer subCode = authData.getCode();
                        // Unboxes the Integer sub-code. Every branch except 1080 stops the loading
                        // indicator itself before showing anything.
                        if (subCode == 0) {
                            stopLoading();
                            AlertDialog dialog = new AlertDialog(UnitMgrActivity.this).builder()
                                    .setTitle("").setMessage("是否现在激活证书").setNegativeButton("否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).setPositiveButton("是", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(UnitMgrActivity.this, CertApplyActivity.class);
                                            intent.putExtra("unitCode", mUnitCode);
                                            intent.putExtra("unitName", mUnitName);
                                            intent.putExtra("taxNo", mTaxNo);
                                            startActivity(intent);
                                        }
                                    });
                            dialog.show();
                        } else if (subCode == 1084) {
                            stopLoading();
                            AlertDialog dialog = new AlertDialog(UnitMgrActivity.this).builder()
                                    .setTitle("").setMessage("申请证书使用权限").setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(UnitMgrActivity.this, CertAuthApplyActivity.class);
                                            intent.putExtra("unitCode", mUnitCode);
                                            intent.putExtra("unitName", mUnitName);
                                            intent.putExtra("userType", mUserType);
                                            intent.putExtra("adminName", mAdminName);
                                            startActivity(intent);
                                        }
                                    });
                            dialog.show();
                        } else if (subCode == 1083) {
                            stopLoading();
                            T.showShort("等待审核中");
                        } else if (subCode == 1082) {
                            stopLoading();
                            AlertDialog dialog = new AlertDialog(UnitMgrActivity.this).builder()
                                    .setTitle("").setMessage("审核被拒绝，重新申请证书使用权限").setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(UnitMgrActivity.this, CertAuthApplyActivity.class);
                                            intent.putExtra("unitCode", mUnitCode);
                                            intent.putExtra("unitName", mUnitName);
                                            intent.putExtra("userType", mUserType);
                                            intent.putExtra("adminName", mAdminName);
                                            startActivity(intent);
                                        }
                                    });
                            dialog.show();
                        } else if (subCode == 1081) {
                            stopLoading();
                            T.showShort(authData.getMsg() + "[" + authData.getCode() + "]");
                        } else if (subCode == 1080) {
                            getCertPayStatus(mUnitCode);
                        } else {
                            stopLoading();
                            T.showShort(authData.getMsg() + "[" + authData.getCode() + "]");
                        }
                    } else {
                        stopLoading();
                        T.showShort("服务返回数据为空");
                    }
                } else {
                    stopLoading();
                    T.showShort(errMsg);
                }
            }
        });
    }
}
