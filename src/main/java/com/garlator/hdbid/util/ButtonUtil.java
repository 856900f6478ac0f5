package com.garlator.hdbid.util;

/**
 * Drops a second tap that comes too soon after the first.
 */
public class ButtonUtil {

    private static final long DEFAULT_INTERVAL = 1000L;

    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * True when any tap follows the previous one within one second.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_INTERVAL);
    }

    /**
     * True when the same view id is tapped again within one second.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DEFAULT_INTERVAL);
    }

    /**
     * True when the same view id is tapped again within diff milliseconds.
     */
    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
