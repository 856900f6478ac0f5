package com.syroro.hdbid.zhuanjiaban.ksmkey.util;

import com.syroro.hdbid.zhuanjiaban.utils.JsonUtil;

/**
 * JSON conversion for the key-server replies and results: the expert edition's JsonUtil.
 */
public class MKJsonUtil extends JsonUtil {
}
