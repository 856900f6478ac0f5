package com.syroro.hdbid.zhuanjiaban.utils;

/**
 * Device id and version: com.garlator.hdbid.util.AppInfoUtil's.
 */
public class AppInfoUtil extends com.garlator.hdbid.util.AppInfoUtil {
}
