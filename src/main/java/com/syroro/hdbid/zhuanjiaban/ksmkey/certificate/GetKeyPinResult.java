/*
 * Turns the outcome of a PIN check into the result of key retrieval. A zero code reads the key
 * with the checked PIN and returns it through the callback. Other codes become errors, using the
 * same 8720 and 8705–8719 mapping as the other PIN handlers in this package.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKAppUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKUtils;
import com.garlator.certificate.KSCertificate;

class GetKeyPinResult implements MKAppUtils.MKVerifyPinCallBack {

        GetKeyPinResult(GetKeyPinFinish owner, String pin) {
            this.owner = owner;
            this.pin = pin;
        }

        private final GetKeyPinFinish owner;
        private final String pin;

        @Override
        public void onResult(int result) {
            if (result == 0) {
                // The key is read under the certificate ID (ID number plus server code) with the
                // same PIN that was just checked.
                String key = KSCertificate.getInstance(MKAppManager.getInstance().getContext(),
                        MKAppManager.getInstance().getAlgVersion()).getKey(owner.userID, pin);
                // A null or empty key counts as failure and is reported with code "102".
                if(key != null && key.length() != 0){
                    MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_OK, "获取密钥成功", key);
                }else {
                    String errorMsg = MKUtils.certErrorMsg("获取密钥错误");
                    MKAppUtils.mkeyResultCallBack(owner.callback, "102", errorMsg);
                }
            }
            else if (result == 8720) {
                String errorMsg = MKUtils.certErrorMsg("证书密码锁死，请在证书设置找回密码");
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_LOCK, errorMsg);
            }
            else if (result > 8704 && result < 8720) {
                // Tries left are the result minus 8704; for example, 8709 reports 5.
                String errorMsg = MKUtils.certErrorMsg("证书密码错误，剩余输入" + (result - 8704) + "次");
                MKAppUtils.mkeyResultCallBack(owner.callback, "207", errorMsg);
            }
            else{
                // Codes outside 0, 8720 and 8705–8719 end as ERR_PIN_EXCEPT.
                String errorMsg = MKUtils.certErrorMsg("证书密码错误");
                MKAppUtils.mkeyResultCallBack(owner.callback, MKeyMacro.ERR_PIN_EXCEPT, errorMsg);
            }
        }


    }
