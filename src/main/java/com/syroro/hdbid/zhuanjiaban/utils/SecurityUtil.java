package com.syroro.hdbid.zhuanjiaban.utils;

import com.garlator.hdbid.util.SSLUtil;

/**
 * Request signing for the expert edition.
 */
public class SecurityUtil {

    /**
     * SHA256withRSA signature of data's UTF-8 bytes with a Base64 PKCS#8 private key, as Base64
     * ("" when the key cannot be read).
     */
    public static String signature(String privateKey, String data) {
        return SSLUtil.signData(privateKey, data);
    }
}
