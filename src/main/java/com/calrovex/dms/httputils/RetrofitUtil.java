/*
 * Keeps one Retrofit client for the main API, built the same way as EuropeRetrofitUtil with
 * TokenInterceptor and 100-second timeouts. It also holds static URLs for the shop, share, web,
 * promotion and guest pages. Each of these URLs is chosen by Config.IS_DEBUG once, when the class
 * loads. Only baseUrl feeds the Retrofit client, and this class never reads the other strings.
 */
package com.calrovex.dms.httputils;

import com.calrovex.dms.Config;
import com.calrovex.dms.lf.utils.HttpsUtils;
import com.calrovex.dms.lf.utils.UrlUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    public static String baseUrl = Config.IS_DEBUG ? "http://dms-api.example/" : "https://store-api.example/";
    public static String baseShopUrl = "http://wx.shop.example/" ;


    /**
     * Copied from UrlUtils when the class loads, so later reassignment of the UrlUtils fields does
     * not change these values.
     */
    public static String epcAppUrl = UrlUtils.epcAppUrl;
    public static String shareUrl = UrlUtils.shareUrl;

    public static String webUrl = Config.IS_DEBUG ? "http://203.0.113.10:91/#/" : "http://203.0.113.10:91/#/";
    /**
     * Both values end in "param=", so the parameter value is appended directly to the string.
     */
    public static String salesPromotionBaseUrl = Config.IS_DEBUG ? "http://terp.promo.example:8090/#/?param=" : "http://api.h5.promo.example/#/?param=";
    // 客户端的地址
    public static String guestWEbBaseUrl = Config.IS_DEBUG ? "http://203.0.113.10:93/#/" : "https://store-apph5.example/#/";
    public static String europeGuestWEbBaseUrl = Config.IS_DEBUG ? "http://203.0.113.10:93/#/" : "http://europe-admin.example/#/";

    private static RetrofitUtil mInstance;
    private static Retrofit retrofit;
    private static ApiService apiService;

    private RetrofitUtil() {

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
    public static RetrofitUtil getInstance() {
        // Double-checked locking: the constructor runs only once.
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取接口服务
     */
    public ApiService getApiService() {
        // Created on the first call from retrofit, which getInstance must already have set, and
        // shared by every later call.
        if (apiService == null) {
            synchronized (ApiService.class) {
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }



}
