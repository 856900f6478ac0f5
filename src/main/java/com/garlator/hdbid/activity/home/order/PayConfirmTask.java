/*
 * Runnable posted after the payment is opened, which asks the user whether the payment has
 * finished. Cancel only shows a toast. Confirming hands this task to PayConfirmClickListener,
 * which calls the fragment's getOrderPayStatusAfter with the stored info and row position.
 */
package com.garlator.hdbid.activity.home.order;

import android.view.View;

import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;

public class PayConfirmTask implements Runnable {
    public final FragmentOrderTodo fragment;
    public final OrderListResponse.OrderInfo info;
    /**
     * Row index in the fragment's list, used to rebind that row if the payment is confirmed.
     */
    public final int position;

    public PayConfirmTask(FragmentOrderTodo fragment, OrderListResponse.OrderInfo info, int position){
        this.fragment = fragment;
        this.info = info;
        this.position = position;
    }

    @Override
    public void run() {
        new AlertDialog(fragment.getActivity()).builder().setTitle("确认支付是否已完成").setMessage("如果您已打开小程序支付完成，请点击“已完成付款”按钮")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        T.showShort("取消支付");
                    }
                })
                .setPositiveButton("已完成付款", new PayConfirmClickListener(this))
                .show();
    }
}
