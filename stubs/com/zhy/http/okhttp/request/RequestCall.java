/* Stand-in for okhttputils' RequestCall: sends a built request in the background and hands the
 * outcome to the callback on the main thread. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request, ready to send.
 */
public class RequestCall {

    /** The client every request goes through. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request. A 2xx answer's body goes to onResponse; any other status or a network
     * failure goes to onError. Both run on the main thread, with id 0.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(call, e, 0);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                final String body;
                final Exception error;
                try {
                    ResponseBody responseBody = response.body();
                    String text = responseBody == null ? "" : responseBody.string();
                    if (response.isSuccessful()) {
                        body = text;
                        error = null;
                    } else {
                        body = null;
                        error = new IOException("request failed, response code is " + response.code());
                    }
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    response.close();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (error == null) {
                            callback.onResponse(body, 0);
                        } else {
                            callback.onError(call, error, 0);
                        }
                    }
                });
            }
        });
    }
}
