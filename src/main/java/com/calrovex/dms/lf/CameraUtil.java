/*
 * Turns a picture Uri into a file path, stopping at the first step that works. First, a file Uri's
 * own path. Second, the DATA column of a content query, when it names an existing file. Otherwise,
 * a copy of the stream in the cache folder. Null comes back for a null Uri or when the copy cannot
 * be made.
 */
package com.calrovex.dms.lf;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file path of a picked picture's Uri: file Uris give their path, media Uris their stored
 * path; otherwise the content is copied into the cache folder and that copy's path is given.
 */
public class CameraUtil {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        // A stored path is used only if it names an existing regular file; providers may report
        // none or one that is not there.
        if (path != null && new File(path).isFile()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Each copy gets a new millisecond-named .jpg in the cache folder, whatever the picture's
        // real type.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
