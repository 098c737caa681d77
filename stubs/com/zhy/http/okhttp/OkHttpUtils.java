/* Stand-in for okhttputils' OkHttpUtils: builds form POST requests sent with okhttp3; the
 * StringCallback gets the answer on the main thread. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * {@code OkHttpUtils.post().url(..).params(..).addHeader(..).build().execute(callback)}.
 */
public class OkHttpUtils {

    private OkHttpUtils() {
    }

    /** A form POST. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
