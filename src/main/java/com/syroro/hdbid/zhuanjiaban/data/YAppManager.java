package com.syroro.hdbid.zhuanjiaban.data;

/**
 * App-wide state of the expert edition: whether a signature is in progress.
 */
public class YAppManager {

    private static final YAppManager INSTANCE = new YAppManager();

    private boolean signBusy;

    private YAppManager() {
    }

    public static YAppManager getInstance() {
        return INSTANCE;
    }

    public void setSignBusyStatus(boolean busy) {
        signBusy = busy;
    }
}
