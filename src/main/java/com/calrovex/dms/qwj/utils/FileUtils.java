/*
 * Writes files into app-specific storage. saveCrashInfoToFile adds a timestamped stack trace to
 * one crash log that grows with each call. saveImageToFile and saveLayoutToFile both pass the
 * bitmap to writeJpeg and differ only in the folder they choose. A null return means nothing was
 * written.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.calrovex.dms.application.BaseApplication;

/**
 * Files the app writes: crash reports, saved posters and layout snapshots (JPEG).
 */
public class FileUtils {

    /** Appends the error's stack trace to crash/crash.txt in the app's files folder. */
    public static void saveCrashInfoToFile(Throwable throwable) {
        // Without the application instance there is no files folder to resolve, so the report is
        // dropped.
        if (BaseApplication.getInstance() == null) {
            return;
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        File dir = new File(BaseApplication.getInstance().getFilesDir(), "crash");
        // If the folder is missing and cannot be created, the report is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Opened in append mode, so each crash adds a time line, the trace and a blank line at the
        // end of the file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "crash.txt"), true)) {
            out.write((time + "\n" + writer + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Saves the image in the pictures folder; the file, or null when it could not be written. */
    public static File saveImageToFile(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; then a pictures
        // folder under internal files is used.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        return writeJpeg(dir, bitmap);
    }

    /** Saves a snapshot of a layout in the cache folder; the file, or null when it could not be written. */
    public static File saveLayoutToFile(Context context, Bitmap bitmap) {
        return writeJpeg(context.getCacheDir(), bitmap);
    }

    private static File writeJpeg(File dir, Bitmap bitmap) {
        // A null bitmap, or a folder that is missing and cannot be created, gives null before any
        // file is opened.
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        // The file is named after the current time in milliseconds plus ".jpg".
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compresses as JPEG at quality 100, the highest; the stream is closed by
            // try-with-resources before the file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
