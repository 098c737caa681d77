/*
 * Fetches a URL with one shared OkHttpClient on the calling thread and returns the whole body as
 * bytes. An unsuccessful status or a missing body throws an IOException carrying the status code.
 * On Android it must run off the main thread.
 */
package com.calrovex.dms.qwj.utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a small file (an SVG icon) and returns its bytes; blocks the calling thread.
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static byte[] download(String url) throws IOException {
        // try-with-resources closes the response, releasing its connection, on both the success
        // and the error paths.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code());
            }
            return response.body().bytes();
        }
    }
}
