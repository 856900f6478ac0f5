package com.syroro.hdbid.zhuanjiaban.utils;

import com.garlator.hdbid.util.Util;

/**
 * Masks for showing phone and ID numbers.
 */
public class PhoneNumberUtil {

    /**
     * "13812345678" -> "138****5678". Null or shorter than 11 characters is returned unchanged.
     */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Keeps the first 4 and last 4 characters (Util.idNoFormat).
     */
    public static String maskIdNumber(String idNumber) {
        return Util.idNoFormat(idNumber);
    }
}
