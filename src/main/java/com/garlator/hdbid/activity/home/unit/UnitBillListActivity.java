/*
 * Lists the invoices of one unit, given by the unitCode extra, and opens a detail screen for the
 * one tapped. initializeData builds the RecyclerView around mList, which the adapter shares, then
 * requests the list from UnitService while a rotating loading image is shown. The reply shows an
 * error tip, shows an empty tip, closes the screen when the list is null, or appends the items to
 * mList and refreshes the adapter. A tap stores that bill's invoice data in AppMgr and passes its
 * order number, order id, unit code and email to UnitBillDetailActivity.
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
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.adapter.UnitBillItemAdapter;
import com.garlator.hdbid.bean.response.UnitBillResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票列表
 * UnitBillListActivity
 *
 */

public class UnitBillListActivity extends BaseActivity implements OnItemClickListener {

    private ImageView mLoadingIV;
    private TextView mTipTV;

    private RecyclerView mRecyclerView;
    private UnitBillItemAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by a notify call rather than reassigned.
     */
    private List<UnitBillResponse.BillData> mList;

    private String mUnitCode;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_unit_bill_list);
    }

    @Override
    public void initializeData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new UnitBillItemAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mUnitCode = getIntent().getStringExtra("unitCode");
        // The fetch starts once here; a second call would append to mList without clearing it,
        // duplicating rows.
        getUnitBillList(mUnitCode);
    }

    @Override
    public void initializeViews() {
        showTitle("发票管理");
        mLoadingIV = findViewById(R.id.unit_bill_loading_iv);
        mTipTV = findViewById(R.id.unit_bill_tip_iv);
        mRecyclerView = findViewById(R.id.unit_bill_rv);
    }

    private void getUnitBillList(String unitCode) {
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(rotate);
        mLoadingIV.setVisibility(View.VISIBLE);
        UnitService.getUnitBillList(unitCode, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object listObject) {
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);
                // On failure the server message replaces the tip text; for an empty list the tip
                // keeps whatever text the layout gives it.
                if (code != 0) {
                    mTipTV.setText(message);
                    mTipTV.setVisibility(View.VISIBLE);
                    return;
                }
                // Unchecked cast: the callback value is assumed to be a list of BillData.
                List<UnitBillResponse.BillData> list = (List<UnitBillResponse.BillData>) listObject;
                if (list == null) {
                    T.showShort("服务返回数据为空");
                    finish();
                    return;
                }
                if (list.size() == 0) {
                    mTipTV.setVisibility(View.VISIBLE);
                    return;
                }
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mList directly, which matches the adapter rows because both use the
        // same list.
        UnitBillResponse.BillData billData = mList.get(position);
        // Invoice content travels through AppMgr instead of an intent extra; the detail screen
        // reads it back with getBillData and closes if it is empty.
        AppMgr.getInstance().setBillData(billData.getInvoice());
        Intent intent = new Intent(this, UnitBillDetailActivity.class);
        intent.putExtra("billNo", billData.getOrderNo());
        intent.putExtra("orderId", billData.getOrderId());
        intent.putExtra("unitCode", mUnitCode);
        // A null email becomes an empty string, so the detail dialog is always prefilled with a
        // non-null value.
        intent.putExtra("email", billData.getEmail() == null ? "" : billData.getEmail());
        startActivity(intent);
    }
}
