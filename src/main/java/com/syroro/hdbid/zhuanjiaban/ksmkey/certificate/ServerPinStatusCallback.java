/*
 * Records whether the server accepted the PIN notice sent by PinUnlockFinish. A zero result stores
 * true under SERVER_SET_PIN_STATUS through MKSPUtils, and any other value stores false.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.certificate;

import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKNetUtils;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKSPUtils;

class ServerPinStatusCallback implements MKNetUtils.MKServerCallBack {

        ServerPinStatusCallback(PinUnlockFinish owner) {
            this.owner = owner;
        }

        private final PinUnlockFinish owner;

        @Override
        public void onResult(int result) {
            if (result == 0) {
                // It uses the owner's context, so the flag is written with the same context as the
                // unlock that triggered the notice.
                MKSPUtils.put(owner.context, "SERVER_SET_PIN_STATUS", true);
            }
            else {
                MKSPUtils.put(owner.context, "SERVER_SET_PIN_STATUS", false);
            }

        }


    }
