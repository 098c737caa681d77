/*
 * Defines the callbacks a download reports to: subclasses receive progress updates, then either
 * the saved file or the failure.
 */
package com.calrovex.dms.filedownload;

import java.io.File;

/**
 * Hears a download of {@link DownloadFile} on the main thread: progress, the finished file, or
 * the error.
 */
public abstract class DownloadProgressHandler {

    /** percent 0..100, bytes read so far, total bytes (-1 when unknown). */
    public abstract void onProgress(int percent, long downLoadByte, long allDownLoadByte);

    public abstract void onCompleted(File file);

    public abstract void onError(Throwable e);
}
