package com.syroro.hdbid.zhuanjiaban.ksmkey.util;

import com.google.gson.Gson;

/**
 * JSON conversion for the key-server replies and results (Gson).
 */
public class MKJsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T toObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
