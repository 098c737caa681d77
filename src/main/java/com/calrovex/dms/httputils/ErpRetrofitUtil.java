/*
 * Builds one Retrofit client for the ERP API. Its OkHttp interceptor signs every request by adding
 * appId, timeStamp, method and an MD5 sign: into the form body of a POST, or into the query string
 * of any other method. The base URL is read from ShareUtils when the instance is built, so a new
 * stored URL takes effect only when mInstance is rebuilt. getInstance must run before
 * getApiService, because the constructor assigns the static retrofit field.
 */
package com.calrovex.dms.httputils;

import android.util.Log;

import com.calrovex.dms.Config;
import com.calrovex.dms.lf.utils.HttpsUtils;
import com.calrovex.dms.utils.DictionaryOrderUtil;
import com.calrovex.dms.utils.MD5Util;
import com.calrovex.dms.utils.ShareUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ErpRetrofitUtil {

    //配置appid、appkey
    public static String baseUrl_debug =  ShareUtils.getBaseUrl();
    public static String baseUrl_release = ShareUtils.getBaseUrl() ;
        /**
         * Both choices read ShareUtils.getBaseUrl(), and the constructor recomputes all three
         * fields before they are used.
         */
        public static String baseUrl =Config.IS_DEBUG_HTTP_DATE? baseUrl_debug:baseUrl_release;

    public static String app_key_debug = "YOUR_APP_KEY";
    public static String app_id_debug = "YOUR_APP_ID";
    public static String app_key;
    public static String app_id;

    static{
        app_key = app_key_debug;
    }

    static{
        app_id = app_id_debug;
    }

    /**
     * These are public static fields. getApiService reads retrofit, which only the constructor
     * sets.
     */
    public static ErpRetrofitUtil mInstance;
    public static Retrofit retrofit;
    public static ApiService apiService;

    private ErpRetrofitUtil() {
         baseUrl_debug =  ShareUtils.getBaseUrl() ;
         baseUrl_release = ShareUtils.getBaseUrl() ;
         baseUrl =Config.IS_DEBUG_HTTP_DATE? baseUrl_debug:baseUrl_release;
        Log.e("ErpRetrofitUtil: ", baseUrl+"**");

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        // 为每个请求补充 appId、timeStamp、sign、method 参数
        Interceptor CLINET_INTERCEPTOR= new Interceptor() {
            @Override
            public synchronized Response intercept(Chain chain) throws IOException {
                String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
                Request request = chain.request();
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                String apiMethed=null;
                // The sign covers appId, appKey, timeStamp and method. The map is ordered by
                // DictionaryOrderErpUtil, stripped of whitespace, hashed with MD5 and upper-cased.
                // appKey enters the sign but is never sent.
                String urlAllPath = request.url().toString();
                String sign_str=null;
                stringObjectHashMap.put("appId",app_id);
                stringObjectHashMap.put("appKey",app_key);
                stringObjectHashMap.put("timeStamp",timeStamp);
                // The method is whatever follows the last slash of the full URL. For example,
                // ".../erp/getOrders" gives "getOrders", "...?a=1" keeps the query
                // ("getOrders?a=1"), and a trailing slash gives "".
                apiMethed = urlAllPath.substring(urlAllPath.lastIndexOf("/") + 1);
                stringObjectHashMap.put("method",apiMethed);
                String signText = DictionaryOrderUtil.DictionaryOrderErpUtil(stringObjectHashMap).replaceAll("\\s","");
                sign_str = MD5Util.Md5(signText).toUpperCase();

                FormBody.Builder formBuilder = new FormBody.Builder();
                RequestBody requestBody = request.body();
                HttpUrl.Builder url = null;
                // A POST whose body is not a FormBody, such as JSON or multipart, is forwarded
                // with its body unchanged and no signing fields. A form body has its encoded
                // fields copied and the four fields appended.
                if (request.method().equals("POST")) {

                    //拼进去请求参数
                    if (request.body() instanceof FormBody) {
                        FormBody formBody = (FormBody) requestBody;
                        for (int i = 0; i < formBody.size(); i++) {
                            formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                        //補充appid、方法名、sign
                        requestBody = formBuilder.
                                addEncoded("appId",app_id).
                                addEncoded("timeStamp",timeStamp).
                                addEncoded("sign",sign_str).
                                addEncoded("method", apiMethed).
                                build();
                    }
                }else {
                    //get
                    url = request.url().newBuilder().
                            addQueryParameter("appId",app_id).
                            addQueryParameter("timeStamp",timeStamp).
                            addQueryParameter("sign",sign_str).
                            addQueryParameter("method", apiMethed);
                }
                Request.Builder requestBuilder = request.newBuilder();
                if (request.method().equals("POST")) {
                    requestBuilder.post(requestBody);
                }else {
                    requestBuilder.url(url.build());
                }
                //创建新的请求加入新的请求参数 替换老的
                Request signedRequest = requestBuilder.build();
                return chain.proceed(signedRequest);

            }
        };

        // Timeouts are 120 seconds each. The pool keeps up to 8 idle connections for 15 seconds.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120,TimeUnit.SECONDS)
                .writeTimeout(120,TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory,sslParams.trustManager)
                .connectionPool(new ConnectionPool(8,15, TimeUnit.SECONDS)) //复用连接池
                .addInterceptor(CLINET_INTERCEPTOR)
                .retryOnConnectionFailure(true)
                .build();
        Log.e("ErpRetrofitUtil1: ", baseUrl+"**");
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 读取请求返回的字符串信息
     */
    private String readResponseStr(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        MediaType contentType = responseBody.contentType();
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        Buffer buffer = source.buffer();
        String bodyString = null;
        if (isPlaintext(buffer)) {
            bodyString = buffer.clone().readString(charset);
        }
        return bodyString;
    }
    /**
     * Checks at most the first 64 bytes and at most 16 code points. It returns false on a control
     * character that is not whitespace, or on a truncated UTF-8 sequence. For example, "{\"a\":1}"
     * passes, while a body that starts with a NUL byte fails.
     */
    boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
    /**
     * 获取实例
     *
     */
    public static ErpRetrofitUtil getInstance() {
        // Double-checked locking: the constructor runs only once, on the first call.
        if (mInstance == null) {
            synchronized (ErpRetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new ErpRetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取接口服务
     */
    public ApiService getApiService() {
        // The first call creates the ApiService proxy from retrofit, and every later call gets the
        // same object.
        if (apiService == null) {
            synchronized (ApiService.class) {
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }
}
