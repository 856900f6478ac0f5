/*
 * Handles the result of the key's PIN check in the certificate-signing chain. On success it asks
 * MKeyApi to sign the activity's mSignSrc with the data the PIN step returned, and passes itself
 * to a SignatureCallback so the next step can reuse the activity, appCode and userInfo. On failure
 * it hides the loading dialog, shows the key's message and closes the activity.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.cert;

import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApi;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiResult;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyMacro;
import com.syroro.hdbid.zhuanjiaban.utils.T;

public class PinVerifyCallback implements MKeyApiCallback {
    public final ZjCertSignActivity activity;
    public final String appCode;
    public final String userInfo;

    public PinVerifyCallback(ZjCertSignActivity activity, String appCode, String userInfo) {
        this.activity = activity;
        this.appCode = appCode;
        this.userInfo = userInfo;
    }

    @Override
    public void onMKeyApiCallBack(MKeyApiResult result) {
        if (result.getCode().equals(MKeyMacro.ERR_OK)) {
            // mSignSrc is set by the activity's signature method before verifyPin starts, so it is
            // filled by the time this runs.
            MKeyApi.getInstance(activity, appCode, userInfo, SPManager.getUserInfo().algVersion)
                    .signature(activity.mSignSrc, result.getData(), new SignatureCallback(this));
        } else {
            activity.dismissDialog();
            T.showShortNormal(result.getMsg());
            activity.finish();
        }
    }
}
