/* Stand-in for okhttputils' PostFormBuilder: collects the URL, headers and form fields of a POST. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Form POST builder.
 */
public class PostFormBuilder {

    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    /** Form fields, sent in the map's order. */
    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            // Merges into the fields already set, whereas okhttputils' own builder replaces its
            // whole params map.
            this.params.putAll(params);
        }
        return this;
    }

    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return new RequestCall(request.build());
    }
}
