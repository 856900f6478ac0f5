/*
 * Receives the PIN entered in the prompt that MKCertManager.getKey(callback) opens and checks it
 * with MKAppUtils.mkeyVerifyPin. The PIN goes on to GetKeyPinResult, which reads the key once the
 * check succeeds.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;
import com.garlator.hdbid.certificate.KSCertInfo;

class GetKeyPinFinish implements MKPinView.OnPinFinish {

        GetKeyPinFinish(MKCertManager manager, Context context, String certID, KSCertInfo certInfo, MKeyApiCallback callback) {
            this.context = context;
            this.userID = certID;
            this.certInfo = certInfo;
            this.callback = callback;
        }

        final Context context;
        final String userID;
        final KSCertInfo certInfo;
        final MKeyApiCallback callback;

        @Override
        public void inputFinish(String pin) {
            // The serial number from the stored certificate info selects the certificate that the
            // PIN is checked against.
            MKAppUtils.mkeyVerifyPin(context, userID, certInfo.getCertSn(), pin, new GetKeyPinResult(this, pin));
        }

    }
