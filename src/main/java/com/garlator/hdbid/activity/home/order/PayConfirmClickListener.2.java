package com.garlator.hdbid.activity.home.order;

import android.view.View;

/**
 * Positive button of the payment confirmation dialog. It rechecks pay status for the order the
 * runnable holds.
 */
public class PayConfirmClickListener implements View.OnClickListener {
    public PayConfirmClickListener(PayConfirmRunnable r) {
        runnable = r;
    }

    public final PayConfirmRunnable runnable;

    @Override
    public void onClick(View v) {
        runnable.activity.getOrderPayStatusAfter(runnable.info, runnable.position);
    }
}
