/*
 * Handles the confirmation prompt of MKCertManager.pinUnlock. It compares the two entries and
 * resets the certificate PIN with KSCertificate.unlockPin under the user's certificate ID. On
 * success it may also notify the server through MKNetUtils.setServerPin. ServerPinStatusCallback
 * records the server's answer using this object's context field.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKNetUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.garlator.certificate.KSCertificate;

class PinUnlockFinish implements MKPinView.OnPinFinish {

        PinUnlockFinish(MKCertManager manager, String pin, MKeyApiCallback callback, Context context) {
            this.firstPin = pin;
            this.callback = callback;
            this.context = context;
        }

        final String firstPin;
        final MKeyApiCallback callback;
        final Context context;

        @Override
        public void inputFinish(String inputPin) {
            String secondPin = inputPin;
            //两次密码不一致
            if(!firstPin.equals(secondPin)){
                // A mismatch ends with "205" and nothing is changed.
                MKAppUtils.mkeyResultCallBack(callback, "205", "两次密码不一致");
            } else {
                String idNo = MKAppManager.getInstance().getUserInfo().getIdNo() + MKAppManager.getInstance().getServerCode();
                // The certificate ID is rebuilt here as the ID number plus the server code, the
                // same form MKCertManager uses.
                int result = KSCertificate.getInstance(context,
                        MKAppManager.getInstance().getAlgVersion()).unlockPin(idNo, secondPin);
                if(result == 0){

                    // The server is notified only when MKAppManager has server PIN status switched
                    // on and a certificate serial can be read; otherwise the local reset stands
                    // alone.
                    if (MKAppManager.getInstance().getServerPinStatus()) {
                        KSCertInfo certInfo = KSCertificate.getInstance(context,
                                MKAppManager.getInstance().getAlgVersion()).getCertInfo(idNo);
                        if(certInfo != null && certInfo.getCertSn() != null) {
                            MKNetUtils.setServerPin(certInfo.getCertSn(), new ServerPinStatusCallback(this));
                        }
                    }
                    // Success is reported right away with the new PIN as result data, without
                    // waiting for the server callback, which only updates a stored flag.
                    MKAppUtils.mkeyResultCallBack(callback, MKeyMacro.ERR_OK, "设置密码成功", secondPin);
                }
                else{
                    String errorMsg = MKUtils.certErrorMsg("设置密码失败");
                    // A non-zero unlockPin result is reported with code "201". The tries-left
                    // mapping used for PIN checks does not apply here.
                    MKAppUtils.mkeyResultCallBack(callback, "201", errorMsg);
                }
            }
        }


    }
