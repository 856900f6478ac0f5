package com.syroro.hdbid.zhuanjiaban.utils;

import com.garlator.hdbid.model.ActivityMgr;

/**
 * The expert screens' name for the app's single activity registry: getInstance() hands out
 * com.garlator.hdbid.model.ActivityMgr, so closing all screens closes those of both halves.
 * (Kept as a class because callers name it in code, some with its full name.)
 */
public class ActivityManager {

    private ActivityManager() {
    }

    public static ActivityMgr getInstance() {
        return ActivityMgr.getInstance();
    }
}
