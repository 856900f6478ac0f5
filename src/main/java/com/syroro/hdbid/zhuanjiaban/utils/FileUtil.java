package com.syroro.hdbid.zhuanjiaban.utils;

/**
 * File helpers: com.garlator.hdbid.util.FileUtil's.
 */
public class FileUtil extends com.garlator.hdbid.util.FileUtil {
}
