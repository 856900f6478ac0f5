/*
 * Shows one unit member's details fetched from the server. initializeViews binds the text views,
 * the loading spinner and the detail container, then initializeData reads the member id and unit
 * code from the Intent and calls getUnitUserDetail. That method's callback fills the views. The
 * spinner runs until the callback arrives, the container becomes visible only after a successful
 * fill, and an error or empty reply closes the screen after a toast.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.UnitUserDetailResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;

public class UnitUserDetailActivity extends BaseActivity {
    private TextView mUserName;
    private TextView mUserId;
    private TextView mUserType;
    private TextView mUserPhone;
    private TextView mAddTime;
    private TextView mAuditStatus;
    private ImageView mLoadingIV;
    private LinearLayout mUserDetailLL;

    @Override
    public void initializeViews() {
        showTitle("员工详情");

        mLoadingIV = findViewById(R.id.unit_user_detail_loading_iv);
        mUserDetailLL = findViewById(R.id.unit_user_detail_ll);
        mUserName = findViewById(R.id.unit_user_name_tv);
        mUserId = findViewById(R.id.unit_user_id_tv);
        mUserType = findViewById(R.id.unit_user_type_tv);
        mUserPhone = findViewById(R.id.unit_user_phone_tv);
        mAddTime = findViewById(R.id.unit_user_date_tv);
        mAuditStatus = findViewById(R.id.unit_user_audit_tv);
    }

    @Override
    public void initializeData() {
        Intent intent = getIntent();
        // A missing unitUserId extra becomes 0, and that 0 is still sent to the server.
        getUnitUserDetail(intent.getIntExtra("unitUserId", 0), intent.getStringExtra("unitCode"));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_unit_user_detail);
    }

    private void getUnitUserDetail(Integer unitUserId, String unitCode){
        // The spinner starts before the request, and the callback clears it first whatever the
        // outcome.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(animation);
        mLoadingIV.setVisibility(View.VISIBLE);
        UnitService.getUnitUserDetail(unitUserId, unitCode, new BaseValueCallBack() {
            @Override
            public void onResult(final Integer errorCode, String errorMsg, Object value) {
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);
                if (errorCode == 0) {
                    final UnitUserDetailResponse.UnitUserDetail unitUserDetail = (UnitUserDetailResponse.UnitUserDetail)value;
                    if (unitUserDetail != null) {
                        mUserName.setText(unitUserDetail.getUserName());
                        mUserId.setText(Util.idNoFormat(unitUserDetail.getIdNo()));
                        // The document-type label is fixed text and does not come from the
                        // response.
                        mUserType.setText("身份证");
                        mUserPhone.setText(unitUserDetail.getPhone());
                        mAddTime.setText(unitUserDetail.getAddTime());
                        // Only addStatus values 1 and 2 have labels; any other value, for example
                        // 3, shows the generic label followed by "[3]".
                        if (unitUserDetail.getAddStatus() == 1) {
                            mAuditStatus.setText("待加入");
                        } else if (unitUserDetail.getAddStatus() == 2){
                            mAuditStatus.setText("已加入");
                        } else {
                            mAuditStatus.setText("未知状态["+unitUserDetail.getAddStatus()+"]");
                        }
                        // The container is made visible only here, so on failure it stays hidden
                        // while finishActivity closes the screen.
                        mUserDetailLL.setVisibility(View.VISIBLE);
                    } else {
                        T.showShort("服务返回数据为空");
                        finishActivity();
                    }
                } else {
                    T.showShort(errorMsg);
                    finishActivity();
                }
            }
        });
    }
}
