/*
 * Gson helpers for converting between beans and JSON. fromJson and toJson2 swallow errors and
 * return null, while toJson lets any Gson exception reach the caller.
 */
package com.unicom.liveness.json;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * 解析Json字符串，返回一个实体对象
     */
    public static <T> T  fromJson(String jsonStr, Class<T> clz) {
        // A null input gives null without calling Gson. A parse exception is printed and also
        // gives null, which callers treat as malformed.
        if (jsonStr == null) {
            return null;
        }
        T result = null;
        try {
            // 交给Gson解析
            Gson gson = new Gson();
            result = gson.fromJson(jsonStr, clz);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 实体类 转 json 字符串
     */
    public static String toJson2(Object obj) {
        long startTime = System.currentTimeMillis();
        // Any Throwable from Gson is printed and turned into a null result.
        String result = null;
        try {
            Gson gson = new Gson();
            result = gson.toJson(obj);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 实体类 转 json 字符串
     */
    public static String toJson(Object obj) {
        // Unlike toJson2, this version lets exceptions propagate.
        return new Gson().toJson(obj);
    }

}
