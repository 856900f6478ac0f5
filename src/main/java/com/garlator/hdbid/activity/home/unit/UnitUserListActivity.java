/*
 * Shows the members of one unit in a RecyclerView and sends a tap on a row to a detail,
 * certificate-check or removal screen. initializeViews binds the loading icon, tip text and list,
 * and initializeData builds the adapter over mList and reads the unit name. onResume takes the
 * unit code from the intent if none is held yet, then reloads the list on every resume, so changes
 * made on the opened screens show up on return. getUnitUserList spins the loading icon until
 * UnitService answers, then shows either the list or a tip.
 */
package com.garlator.hdbid.activity.home.unit;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.cert.CertCheckActivity;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.adapter.UnitUserItemAdapter;
import com.garlator.hdbid.bean.response.UnitUserListResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;

import java.util.ArrayList;
import java.util.List;

public class UnitUserListActivity extends BaseActivity implements UnitUserItemAdapter.OnClickListener{
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter. onClick looks rows up here by position, so it must stay in the
     * order shown on screen.
     */
    private List<UnitUserListResponse.UnitUserInfo> mList;
    private UnitUserItemAdapter mAdapter;
    /**
     * Filled in onResume from the "unitCode" extra and forwarded to every screen opened from a
     * row.
     */
    private String mUnitCode;
    private TextView mTipTV;
    private ImageView mLoadingIV;
    private String mUnitName;


    /**
     * Result code 0 means success, with obj holding the member list. Any other code shows the
     * service message in the tip view. On success, a null list closes the screen, and an empty
     * list shows the no-members tip and hides the RecyclerView.
     */
    private void getUnitUserList(String unitCode){
        Animation rotate = AnimationUtils.loadAnimation(UnitUserListActivity.this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(rotate);
        mLoadingIV.setVisibility(View.VISIBLE);
        UnitService.getUnitUserList(unitCode,new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object obj) {
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);
                if (code != 0) {
                    mTipTV.setText(message);
                    mTipTV.setVisibility(View.VISIBLE);
                } else {
                    // The unchecked cast relies on UnitService passing a List of UnitUserInfo as
                    // obj when the code is 0.
                    List<UnitUserListResponse.UnitUserInfo> list = (List<UnitUserListResponse.UnitUserInfo>)obj;
                    if (list == null) {
                        T.showShort("服务返回数据为空");
                        finish();
                        return;
                    }
                    if (list.size() == 0) {
                        mTipTV.setText("暂无成员");
                        mTipTV.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        // The contents are replaced inside the same mList instance given to the
                        // adapter in initializeData, then notifyDataSetChanged makes the adapter
                        // redraw.
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        mTipTV.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_unit_user_list);
    }

    @Override
    public void initializeViews() {
        showTitle("员工列表");
        mLoadingIV = findViewById(R.id.unit_user_loading_iv);
        mTipTV = findViewById(R.id.unit_user_tip_iv);
        mRecyclerView = findViewById(R.id.unit_user_rv);
    }

    @Override
    public void initializeData() {
        // Uses mRecyclerView, so initializeViews must already have run. mList and mAdapter are
        // created here, and getUnitUserList and onClick depend on them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new UnitUserItemAdapter(mList);
        mAdapter.setOnClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        Intent intent = getIntent();
        mUnitName = intent.getStringExtra("unitName");
    }

    @Override
    public void onClick(View view, int position, int type) {
        // Repeated taps on the same view id that ButtonUtil counts as a double click are dropped,
        // so one screen is not opened twice.
        if (ButtonUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        UnitUserListResponse.UnitUserInfo info = mList.get(position);
        if (type == 0) {
            Intent intent = new Intent(this, UnitUserDetailActivity.class);
            intent.putExtra("unitUserId", info.getEuId());
            intent.putExtra("unitCode", mUnitCode);
            startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent(this, CertCheckActivity.class);
            intent.putExtra("logId", info.getLogId());
            intent.putExtra("unitCode", mUnitCode);
            intent.putExtra("userName", info.getUserName());
            intent.putExtra("unitName", mUnitName);
            intent.putExtra("reason", info.getApplyReason());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, UnitUserRemoveActivity.class);
            intent.putExtra("unitUserId", info.getEuId());
            intent.putExtra("unitCode", mUnitCode);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extra is read only while no code is held. The list is fetched on every resume,
        // including the first.
        if (mUnitCode == null || mUnitCode.length() == 0) {
            Intent intent = getIntent();
            mUnitCode = intent.getStringExtra("unitCode");
        }
        getUnitUserList(mUnitCode);
    }
}
