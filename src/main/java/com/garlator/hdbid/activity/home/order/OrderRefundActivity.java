/*
 * Screen for submitting a refund request on an order. The order id, order number, earlier reason
 * and opinion arrive as intent extras, and only the reason can be edited. Tapping the refund
 * button sends the order id and a non-empty reason to OrderServer.refundApply. initializeData
 * writes into views looked up in initializeViews, so the views must be initialized before the
 * data. On result code 0 the server message is shown and the screen closes; otherwise the message
 * is shown and the user stays to edit and retry.
 */
package com.garlator.hdbid.activity.home.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.util.T;

/**
 * 申请退款
 * OrderRefundActivity
 *
 */

public class OrderRefundActivity extends BaseActivity implements View.OnClickListener {

    private TextView mOrderNoTV;
    private EditText mRefundReasonET;
    private TextView mRefundOpinionTV;

    /**
     * Read from the "orderId" extra and sent unchanged with the refund request.
     */
    private String mOrderId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_refund);
    }

    @Override
    public void initializeData() {
        mOrderId = getIntent().getStringExtra("orderId");
        String orderNo = getIntent().getStringExtra("orderNo");
        String reason = getIntent().getStringExtra("reason");
        String opinion = getIntent().getStringExtra("opinion");
        mOrderNoTV.setText(orderNo);
        mRefundReasonET.setText(reason);
        mRefundOpinionTV.setText(opinion);
    }

    @Override
    public void initializeViews() {
        showTitle("退款申请");
        mOrderNoTV = findViewById(R.id.order_invoice_no_tv);
        mRefundReasonET = findViewById(R.id.order_refund_reason_et);
        mRefundOpinionTV = findViewById(R.id.order_refund_opinion_tv);
        findViewById(R.id.order_refund_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_refund_btn:
                String reason = mRefundReasonET.getText().toString();
                // An empty reason blocks the request with a prompt; whitespace-only text still
                // passes, since isEmpty checks only length.
                if (TextUtils.isEmpty(reason)) {
                    T.showShort("请填写退款原因");
                    return;
                }
                refundApply(reason);
                break;
            default:
                break;
        }
    }

    private void refundApply(String reason) {
        startLoading();
        OrderServer.refundApply(mOrderId, reason, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object value) {
                // Loading stops before either branch, so the spinner is cleared whatever the
                // reply.
                stopLoading();
                // A non-zero code means failure: the screen stays open so the reason can be
                // changed and sent again.
                if (code != 0) {
                    T.showShort(message);
                    return;
                }
                T.showShort(message);
                finishActivity();
            }
        });
    }
}
