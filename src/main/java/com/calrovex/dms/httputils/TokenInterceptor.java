/*
 * Rebuilds each request with the "accessToken" and "uid" headers read from ShareUtils at call
 * time, replacing any headers of those names. Otherwise the request goes down the chain unchanged.
 */
package com.calrovex.dms.httputils;

import com.calrovex.dms.utils.ShareUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored login to every request of the shop server: the "accessToken" and "uid"
 * headers.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("accessToken", ShareUtils.getToken())
                .header("uid", ShareUtils.getUserId())
                .build();
        return chain.proceed(request);
    }
}
