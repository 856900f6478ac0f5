/*
 * Receives the PIN entered in the prompt that MKCertManager.pinVerify opens and checks it with
 * MKAppUtils.mkeyVerifyPin against the stored certificate's serial, leaving the outcome to
 * PinVerifyResult.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;
import com.garlator.hdbid.certificate.KSCertInfo;

class PinVerifyFinish implements MKPinView.OnPinFinish {

        PinVerifyFinish(MKCertManager manager, Context context, String certID, KSCertInfo certInfo, MKeyApiCallback callback) {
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
            // The entered PIN goes to the result object, which returns it on success and its hash
            // on failure.
            MKAppUtils.mkeyVerifyPin(context, userID, certInfo.getCertSn(), pin, new PinVerifyResult(this, pin));
        }


    }
