/*
 * Reads the device's ANDROID_ID through the application context, and the version code and version
 * name of the running package through PackageManager.
 */
package com.garlator.hdbid.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.garlator.hdbid.MyApplication;

/**
 * Device and package information.
 */
public class AppInfoUtil {

    /**
     * The device's ANDROID_ID, or "" when it is not available.
     */
    public static String getDeviceId() {
        // Uses MyApplication's context, so no caller context is needed; getString can return null,
        // which is turned into "".
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return getPackageInfo(context).versionName;
    }

    /**
     * Flags 0 asks only for the basic PackageInfo of the app's own package; NameNotFoundException
     * is passed on to both public getters.
     */
    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
