/*
 * Presenters answer every request through one of these two calls, and the tag tells apart the
 * requests of one screen.
 */
package com.calrovex.dms.qwj.base;

/**
 * The view side of the presenters: each request answers with its data or its error message and
 * a tag that names the request.
 */
public interface ILoadView {
    void loadData(Object data, String tag);

    void loadFail(String message, String tag);
}
