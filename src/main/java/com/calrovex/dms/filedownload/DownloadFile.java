/*
 * Runs a streaming download and writes its body to disk. The request and the write run on an IO
 * thread, and the write emits progress arrays and then the File into one Observable of Object. The
 * subscriber runs on the main thread, tells the two apart by type, and calls the handler's
 * onProgress or onCompleted. Any exception from the request, the folder creation or the write ends
 * the stream in onError. The handler must be non-null, since every callback calls it directly.
 */
package com.calrovex.dms.filedownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Saves a download (a {@code @Streaming} file request) as dir/fileName, reporting progress,
 * the file or the error to the handler on the main thread.
 */
public class DownloadFile {

    public static void downloadFile(Observable<ResponseBody> request, final String dir, final String fileName,
                                    final DownloadProgressHandler handler) {
        request.subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(final ResponseBody body) {
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws IOException {
                                File file = write(body, dir, fileName, emitter);
                                // The File is emitted only after write returns, so its streams are
                                // already closed when the handler gets it.
                                emitter.onNext(file);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        if (value instanceof File) {
                            handler.onCompleted((File) value);
                        } else {
                            // Any value that is not a File is the long array from write, holding
                            // the percent, the bytes read and the total. The percent is narrowed
                            // to int for the handler.
                            long[] progress = (long[]) value;
                            handler.onProgress((int) progress[0], progress[1], progress[2]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Writes the body to the file, emitting {percent, bytes read, total} as it goes. */
    private static File write(ResponseBody body, String dir, String fileName, ObservableEmitter<Object> emitter) throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, fileName);
        // contentLength is -1 when the length is unknown; the percent then stays 0, so only one
        // progress event is sent.
        long total = body.contentLength();
        long read = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // Example: with a total of 20000 and full 8192-byte reads, the percent goes 40,
                // 81, 100. An event is sent only when the percent changes, so a download sends at
                // most 101 progress events.
                int percent = total > 0 ? (int) (read * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    emitter.onNext(new long[]{percent, read, total});
                }
            }
        }
        return file;
    }
}
