package com.syroro.hdbid.zhuanjiaban.data;

/**
 * App-wide state of the expert edition. The signing screen reports when a signature is in
 * progress; nothing reads that, so it is not kept.
 */
public class YAppManager {

    private static final YAppManager INSTANCE = new YAppManager();

    private YAppManager() {
    }

    public static YAppManager getInstance() {
        return INSTANCE;
    }

    public void setSignBusyStatus(boolean busy) {
    }
}
