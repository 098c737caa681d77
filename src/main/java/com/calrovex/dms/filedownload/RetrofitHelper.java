/*
 * Builds one shared Retrofit instance over an OkHttp client with a 30-second connect timeout, a
 * 60-second read timeout and the socket factory from HttpsUtils. Callers reach it through
 * getInstance, and getApiService turns download interfaces into implementations whose calls can
 * return RxJava 2 types.
 */
package com.calrovex.dms.filedownload;

import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.utils.HttpsUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The HTTP client for file downloads (the file's full address is given with each call).
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private final Retrofit retrofit;

    private RetrofitHelper() {
        HttpsUtils.SSLParams ssl = HttpsUtils.getSslSocketFactory();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(ssl.sSLSocketFactory, ssl.trustManager)
                .build();
        // Retrofit.Builder will not build without a base URL, so the app's shared one is set; an
        // absolute address passed with a call takes its place.
        retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitUtil.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads calling it first cannot build two clients.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public <T> T getApiService(Class<T> service) {
        return retrofit.create(service);
    }
}
