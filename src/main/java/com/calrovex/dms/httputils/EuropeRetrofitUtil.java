/*
 * Lazily builds one Retrofit client and exposes the ApiService generated from it. The base URL is
 * chosen by Config.IS_DEBUG when the class loads, timeouts are 100 seconds, connections are
 * pooled, and TokenInterceptor runs on every call. getInstance must be called before
 * getApiService, since only the constructor assigns retrofit.
 */
package com.calrovex.dms.httputils;

import com.calrovex.dms.Config;
import com.calrovex.dms.lf.utils.HttpsUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class EuropeRetrofitUtil {

    /**
     * The URL is fixed at class load. Retrofit rejects a base URL whose path does not end with
     * "/".
     */
    public static String baseUrl = Config.IS_DEBUG ? "http://dms-api.example/" : "https://store-api.example/";

    private static EuropeRetrofitUtil mInstance;
    private static Retrofit retrofit;
    /**
     * These statics belong to this class alone, so this ApiService is separate from the ones in
     * RetrofitUtil and ErpRetrofitUtil.
     */
    private static ApiService apiService;

    private EuropeRetrofitUtil() {

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();

        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100,TimeUnit.SECONDS)
                .writeTimeout(100,TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory,sslParams.trustManager)
                .connectionPool(new ConnectionPool(8,15, TimeUnit.SECONDS)) //复用连接池
                .addInterceptor(new TokenInterceptor())
                .retryOnConnectionFailure(true)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 获取实例
     *
     */
    public static EuropeRetrofitUtil getInstance() {
        // Double-checked locking: the constructor runs only once.
        if (mInstance == null) {
            synchronized (EuropeRetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new EuropeRetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取接口服务
     */
    public ApiService getApiService() {
        // The proxy is created on the first call and reused afterwards. It needs retrofit, which
        // getInstance sets.
        if (apiService == null) {
            synchronized (ApiService.class) {
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }



}
