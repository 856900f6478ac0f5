package com.garlator.hdbid.util;

import com.google.gson.Gson;

/**
 * Gson conversion. toObject returns null for null or empty text and throws on malformed JSON,
 * which the services report as a parse error.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T toObject(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
