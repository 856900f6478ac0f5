package com.garlator.hdbid;

import android.app.Application;
import android.content.Context;

/**
 * Application class named in the manifest. It keeps the application context for the static
 * helpers (SPMgr, UserMgr, KSCertificate, T ...) that have no context of their own.
 */
public class MyApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // OkHttpUtils builds its own client on first use, and the X5 WebView falls back to the
        // system WebView without QbSdk set-up, so neither needs starting here. The liveness SDK is
        // initialised separately.
    }
}
