package com.syroro.hdbid.zhuanjiaban.utils;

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
     * Keeps the first 4 and last 4 characters, e.g. "1101**********1234" for an 18-digit number.
     * Null or 8 characters or fewer is returned unchanged.
     */
    public static String maskIdNumber(String idNumber) {
        if (idNumber == null || idNumber.length() <= 8) {
            return idNumber;
        }
        StringBuilder sb = new StringBuilder(idNumber.substring(0, 4));
        for (int i = 4; i < idNumber.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idNumber.substring(idNumber.length() - 4)).toString();
    }
}
