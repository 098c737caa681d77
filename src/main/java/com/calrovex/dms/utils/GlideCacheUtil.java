/*
 * A single shared instance clears Glide's memory cache and starts a thread to clear its disk
 * cache.
 */
package com.calrovex.dms.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's image caches (memory on the main thread, disk on a worker thread).
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public void clearImageAllCache(final Context context) {
        // clearMemory must run on the main thread, so a call from any other thread clears only the
        // disk cache.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
        // clearDiskCache must run off the main thread, so every call starts a new thread for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
