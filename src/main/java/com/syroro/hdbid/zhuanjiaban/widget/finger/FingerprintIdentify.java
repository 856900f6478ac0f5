package com.syroro.hdbid.zhuanjiaban.widget.finger;

import android.content.Context;

import com.syroro.hdbid.zhuanjiaban.widget.finger.base.BaseFingerprint;
import com.syroro.hdbid.zhuanjiaban.widget.finger.impl.AndroidFingerprint;

/**
 * 指纹识别入口: checks for an enrolled fingerprint and runs one identification at a time.
 */
public class FingerprintIdentify {

    private final BaseFingerprint mFingerprint;

    /**
     * @param exceptionListener told of errors from the fingerprint service; may be null
     */
    public FingerprintIdentify(Context context, BaseFingerprint.ExceptionListener exceptionListener) {
        mFingerprint = new AndroidFingerprint(context, exceptionListener);
    }

    public boolean isRegisteredFingerprint() {
        return mFingerprint.isRegisteredFingerprint();
    }

    /**
     * @param maxAvailableTimes mismatches allowed before the identification fails
     */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
        mFingerprint.startIdentify(maxAvailableTimes, listener);
    }

    public void cancelIdentify() {
        mFingerprint.cancelIdentify();
    }
}
