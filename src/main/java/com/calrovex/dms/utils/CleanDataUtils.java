/*
 * Empties the internal and external cache directories by deleting their contents depth-first.
 */
package com.calrovex.dms.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's caches (internal and external cache folders).
 */
public class CleanDataUtils {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * A null directory, as the external cache can be when no storage is present, is skipped.
     * Folders are emptied before they are deleted, since File.delete removes only empty
     * directories; the cache roots themselves are kept.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }
}
