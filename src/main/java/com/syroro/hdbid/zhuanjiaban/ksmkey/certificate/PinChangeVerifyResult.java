/*
 * Maps the current-PIN check for a PIN change. A zero code opens the new-PIN prompts through
 * MKCertManager.pinChangePinConfirm. Each failure code reports its error with MKUtils.sha256Hash
 * of the entered PIN as result data, not the PIN itself.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKUtils;

class PinChangeVerifyResult implements MKAppUtils.MKVerifyPinCallBack {

        PinChangeVerifyResult(PinChangeVerifyFinish owner, String pin) {
            this.owner = owner;
            this.pin = pin;
        }

        private final PinChangeVerifyFinish owner;
        private final String pin;

        @Override
        public void onResult(int result) {

            if (result == 0) {
                // The checked PIN is passed on as oldPin, together with the context and callback
                // kept by PinChangeVerifyFinish.
                owner.manager.pinChangePinConfirm(owner.context, pin, owner.callback);
            }
            else if(result == 8720){
                String errorMsg = MKUtils.certErrorMsg("证书密码锁死，请在证书设置找回密码");
                // Code 8720 is reported as ERR_PIN_LOCK.
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_LOCK, errorMsg, MKUtils.sha256Hash(pin));
            }
            else if(result > 8704 && result < 8720){
                // Tries left are the result minus 8704; for example, 8705 reports one try left
                // with code "207".
                String errorMsg = MKUtils.certErrorMsg("证书密码错误，剩余输入" + (result - 8704) + "次");
                MKAppUtils.mkeyResultCallBack(owner.callback, "207", errorMsg, MKUtils.sha256Hash(pin));
            }
            else{
                String errorMsg = MKUtils.certErrorMsg("证书密码错误");
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_EXCEPT, errorMsg, MKUtils.sha256Hash(pin));
            }
        }


    }
