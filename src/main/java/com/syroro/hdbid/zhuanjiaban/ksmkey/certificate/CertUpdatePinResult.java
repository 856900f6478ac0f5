/*
 * Continues certificate renewal after the current PIN has been checked. On a zero code it makes a
 * new key pair and signing request under a temporary ID and passes them to
 * MKCertManager.certUpdateGenKey. Any other code is turned into an error that goes to the caller's
 * callback.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKUtils;
import com.garlator.certificate.KSCertificate;

class CertUpdatePinResult implements MKAppUtils.MKVerifyPinCallBack {

        CertUpdatePinResult(CertUpdatePinFinish owner, String pin) {
            this.owner = owner;
            this.pin = pin;
        }

        private final CertUpdatePinFinish owner;
        private final String pin;

        @Override
        public void onResult(int result) {

            if (result == 0) {
                // The new key is made under the certificate ID with "_UD" appended, so the
                // existing certificate is left in place. CertUpdateRequestCert later hands both
                // IDs to saveUpdateCert.
                String tmpCertID = owner.userID + "_UD";
                Context context = MKAppManager.getInstance().getContext();
                String p10str = KSCertificate.getInstance(context,
                        MKAppManager.getInstance().getAlgVersion()).makeP10(tmpCertID, MKAppManager.getInstance().getUserInfo().getDn(), pin);
                // A null or empty request string counts as failed key generation and ends renewal
                // with ERR_CSR_MAKE before any network call.
                if (p10str == null || p10str.length() == 0) {
                    String errorMsg = MKUtils.certErrorMsg("生成密钥对错误");
                    MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_CSR_MAKE, errorMsg);
                }
                else {
                    owner.manager.certUpdateGenKey(p10str, pin, owner.certInfo.getCertSn(), owner.callback);
                }
            }
            else if(result == 8720){
                // Code 8720 is reported as a locked PIN.
                String errorMsg = MKUtils.certErrorMsg("证书密码锁死，请在证书设置找回密码");
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_LOCK, errorMsg);
            }
            else if(result > 8704 && result < 8720){
                // Codes 8705 to 8719 are wrong-PIN results; the amount above 8704 is shown as the
                // tries left and reported with code "207". For example, 8707 gives 3.
                String errorMsg = MKUtils.certErrorMsg("证书密码错误，剩余输入" + (result - 8704) + "次");
                MKAppUtils.mkeyResultCallBack(owner.callback, "207", errorMsg);
            }
            else{
                // Any other non-zero code, including one above 8720 or below 8705, becomes a
                // generic wrong-PIN error.
                String errorMsg = MKUtils.certErrorMsg("证书密码错误");
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_EXCEPT, errorMsg);
            }
        }


    }
