/*
 * Lists the user's orders and routes a tapped order, by its pay, status and invoice codes, to
 * certificate application, invoicing, the detail page, refund or a payment check. mList is shared
 * with OrderItemAdapter, so it is cleared and refilled in place and the adapter is then notified.
 * For an unpaid order, getOrderPayStatusBefore asks the server and hands the answer to
 * PayStatusCallBack, which can open a payment dialog. Its PayDialogCallBack then calls pay, which
 * starts payment and one second later posts PayConfirmRunnable to ask whether payment finished.
 * mAdapter is package-visible so these helper classes can redraw a single row.
 */
package com.garlator.hdbid.activity.home.order;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.cert.CertApplyActivity;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.adapter.OrderItemAdapter;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.interfaces.OnRefundClickListener;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.PayService;
import com.garlator.hdbid.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表界面
 */

public class OrderListActivity extends BaseActivity implements OnItemClickListener, OnRefundClickListener {


    OrderItemAdapter mAdapter;
    private TextView mTipTV;
    private ImageView mLoadingIV;
    private RecyclerView mRecyclerView;
    /**
     * The same list object the adapter holds; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<OrderListResponse.OrderInfo> mList; //订单列表


    /**
     * Starts the spinner and hides the tip before the request, and stops the spinner as soon as
     * any answer arrives.
     */
    private void getOrderList() {
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        mLoadingIV.startAnimation(rotateAnim);
        mLoadingIV.setVisibility(View.VISIBLE);
        mTipTV.setVisibility(View.GONE);

        OrderServer.getOrderList(new BaseValueCallBack() {
            @Override
            public void onResult(Integer errCode, String message, Object value) {
                mLoadingIV.clearAnimation();
                mLoadingIV.setVisibility(View.GONE);

                if (errCode != 0) {
                    // On failure the message is shown only when nothing has been loaded yet, so a
                    // list loaded earlier stays on screen.
                    if (mList == null || mList.size() == 0) {
                        mTipTV.setText(message);
                        mTipTV.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                List<OrderListResponse.OrderInfo> list = (List<OrderListResponse.OrderInfo>) value;
                // An empty result shows the tip view with its current text and leaves mList
                // untouched.
                if (list == null || list.size() == 0) {
                    mTipTV.setVisibility(View.VISIBLE);
                } else {
                    // Refilled in place because the adapter holds this same list.
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks the server again for the pay status, using the order's credit code and type. Status 0
     * or 2 reports that no payment was found, and 1 marks the local order paid with "1" and
     * redraws only its row. Any other value does nothing.
     */
    final void getOrderPayStatusAfter(OrderListResponse.OrderInfo info, int position) {
        String orderType = String.valueOf(info.getOrderType());
        startLoading();
        OrderServer.getOrderPayStatus(info.getUniCreditCode(), orderType, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String message, Object data) {
                stopLoading();
                if (code != 0) {
                    T.showShort(message);
                    return;
                }

                OrderPayStatusResponse.OrderPayStatus orderPayStatus = (OrderPayStatusResponse.OrderPayStatus) data;
                if (orderPayStatus == null) {
                    T.showShort("服务返回数据为空");
                    return;
                }

                if (orderPayStatus.getPayStatus() == 0 || orderPayStatus.getPayStatus() == 2) {
                    T.showShort("没有查询到支付信息");
                } else if (orderPayStatus.getPayStatus() == 1) {
                    T.showShort("支付成功");
                    info.setPayStatus("1");
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Sends the same query as getOrderPayStatusAfter, but the answer goes to PayStatusCallBack,
     * which offers payment for an unpaid order and stops the loading started here.
     */
    private void getOrderPayStatusBefore(OrderListResponse.OrderInfo info, int position) {
        String orderType = String.valueOf(info.getOrderType());
        startLoading();
        OrderServer.getOrderPayStatus(info.getUniCreditCode(), orderType, new PayStatusCallBack(this, info, position));
    }

    /**
     * Launches payment through PayService, then shows the confirmation dialog after 1000 ms. new
     * Handler() needs a looper on the calling thread, as the UI thread has.
     */
    final void pay(OrderListResponse.OrderInfo info, int position) {
        PayService.pay(this, info.getUniCreditCode(), info.getOrderNo());
        Handler h = new Handler();
        h.postDelayed(new PayConfirmRunnable(this, info, position), 1000);
    }

    @Override
    public void initializeData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // Created before the adapter and the first request, so the adapter and every callback
        // share this one list.
        mList = new ArrayList<>();
        mAdapter = new OrderItemAdapter(this, mList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnRefundClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        getOrderList();
    }

    @Override
    public void initializeViews() {
        showTitle("订单中心");
        mLoadingIV = findViewById(R.id.order_list_loading_iv);
        mTipTV = findViewById(R.id.order_list_tip_iv);
        mRecyclerView = findViewById(R.id.order_list_rv);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_list);
    }

    /**
     * Pay status "1" opens certificate application when status is "1", otherwise the invoice page
     * when invoice status is "1", otherwise the detail page. Pay status "2" opens the detail page.
     * Any other value, including null, checks the payment with the server first.
     */
    @Override
    public void onItemClick(View view, int position) {
        OrderListResponse.OrderInfo info = mList.get(position);

        String payStatus = info.getPayStatus();
        if ("1".equals(payStatus)) { //已支付
            String status = info.getStatus();
            String orderType = String.valueOf(info.getOrderType());
            if ("1".equals(status)) {
                Intent intent = new Intent(this, CertApplyActivity.class);
                intent.putExtra("unitCode", info.getUniCreditCode());
                intent.putExtra("unitName", info.getEntName());
                intent.putExtra("taxNo", info.getTaxNo());
                startActivity(intent);
            } else {
                if ("1".equals(info.getInvoiceStatus())) {
                    Intent intent = new Intent(OrderListActivity.this, OrderInvoiceActivity.class);
                    intent.putExtra("orderInfo", info);
                    intent.putExtra("orderId", info.getOrderId());
                    intent.putExtra("orderNo", info.getOrderNo());
                    intent.putExtra("unitName", info.getEntName());
                    intent.putExtra("orderPrice", info.getPrice());
                    intent.putExtra("unitLicense", info.getTaxNo());
                    intent.putExtra("email", info.getEmail());
                    startActivity(intent);
                } else {
                    Intent orderInfoIntent = new Intent(this, OrderDetailActivity.class);
                    orderInfoIntent.putExtra("orderId", info.getOrderId());
                    startActivity(orderInfoIntent);
                }
            }
        } else if ("2".equals(payStatus)) {
            Intent orderInfoIntent = new Intent(this, OrderDetailActivity.class);
            orderInfoIntent.putExtra("orderId", info.getOrderId());
            startActivity(orderInfoIntent);
        } else {
            //查询订单支付状态
            getOrderPayStatusBefore(info, position);
        }
    }

    /**
     * Passes the refund reason and audit opinion along so the refund page can show them.
     */
    @Override
    public void onItemRefundClick(View v, int position) {
        OrderListResponse.OrderInfo info = mList.get(position);
        Intent intent = new Intent(this, OrderRefundActivity.class);
        intent.putExtra("orderId", info.getOrderId());
        intent.putExtra("orderNo", info.getOrderNo());
        intent.putExtra("reason", info.getReason());
        intent.putExtra("opinion", info.getRefundAudit());
        startActivity(intent);
    }
}
