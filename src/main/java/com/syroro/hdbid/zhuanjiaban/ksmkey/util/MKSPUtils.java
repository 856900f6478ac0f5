package com.syroro.hdbid.zhuanjiaban.ksmkey.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlator.hdbid.util.SPUtil;

/**
 * Settings of the cloud-key module, kept in their own shared preferences file; typed as SPUtil
 * types them.
 */
public class MKSPUtils {

    private static final String FILE_NAME = "mkey_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SPUtil.put(sp(context), key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return SPUtil.get(sp(context), key, defaultValue);
    }
}
