/*
 * Handles the second step of the signing chain, the key's signing result. On success it hands the
 * returned signature to the activity's verifySignature, using the appCode and userInfo held by the
 * PinVerifyCallback that created it, so the signature is checked before upload. On failure it
 * hides the dialog, shows the message and finishes the activity.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.cert;

import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiResult;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.utils.T;

public class SignatureCallback implements MKeyApiCallback {
    public final PinVerifyCallback pinCallback;

    public SignatureCallback(PinVerifyCallback pinCallback) {
        this.pinCallback = pinCallback;
    }

    @Override
    public void onMKeyApiCallBack(MKeyApiResult result) {
        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
            pinCallback.activity.verifySignature(pinCallback.appCode, pinCallback.userInfo,
                    this.pinCallback.activity.mSignSrc, result.getData(), result.getData());
        } else {
            this.pinCallback.activity.dismissDialog();
            T.showShortNormal(result.getMsg());
            pinCallback.activity.finish();
        }
    }
}
