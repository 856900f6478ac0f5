/*
 * Reports the outcome of a standalone PIN check. Success returns the PIN in clear as result data;
 * each failure returns MKUtils.sha256Hash of the entered PIN together with the mapped error.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKUtils;

class PinVerifyResult implements MKAppUtils.MKVerifyPinCallBack {

        PinVerifyResult(PinVerifyFinish owner, String pin) {
            this.owner = owner;
            this.pin = pin;
        }

        private final PinVerifyFinish owner;
        private final String pin;

        @Override
        public void onResult(int result) {
            if (result == 0) {
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_OK, "证书密码正确", pin);
            }
            else if (result == 8720) {
                // Code 8720 is reported as ERR_PIN_LOCK.
                String errorMsg = MKUtils.certErrorMsg("证书密码锁死，请在证书设置找回密码");
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_LOCK, errorMsg, MKUtils.sha256Hash(pin));
            }
            else if (result > 8704 && result < 8720) {
                // Tries left are the result minus 8704, so 8712 reports 8 with code "207".
                String errorMsg = MKUtils.certErrorMsg("证书密码错误，剩余输入" + (result - 8704) + "次");
                MKAppUtils.mkeyResultCallBack(owner.callback, "207", errorMsg, MKUtils.sha256Hash(pin));
            }
            else {
                // Remaining codes, including any above 8720 or below 8705, map to ERR_PIN_EXCEPT.
                String errorMsg = MKUtils.certErrorMsg("证书密码错误");
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_EXCEPT, errorMsg, MKUtils.sha256Hash(pin));
            }
        }


    }
