package com.syroro.hdbid.zhuanjiaban.ksmkey.util;

import android.content.Context;

import com.garlator.certificate.KSCertificate;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiCallback;
import com.syroro.hdbid.zhuanjiaban.ksmkey.MKeyApiResult;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;

/**
 * Delivers results to the caller and checks the certificate PIN.
 */
public class MKAppUtils {

    /**
     * Receives the raw PIN check result: 0 OK, 8705-8719 wrong with (result - 8704) tries left,
     * 8720 locked.
     */
    public interface MKVerifyPinCallBack {
        void onResult(int result);
    }

    public static void mkeyResultCallBack(MKeyApiCallback callback, String code, String msg) {
        mkeyResultCallBack(callback, code, msg, null);
    }

    public static void mkeyResultCallBack(MKeyApiCallback callback, String code, String msg, String data) {
        if (callback != null) {
            callback.onMKeyApiCallBack(new MKeyApiResult(code, msg, data));
        }
    }

    /**
     * Checks the PIN of the local store certID (the certificate certSn belongs to it).
     */
    public static void mkeyVerifyPin(Context context, String certID, String certSn, String pin,
                                     MKVerifyPinCallBack callBack) {
        int result = KSCertificate.getInstance(context, MKAppManager.getInstance().getAlgVersion())
                .verifyPin(certID, pin);
        if (callBack != null) {
            callBack.onResult(result);
        }
    }
}
