/*
 * Returns an unbuilt OkHttpClient builder preset with a disk cache, ten-second connect, read and
 * write timeouts, the TLS socket factory and hostname verifier from SslUtils, and
 * LoggingInterceptor; HttpClient.initClient builds it.
 */
package com.unicom.liveness.net;

import android.content.Context;

import com.unicom.liveness.http.LoggingInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class OkHttpClientFactory {

    public static OkHttpClient.Builder buildClient(Context context){
        File httpCacheDirectory = new File(context.getCacheDir(), "http_cache");
        // 50*1024*1024 = 52,428,800 bytes, kept in http_cache under the app cache folder.
        Cache cache = new Cache(httpCacheDirectory, 50*1024*1024);
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .cache(cache);
        builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS);
        // Throws RuntimeException if the TLS context cannot be set up.
        SSLSocketFactory sslSocketFactory = SslUtils.createSslSocketFactory();
        builder.sslSocketFactory(sslSocketFactory)
                .hostnameVerifier(SslUtils.createHostnameVerifier());

        builder.addInterceptor(new LoggingInterceptor());

        return builder;
    }

}
