/*
 * Handles the pay-status answer for an order tapped in OrderListActivity. It always stops the
 * loading indicator first, shows the server's message on a nonzero code or a notice on empty data,
 * and otherwise acts on the status.
 */
package com.garlator.hdbid.activity.home.order;

import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.PayDialog;

public class PayStatusCallBack implements BaseValueCallBack {
    public PayStatusCallBack(OrderListActivity activity, OrderListResponse.OrderInfo info, int position) {
        this.activity = activity;
        this.info = info;
        this.position = position;
    }

    public final OrderListActivity activity;
    public final OrderListResponse.OrderInfo info;
    public final int position;

    @Override
    public void onResult(Integer code, String message, Object data) {
        activity.stopLoading();
        if (code != 0) {
            T.showShort(message);
            return;
        }

        OrderPayStatusResponse.OrderPayStatus orderPayStatus = (OrderPayStatusResponse.OrderPayStatus) data;
        if (orderPayStatus == null) {
            T.showShort("服务返回数据为空");
            return;
        }

        // Status 0 or 2 opens the payment dialog wired to PayDialogCallBack, and 1 marks the order
        // paid and redraws its row. Any other value does nothing.
        if (orderPayStatus.getPayStatus() == 0 || orderPayStatus.getPayStatus() == 2) {
            PayDialog dialog = new PayDialog(activity);
            dialog.showPayDlg(new PayDialogCallBack(this));
        } else if (orderPayStatus.getPayStatus() == 1) {
            T.showShort("该订单已支付");
            info.setPayStatus("1");
            activity.mAdapter.notifyItemChanged(position);
        }
    }
}
