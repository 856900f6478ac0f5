/*
 * Receives the current PIN entered in the first prompt of MKCertManager.pinChange and checks it
 * with MKAppUtils.mkeyVerifyPin against the stored certificate's serial. It keeps the manager,
 * context and callback so that PinChangeVerifyResult can open the new-PIN prompts once the check
 * passes.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;
import com.garlator.hdbid.certificate.KSCertInfo;

class PinChangeVerifyFinish implements MKPinView.OnPinFinish {

        PinChangeVerifyFinish(MKCertManager manager, Context context, String certID, KSCertInfo certInfo, MKeyApiCallback callback) {
            this.manager = manager;
            this.context = context;
            this.userID = certID;
            this.certInfo = certInfo;
            this.callback = callback;
        }

        final MKCertManager manager;
        final Context context;
        final String userID;
        final KSCertInfo certInfo;
        final MKeyApiCallback callback;

        @Override
        public void inputFinish(String pin) {
            // The checked PIN travels on as oldPin, which modifyPin needs at the end of the
            // change.
            MKAppUtils.mkeyVerifyPin(context, userID, certInfo.getCertSn(), pin, new PinChangeVerifyResult(this, pin));
        }

    }
