/*
 * Positive-button handler of the first-request dialog. It submits a permission request for the
 * stored unit through the fragment, which shows loading and the outcome.
 */
package com.garlator.hdbid.activity.main;

import android.view.View;

public class ApplyCertRequestClickListener implements View.OnClickListener {
    public final ApplyCertAuthCallBack callback;

    public ApplyCertRequestClickListener(ApplyCertAuthCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 申请证书使用权限
        callback.fragment.applyCertRequest(callback.info);
    }
}
