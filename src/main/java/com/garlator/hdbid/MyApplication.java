package com.garlator.hdbid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.unicom.liveness.detect.LivenessDetectManager;

/**
 * Application class named in the manifest. It keeps the application context for the static
 * helpers (SPMgr, UserMgr, KSCertificate, T ...) that have no context of their own.
 */
public class MyApplication extends Application {

    /** Settings of the face-liveness open API: the app's key and secret (the secret 32 to 57 bytes). */
    public static final String LIVENESS_PREFS = "liveness";
    public static final String KEY_LIVENESS_KEY = "liveness.key";
    public static final String KEY_LIVENESS_SECRET = "liveness.secret";

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // OkHttpUtils builds its own client on first use, and the X5 WebView falls back to the
        // system WebView without QbSdk set-up, so neither needs starting here.
        SharedPreferences liveness = getSharedPreferences(LIVENESS_PREFS, MODE_PRIVATE);
        LivenessDetectManager.getInstance().initialize(sContext,
                liveness.getString(KEY_LIVENESS_KEY, ""), liveness.getString(KEY_LIVENESS_SECRET, ""));
    }
}
