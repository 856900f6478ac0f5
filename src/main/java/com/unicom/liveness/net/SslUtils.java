/*
 * Supplies the TLS pieces for OkHttpClientFactory: a socket factory built on the default trust
 * managers, and the platform's default hostname verifier.
 */
package com.unicom.liveness.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    public static HostnameVerifier createHostnameVerifier(){
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return hostnameVerifier;
    }

    public static SSLSocketFactory createSslSocketFactory(){
        try {
            // The context is requested by the protocol name "SSL" and seeded from a new
            // SecureRandom.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManager[] trustManagers = createTrustManagers();
            SecureRandom secureRandom = new SecureRandom();
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, trustManagers, secureRandom);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked security exceptions are rethrown unchecked, so a setup failure surfaces
            // while the OkHttpClient builder is configured.
            throw new RuntimeException(e);
        }
    }

    // Trust managers backed by the platform's trusted certificate authorities
    private static TrustManager[] createTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        return trustManagers;
    }
}
