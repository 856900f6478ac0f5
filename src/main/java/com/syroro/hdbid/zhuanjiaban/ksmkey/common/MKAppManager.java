package com.syroro.hdbid.zhuanjiaban.ksmkey.common;

import android.content.Context;

import com.garlator.certificate.KSCertificate;
import com.syroro.hdbid.zhuanjiaban.config.Config;
import com.syroro.hdbid.zhuanjiaban.ksmkey.certificate.MKUserInfo;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKJsonUtil;
import com.syroro.hdbid.zhuanjiaban.ksmkey.util.MKSPUtils;

/**
 * What the cloud-key calls share: the caller's context, user, algorithm version and app code
 * (set by MKeyApi.getInstance), and the key-server settings.
 */
public class MKAppManager {

    /**
     * Setting that holds the key-server base URL; Config.SERVER_SDK_URL when never set.
     */
    public static final String SP_KEY_SERVER_URL = "MK_KEY_SERVER_URL";

    /**
     * Set to true once the server accepted a PIN reset (see ServerPinStatusCallback).
     */
    private static final String SP_SERVER_SET_PIN_STATUS = "SERVER_SET_PIN_STATUS";

    private static volatile MKAppManager appManager;

    private Context mContext;

    private MKUserInfo mUserInfo;

    private String mAlgVersion;

    /**
     * The authorisation code from /sdk/auth; the latest non-empty one is kept and sent to the key
     * server as its token.
     */
    private String mAppCode = "";

    public static MKAppManager getInstance() {
        if (appManager == null) {
            synchronized (MKAppManager.class) {
                if (appManager == null) {
                    appManager = new MKAppManager();
                }
            }
        }
        return appManager;
    }

    public void init(Context context, String appCode, String userJson, String algVersion) {
        mContext = context;
        mUserInfo = MKJsonUtil.toObject(userJson, MKUserInfo.class);
        mAlgVersion = (algVersion == null || algVersion.length() == 0) ? KSCertificate.ALG_VERSION_1 : algVersion;
        if (appCode != null && appCode.length() != 0) {
            mAppCode = appCode;
        }
    }

    /**
     * Points the cloud-key calls at another key server (base URL without a trailing slash).
     */
    public static void setUrl(Context context, String url) {
        MKSPUtils.put(context, SP_KEY_SERVER_URL, url);
    }

    public Context getContext() {
        return mContext;
    }

    public MKUserInfo getUserInfo() {
        return mUserInfo;
    }

    public String getServerCode() {
        return Config.SERVER_CODE;
    }

    public String getAlgVersion() {
        return mAlgVersion;
    }

    public String getUrl() {
        return (String) MKSPUtils.get(mContext, SP_KEY_SERVER_URL, Config.SERVER_SDK_URL);
    }

    public String getUserToken() {
        return mAppCode;
    }

    public boolean getServerPinStatus() {
        return (Boolean) MKSPUtils.get(mContext, SP_SERVER_SET_PIN_STATUS, false);
    }
}
