/*
 * Process-wide singleton holding the base URL, the OkHttpClient and a list of request
 * subscriptions. initClient must run before createService, because it reads the saved base URL and
 * builds the OkHttpClient every Retrofit instance uses. createService builds a fresh Retrofit on
 * each call, so a URL stored by setBaseUrl applies to the next service created. RequestHelper
 * registers each request's Disposable here through addDisposable.
 */
package com.unicom.liveness.net;

import android.content.Context;

import com.garlator.hdbid.MyApplication;
import com.unicom.liveness.http.ResponseConverterFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpClient {

    public static final String KEY_BASE_URL = "liveness.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://api.service.example:8443/openapi/";

    private String baseUrl = DEFAULT_BASE_URL;

    private OkHttpClient okHttpClient;

    private Retrofit retrofit;

    private List<Disposable> pendingDisposables = new ArrayList<>();
    private Object lock = new Object();

    private static volatile HttpClient instance;
    /**
     * When true, addDisposable drops new entries.
     */
    private boolean destroyed = false;

    private HttpClient() {
    }

    /**
     * Double-checked locking: the volatile field is read once into ret on the fast path and
     * rechecked under the class lock, so only one instance is created.
     */
    public static HttpClient getInstance() {
        HttpClient ret = instance;
        if (ret == null) {
            synchronized (HttpClient.class) {
                ret = instance;
                if (ret == null) {
                    ret = new HttpClient();
                    instance = ret;
                }
            }
        }
        return ret;
    }

    private Retrofit buildRetrofit() {
        // Retrofit asks converter factories in the order they are added, so
        // ResponseConverterFactory gets the first chance at each type, then Gson, then scalars.
        // The RxJava2 adapter lets ApiService return Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return retrofit;
    }

    public <S> S createService(Class<S> service) {
        return buildRetrofit().create(service);
    }

    /**
     * Stores the Retrofit base URL (ending in "/") for this and later runs.
     */
    public static void setBaseUrl(Context context, String url) {
        // apply writes the preference in the background, but the running instance's field changes
        // at once.
        context.getSharedPreferences(MyApplication.LIVENESS_PREFS, Context.MODE_PRIVATE).edit().putString(KEY_BASE_URL, url).apply();
        getInstance().baseUrl = url;
    }

    public void initClient(Context context) {
        baseUrl = context.getSharedPreferences(MyApplication.LIVENESS_PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, DEFAULT_BASE_URL);
        OkHttpClient.Builder builder = OkHttpClientFactory.buildClient(context);

        okHttpClient = builder.build();
    }

    public void addDisposable(Disposable disposable) {
        if (destroyed) {
            return;
        }
        synchronized (lock) {
            // Prunes only when the list holds more than ten entries. It walks backwards so that
            // removing index i does not shift entries still to be checked, and it drops null and
            // disposed ones. Live entries are kept, so the list can stay above ten.
            if (pendingDisposables.size() > 10) {
                for (int i = pendingDisposables.size() - 1; i > -1; i--) {
                    if (pendingDisposables.get(i) == null || pendingDisposables.get(i).isDisposed()) {
                        pendingDisposables.remove(i);
                    }
                }
            }
            pendingDisposables.add(disposable);
        }
    }

}
