package com.garlator.hdbid.activity.home.order;

import android.view.View;

/**
 * Positive button of the pay-confirm dialog; it re-checks the order held by the task.
 */
public class PayConfirmClickListener implements View.OnClickListener {
    public final PayConfirmTask task;

    public PayConfirmClickListener(PayConfirmTask task){
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.fragment.getOrderPayStatusAfter(task.info, task.position);
    }
}
