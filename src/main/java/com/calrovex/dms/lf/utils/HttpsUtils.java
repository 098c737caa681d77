/*
 * Builds a TLS SSLContext whose only trust manager is the first X509TrustManager from the default
 * TrustManagerFactory. It returns the context's socket factory together with that manager, so
 * callers get a matching pair.
 */
package com.calrovex.dms.lf.utils;

import java.security.KeyStore;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS socket factory and trust manager of the app's HTTP clients: the platform's default
 * trust store.
 */
public class HttpsUtils {

    /** A socket factory with the trust manager it was made with. */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; the null
            // SecureRandom lets the context use its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            // Rewraps the checked exception as an unchecked one, so a failure here stops client
            // setup.
            throw new IllegalStateException(e);
        }
    }
}
