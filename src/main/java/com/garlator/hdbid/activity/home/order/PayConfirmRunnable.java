/*
 * Runs after pay's one-second delay and asks whether the mini-program payment has finished. Cancel
 * only shows a toast, and the confirm button passes this runnable to PayConfirmClickListener.
 */
package com.garlator.hdbid.activity.home.order;

import android.view.View;

import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;

public class PayConfirmRunnable implements java.lang.Runnable {
    /**
     * The fields are public so that listener can read the activity, the order and its row
     * position.
     */
    public PayConfirmRunnable(OrderListActivity activity, OrderListResponse.OrderInfo info, int position) {
        this.activity = activity;
        this.info = info;
        this.position = position;
    }

    public final OrderListActivity activity;
    public final OrderListResponse.OrderInfo info;
    public final int position;

    @Override
    public void run() {
        new AlertDialog(activity).builder().setTitle("确认支付是否已完成").setMessage("如果您已打开小程序支付完成，请点击“已完成付款”按钮").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort("取消支付");
            }
        }).setPositiveButton("已完成付款", new PayConfirmClickListener(PayConfirmRunnable.this)).show();
    }
}
