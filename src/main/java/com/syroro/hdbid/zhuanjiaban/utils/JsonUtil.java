package com.syroro.hdbid.zhuanjiaban.utils;

/**
 * The expert edition's Gson conversion: com.garlator.hdbid.util.JsonUtil's.
 */
public class JsonUtil extends com.garlator.hdbid.util.JsonUtil {
}
