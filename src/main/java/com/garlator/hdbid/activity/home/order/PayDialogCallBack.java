/*
 * Connects the payment dialog to OrderListActivity.pay: pressing pay starts payment for the order
 * held in the status callback, and cancel does nothing.
 */
package com.garlator.hdbid.activity.home.order;

import com.garlator.hdbid.widget.PayDialog;

public class PayDialogCallBack implements PayDialog.OnPayCallBack {
    public PayDialogCallBack(PayStatusCallBack cb) {
        statusCallBack = cb;
    }

    public final PayStatusCallBack statusCallBack;

    @Override
    public void onCancel() {
    }

    @Override
    public void onPayClick() {
        statusCallBack.activity.pay(statusCallBack.info, statusCallBack.position);
    }
}
