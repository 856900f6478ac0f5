/*
 * Positive-button handler of the activation dialog. It opens CertApplyActivity for the stored unit
 * and passes its credit code, entity name and tax number as the unitCode, unitName and taxNo
 * extras.
 */
package com.garlator.hdbid.activity.main;

import android.content.Intent;
import android.view.View;

import com.garlator.hdbid.activity.cert.CertApplyActivity;

public class CertActivateClickListener implements View.OnClickListener {
    public final ApplyCertAuthCallBack callback;

    public CertActivateClickListener(ApplyCertAuthCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(callback.fragment.getActivity(), CertApplyActivity.class);
        intent.putExtra("unitCode", callback.info.getUniCreditCode());
        intent.putExtra("unitName", callback.info.getEntName());
        intent.putExtra("taxNo", callback.info.getTaxNo());
        callback.fragment.startActivity(intent);
    }
}
