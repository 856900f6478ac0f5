/*
 * Receives the PIN typed into the renewal prompt that MKCertManager.certUpdate opens and checks it
 * with MKAppUtils.mkeyVerifyPin against the stored certificate's serial number. It keeps the
 * manager, context, certificate ID, certificate info and caller callback in package-visible fields
 * so that CertUpdatePinResult can carry the renewal on once the check reports back.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;
import com.garlator.hdbid.certificate.KSCertInfo;

class CertUpdatePinFinish implements MKPinView.OnPinFinish {

        CertUpdatePinFinish(MKCertManager manager, Context context, String certID, KSCertInfo certInfo, MKeyApiCallback callback) {
            this.manager = manager;
            this.context = context;
            // userID holds the certificate ID (the user's ID number followed by the server code),
            // not a bare user ID.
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
            // The PIN is passed along with the result object because key generation and the final
            // certificate save both need it again.
            MKAppUtils.mkeyVerifyPin(context, userID, certInfo.getCertSn(), pin, new CertUpdatePinResult(this, pin));
        }


    }
