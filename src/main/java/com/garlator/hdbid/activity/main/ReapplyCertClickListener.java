/*
 * Positive-button handler of the rejected-audit dialog. Like the first-request handler, it
 * resubmits a permission request for the stored unit through the fragment's applyCertRequest.
 */
package com.garlator.hdbid.activity.main;

import android.view.View;

public class ReapplyCertClickListener implements View.OnClickListener {
    public final ApplyCertAuthCallBack callback;

    public ReapplyCertClickListener(ApplyCertAuthCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 申请证书使用权限
        callback.fragment.applyCertRequest(callback.info);
    }
}
