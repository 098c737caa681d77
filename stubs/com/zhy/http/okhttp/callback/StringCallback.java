/* Stand-in for okhttputils' StringCallback: gets an answer's body as text, or the error. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Callback of {@link com.zhy.http.okhttp.request.RequestCall#execute}; runs on the main thread.
 */
public abstract class StringCallback {

    /**
     * Only these two callbacks exist here; the library's callback also has onBefore, onAfter and
     * inProgress, which RequestCall here never calls.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
