package com.garlator.hdbid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import com.garlator.hdbid.model.SPMgr;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;
import com.unicom.liveness.net.HttpClient;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Starts the stand-in server on a free port and points the app's server settings at it, then runs
 * the app's start again so that it reads them.
 */
public final class StandIn {

    public static final String LIVENESS_KEY = "standin-app";
    public static final String LIVENESS_SECRET = "liveness-standin-secret-0123456789";

    private StandIn() {
    }

    public static StandInServer start() throws IOException {
        StandInServer server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        SPMgr.setServerUrl(server.baseUrl() + "/main");
        SPManager.setServerUrl(server.baseUrl() + "/expert");
        MKAppManager.setUrl(context, server.baseUrl() + "/key");
        HttpClient.setBaseUrl(context, server.baseUrl() + "/liveness/");
        context.getSharedPreferences(MyApplication.LIVENESS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(MyApplication.KEY_LIVENESS_KEY, LIVENESS_KEY)
                .putString(MyApplication.KEY_LIVENESS_SECRET, LIVENESS_SECRET).commit();
        ((MyApplication) context).onCreate();
        return server;
    }

    /**
     * Runs the main looper until the condition holds: replies arrive on OkHttp's threads and are
     * posted to the main thread, which Robolectric keeps paused.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
