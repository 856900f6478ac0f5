package com.syroro.hdbid.zhuanjiaban.utils;

/**
 * The expert screens' toasts: com.garlator.hdbid.util.T's, and showShortNormal, a plain short toast.
 */
public class T extends com.garlator.hdbid.util.T {

    public static void showShortNormal(String msg) {
        showShort(msg);
    }
}
