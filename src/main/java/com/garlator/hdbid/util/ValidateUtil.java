package com.garlator.hdbid.util;

/**
 * Input checks.
 */
public class ValidateUtil {

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean validateMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
