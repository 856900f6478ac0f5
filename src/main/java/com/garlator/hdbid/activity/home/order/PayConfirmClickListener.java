package com.garlator.hdbid.activity.home.order;

import android.view.View;

/**
 * Positive button of the pay-confirm dialog; it re-checks the order held by the task or the runnable.
 */
public class PayConfirmClickListener implements View.OnClickListener {
    public final PayConfirmTask task;
    public final PayConfirmRunnable runnable;

    public PayConfirmClickListener(PayConfirmTask task){
        this.task = task;
        this.runnable = null;
    }

    public PayConfirmClickListener(PayConfirmRunnable r) {
        this.task = null;
        runnable = r;
    }

    @Override
    public void onClick(View v) {
        if (task != null) {
            task.fragment.getOrderPayStatusAfter(task.info, task.position);
        } else {
            runnable.activity.getOrderPayStatusAfter(runnable.info, runnable.position);
        }
    }
}
