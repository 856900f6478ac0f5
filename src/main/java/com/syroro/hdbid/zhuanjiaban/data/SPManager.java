/*
 * Persists the expert edition's session and settings in one private preferences file, reached
 * through the application object so callers need no Context. Every public accessor goes through
 * four private helpers, which reopen the file on each call and commit each write with its own
 * apply(). setLoginState ties several keys together: it writes the token, user and app-type keys
 * before the login flag. getServerUrl and getUserInfo turn the empty default into
 * Config.SERVER_URL and null.
 */
package com.syroro.hdbid.zhuanjiaban.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syroro.hdbid.zhuanjiaban.config.Config;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;

/**
 * 专家版本地存储: static accessors over one SharedPreferences file. Strings default to "", flags to
 * false; the stored user is kept as JSON and is null until one is saved.
 */
public class SPManager {

    /**
     * Name of the preferences file; changing it starts from an empty store, because the old file
     * is no longer read.
     */
    private static final String SP_NAME = "sp_zhuanjiaban";

    /**
     * Keys inside that file; renaming one makes its old value unreachable, and the getter then
     * returns its default ("" or false).
     */
    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_USER_ACCOUNT = "user_account";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_ROLE_SELECTED = "role_selected";
    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_FINGER_LOCK = "finger_lock";
    private static final String KEY_LOGIN_APP_TYPE = "login_app_type";
    private static final String KEY_LAST_LOGIN_APP_TYPE = "last_login_app_type";
    private static final String KEY_CERT_PIN = "cert_pin";
    private static final String KEY_FINGER_SIGN = "finger_sign";
    private static final String KEY_QRCODE_FREE = "qrcode_free";
    private static final String KEY_SIGN_FREE = "sign_free";
    private static final String KEY_VERSION_NAME = "version_name";

    /**
     * Fetched again on every call rather than cached in a field; MODE_PRIVATE limits the file to
     * this app.
     */
    private static SharedPreferences sp() {
        return AppGlobals.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", so callers cannot tell a value that was never set from one set to
     * empty.
     */
    private static String getString(String key) {
        return sp().getString(key, "");
    }

    private static void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background; each
        // put is a separate edit, so two puts in a row are two independent writes.
        sp().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key) {
        // A missing flag reads as false.
        return sp().getBoolean(key, false);
    }

    private static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * The expert server's base address; Config.SERVER_URL until another one is saved.
     */
    public static String getServerUrl() {
        String url = getString(KEY_SERVER_URL);
        // Empty and unset both fall back, so saving "" restores the built-in address.
        return TextUtils.isEmpty(url) ? Config.SERVER_URL : url;
    }

    public static void setServerUrl(String url) {
        putString(KEY_SERVER_URL, url);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public static void setUserToken(String token) {
        putString(KEY_USER_TOKEN, token);
    }

    public static String getRefreshToken() {
        return getString(KEY_REFRESH_TOKEN);
    }

    public static void setRefreshToken(String refreshToken) {
        putString(KEY_REFRESH_TOKEN, refreshToken);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void setUserAccount(String account) {
        putString(KEY_USER_ACCOUNT, account);
    }

    public static UserInfo getUserInfo() {
        String json = getString(KEY_USER_INFO);
        // Empty means no stored user; otherwise Gson rebuilds a UserInfo from the JSON written by
        // setUserInfo, and malformed JSON makes Gson throw.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public static void setUserInfo(UserInfo userInfo) {
        // null is stored as "", which getUserInfo reads back as null.
        putString(KEY_USER_INFO, userInfo == null ? "" : new Gson().toJson(userInfo));
    }

    /**
     * The role label chosen at login (e.g. "评标专家").
     */
    public static String getRoleSelected() {
        return getString(KEY_ROLE_SELECTED);
    }

    public static void setRoleSelected(String role) {
        putString(KEY_ROLE_SELECTED, role);
    }

    public static boolean getLoginState() {
        return getBoolean(KEY_LOGIN_STATE);
    }

    /**
     * Logging in records "pbzj" as the current and last login app type. Logging out clears both
     * tokens, the stored user and the current login app type; the account and the last login app
     * type are kept.
     */
    public static void setLoginState(boolean login) {
        if (login) {
            setLoginAppType("pbzj");
            setLastLoginAppType("pbzj");
        } else {
            setUserToken("");
            setRefreshToken("");
            setUserInfo(null);
            setLoginAppType("");
        }
        // Written last, after the keys above already hold their new values.
        putBoolean(KEY_LOGIN_STATE, login);
    }

    public static boolean getFingerLockStatus() {
        return getBoolean(KEY_FINGER_LOCK);
    }

    public static void setFingerLockStatus(boolean status) {
        putBoolean(KEY_FINGER_LOCK, status);
    }

    /**
     * "qyyh" after a main-app login, "pbzj" after an expert login, "" when logged out.
     */
    public static String getLoginAppType() {
        return getString(KEY_LOGIN_APP_TYPE);
    }

    public static void setLoginAppType(String type) {
        putString(KEY_LOGIN_APP_TYPE, type);
    }

    public static String getLastLoginAppType() {
        return getString(KEY_LAST_LOGIN_APP_TYPE);
    }

    public static void setLastLoginAppType(String type) {
        putString(KEY_LAST_LOGIN_APP_TYPE, type);
    }

    public static void setCertPin(String pin) {
        putString(KEY_CERT_PIN, pin);
    }

    public static void setFingerSignStatus(boolean status) {
        putBoolean(KEY_FINGER_SIGN, status);
    }

    public static void setQrcodeFreeStatus(boolean status) {
        putBoolean(KEY_QRCODE_FREE, status);
    }

    public static boolean getSignFreeStatus() {
        return getBoolean(KEY_SIGN_FREE);
    }

    public static void setSignFreeStatus(boolean status) {
        putBoolean(KEY_SIGN_FREE, status);
    }

    public static String getVersionName() {
        return getString(KEY_VERSION_NAME);
    }

    public static void setVersionName(String versionName) {
        putString(KEY_VERSION_NAME, versionName);
    }
}
