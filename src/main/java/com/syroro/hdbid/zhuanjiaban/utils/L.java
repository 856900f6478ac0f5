package com.syroro.hdbid.zhuanjiaban.utils;

import android.util.Log;

import com.syroro.hdbid.zhuanjiaban.config.UtilConfig;

/**
 * 日志: debug lines only when UtilConfig.APP_DEBUG is on; errors always.
 */
public class L {

    private static final String TAG = "zhuanjiaban";

    public static void d(String msg) {
        if (UtilConfig.APP_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
