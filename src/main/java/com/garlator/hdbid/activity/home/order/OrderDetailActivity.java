/*
 * Fetches one order by the id in the orderId extra and shows its number, unit, type, price, tax
 * number and email. A rotating loading image runs during the request. On failure the server
 * message is shown as a toast and the screen closes; on success the fields are filled and the
 * order section is made visible.
 */
package com.garlator.hdbid.activity.home.order;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.response.OrderDetailResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.util.T;

public class OrderDetailActivity extends BaseActivity {
    private ImageView  mLoadingIV;

    private LinearLayout mOrderLL;
    private TextView     mOrderSnTV;
    private TextView     mUnitNameTV;
    private TextView     mOrderTypeTV;
    private TextView     mOrderPriceTV;
    private TextView     mUnitLicenseTV;
    private TextView     mEmailTV;

    /**
     * Read from the launching intent and passed to the server unchanged, even when the extra is
     * absent.
     */
    private String mOrderId;

    /**
     * Starts the request right away, so initializeViews must already have looked up mLoadingIV and
     * the text views.
     */
    @Override
    public void initializeData() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");

        getOrderDetail();
    }

    @Override
    public void initializeViews() {
        showTitle("订单详情");
        mLoadingIV = findViewById(R.id.order_detail_loading_iv);
        mOrderLL = findViewById(R.id.order_detail_ll);

        mOrderSnTV = findViewById(R.id.order_detail_sn_tv);
        mUnitNameTV = findViewById(R.id.order_detail_unit_name_tv);
        mOrderTypeTV = findViewById(R.id.order_detail_type_tv);
        mOrderPriceTV = findViewById(R.id.order_detail_price_tv);
        mUnitLicenseTV = findViewById(R.id.order_detail_license_tv);
        mEmailTV = findViewById(R.id.order_detail_email_tv);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_detail);
    }

    private void getOrderDetail() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(rotateAnimation);
        mLoadingIV.setVisibility(View.VISIBLE);

        OrderServer.getOrderDetail(mOrderId, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object obj) {
                // Stopped before the result is checked, so the spinner does not keep running after
                // a failure.
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);

                if (code != 0) {
                    T.showShort(msg);
                    finish();
                    return;
                }

                OrderDetailResponse.OrderDetail orderDetail = (OrderDetailResponse.OrderDetail) obj;
                mOrderSnTV.setText(orderDetail.getOrderNo());
                mUnitNameTV.setText(orderDetail.getEntName());
                // Types 1 to 4 each have a fixed label; any other value shows the raw number in
                // brackets, so type 7 becomes 未知类型[7].
                if (orderDetail.getOrderType() == 1) {
                    mOrderTypeTV.setText("证书申请");
                } else if (orderDetail.getOrderType() == 2) {
                    mOrderTypeTV.setText("证书续订");
                } else if (orderDetail.getOrderType() == 3) {
                    mOrderTypeTV.setText("信息变更");
                } else if (orderDetail.getOrderType() == 4) {
                    mOrderTypeTV.setText("证书转赠");
                } else {
                    mOrderTypeTV.setText("未知类型[" + orderDetail.getOrderType() + "]");
                }
                mOrderPriceTV.setText(orderDetail.getPrice());
                mUnitLicenseTV.setText(orderDetail.getTaxNo());
                mEmailTV.setText(orderDetail.getEmail());

                // Made visible only after every field is set, so a half-filled section never
                // shows.
                mOrderLL.setVisibility(View.VISIBLE);
            }
        });
    }
}
