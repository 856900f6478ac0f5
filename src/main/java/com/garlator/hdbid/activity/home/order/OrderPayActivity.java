/*
 * Shows the titled order payment screen from its layout and loads no data.
 */
package com.garlator.hdbid.activity.home.order;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;

/**
 * 订单支付
 */
public class OrderPayActivity extends BaseActivity {

    @Override
    public void initializeData() {

    }

    @Override
    public void initializeViews() {
        showTitle("订单支付");
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_pay);
    }
}
