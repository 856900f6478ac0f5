/*
 * Adapts the platform FingerprintManager to BaseFingerprint. doIdentify starts one authenticate
 * call, and its callback feeds successes, mismatches and errors into the base class's on* methods;
 * doCancelIdentify stops that call through the CancellationSignal kept in a field. mAttempted is
 * reset on each start and tells a lockout met before any finger was read apart from one reached
 * after attempts. Exceptions from the platform go to the exception listener and count as no
 * fingerprint or as a failed start.
 */
package com.syroro.hdbid.zhuanjiaban.widget.finger.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.syroro.hdbid.zhuanjiaban.widget.finger.base.BaseFingerprint;

/**
 * Fingerprint identification through android.hardware.fingerprint.FingerprintManager (API 23+;
 * below that no fingerprint is ever registered).
 */
public class AndroidFingerprint extends BaseFingerprint {

    private CancellationSignal mCancellationSignal;
    /**
     * Whether the sensor has read a finger since the identification started.
     */
    private boolean mAttempted;

    public AndroidFingerprint(Context context, ExceptionListener exceptionListener) {
        super(context, exceptionListener);
    }

    /**
     * Returns null below API 23, so callers treat older devices as having no sensor.
     */
    private FingerprintManager manager() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public boolean isRegisteredFingerprint() {
        // Any throw from the platform is reported to the exception listener and read as no usable
        // fingerprint.
        try {
            FingerprintManager manager = manager();
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (Throwable e) {
            onCatchException(e);
            return false;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    @SuppressWarnings("MissingPermission")
    protected void doIdentify() {
        FingerprintManager manager = manager();
        // Without a manager the identification ends at once as a plain failure; startIdentify has
        // already cleared mFinished, so the listener hears it.
        if (manager == null) {
            onFailed(false);
            return;
        }
        mAttempted = false;
        // The callback keeps its own signal rather than reading the field, because
        // doCancelIdentify nulls the field and a later start replaces it.
        final CancellationSignal signal = new CancellationSignal();
        mCancellationSignal = signal;
        try {
            manager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    onSucceed();
                }

                @Override
                public void onAuthenticationFailed() {
                    mAttempted = true;
                    onNotMatch();
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Errors caused by a cancel made here (this run's signal is cancelled) or by
                    // the user are dropped without a listener call.
                    if ((errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED && signal.isCanceled())
                            || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                        return;
                    }
                    boolean locked = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                            || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                    // A lockout before any finger was read this run means the sensor was already
                    // locked when the run began: lockout with mAttempted false goes to
                    // onStartFailedByDeviceLocked, while the same error after one mismatch goes to
                    // onFailed(true).
                    if (locked && !mAttempted) {
                        onStartFailedByDeviceLocked();
                    } else {
                        onFailed(locked);
                    }
                }
            }, null);
        } catch (Throwable e) {
            // A throw from authenticate is reported and ends the run as a plain failure.
            onCatchException(e);
            onFailed(false);
        }
    }

    @Override
    protected void doCancelIdentify() {
        // The field is null before any start and after a cancel, so a second cancel does nothing.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
