package com.syroro.hdbid.zhuanjiaban.utils;

import android.app.Application;

import com.garlator.hdbid.MyApplication;

/**
 * Gives the expert edition's static helpers the running Application.
 */
public class AppGlobals {

    public static Application getApplication() {
        return (Application) MyApplication.getContext();
    }
}
