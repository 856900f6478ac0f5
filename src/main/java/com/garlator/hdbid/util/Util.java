package com.garlator.hdbid.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.garlator.hdbid.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small helpers shared by the services and screens.
 */
public class Util {

    private static final String TAG = "hdbid";

    /**
     * API version segment placed between the server URL and each request path.
     */
    public static String getServerVersion() {
        return "/v1";
    }

    /**
     * True when the installed app is a debuggable build.
     */
    public static boolean appDebug() {
        return MyApplication.getContext() != null
                && (MyApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Logs only in debuggable builds.
     */
    public static void logDebug(String msg) {
        if (appDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /**
     * UTF-8 URL encoding; null becomes "".
     */
    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Masks an ID number for display, keeping the first and last four characters:
     * 110101199001011234 -> 1101**********1234.
     */
    public static String idNoFormat(String idNo) {
        if (idNo == null || idNo.length() <= 8) {
            return idNo;
        }
        StringBuilder sb = new StringBuilder(idNo.substring(0, 4));
        for (int i = 4; i < idNo.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(idNo.substring(idNo.length() - 4));
        return sb.toString();
    }

    /**
     * Groups an 11-digit mobile number as 3-4-4: 13000000000 -> 130 0000 0000.
     */
    public static String phoneFormat(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * Hides the middle four digits of an 11-digit mobile number: 13000000000 -> 130****0000.
     */
    public static String phoneStar(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
