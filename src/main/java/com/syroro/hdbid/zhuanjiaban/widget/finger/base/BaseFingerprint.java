package com.syroro.hdbid.zhuanjiaban.widget.finger.base;

import android.content.Context;

/**
 * Fingerprint identification with a limit on mismatches. A subclass talks to the device and
 * reports each attempt through the protected on* methods; this class turns them into listener
 * calls. After success, failure or cancel, later device reports are ignored.
 */
public abstract class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        void onSucceed();

        /**
         * @param availableTimes attempts left before the identification fails
         */
        void onNotMatch(int availableTimes);

        /**
         * @param isDeviceLocked true when the device refuses further attempts for a while
         */
        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    public interface ExceptionListener {
        void onCatchException(Throwable exception);
    }

    protected final Context mContext;
    private final ExceptionListener mExceptionListener;
    private FingerprintIdentifyListener mIdentifyListener;
    private int mMaxAvailableTimes;
    private int mNumberOfFailures;
    private boolean mFinished = true;

    protected BaseFingerprint(Context context, ExceptionListener exceptionListener) {
        mContext = context;
        mExceptionListener = exceptionListener;
    }

    public abstract boolean isRegisteredFingerprint();

    protected abstract void doIdentify();

    protected abstract void doCancelIdentify();

    /**
     * Starts a new identification, cancelling one still running.
     */
    public void startIdentify(int maxAvailableTimes, FingerprintIdentifyListener listener) {
        cancelIdentify();
        mMaxAvailableTimes = maxAvailableTimes;
        mIdentifyListener = listener;
        mNumberOfFailures = 0;
        mFinished = false;
        doIdentify();
    }

    public void cancelIdentify() {
        if (!mFinished) {
            mFinished = true;
            doCancelIdentify();
        }
    }

    protected void onSucceed() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mIdentifyListener.onSucceed();
    }

    /**
     * One attempt did not match; the last allowed mismatch ends the identification as failed.
     */
    protected void onNotMatch() {
        if (mFinished) {
            return;
        }
        mNumberOfFailures++;
        if (mNumberOfFailures < mMaxAvailableTimes) {
            mIdentifyListener.onNotMatch(mMaxAvailableTimes - mNumberOfFailures);
        } else {
            cancelIdentify();
            mIdentifyListener.onFailed(false);
        }
    }

    protected void onFailed(boolean isDeviceLocked) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mIdentifyListener.onFailed(isDeviceLocked);
    }

    protected void onStartFailedByDeviceLocked() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mIdentifyListener.onStartFailedByDeviceLocked();
    }

    protected void onCatchException(Throwable exception) {
        if (mExceptionListener != null) {
            mExceptionListener.onCatchException(exception);
        }
    }
}
