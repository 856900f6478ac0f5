package com.syroro.hdbid.zhuanjiaban.utils;

import android.content.Context;

/**
 * Screen helpers: com.garlator.hdbid.util.ScreenUtil's, and the screen height.
 */
public class ScreenUtil extends com.garlator.hdbid.util.ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
