/*
 * Uploads a mixed list of pictures in one multipart request and reports their server addresses in
 * input order. Items already starting with "http" are kept as they are. Everything else becomes a
 * File part named "file", and its index in result is remembered in localPositions. When the server
 * answers, the returned addresses replace the local paths at those indices, in order.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;

import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads pictures to the shop server ({@code uploads}). The list may mix local pictures (Files
 * or paths) with addresses of pictures already uploaded (http...); the callback gets the
 * addresses of all of them, in the same order.
 */
public class UploadImageUtils {

    private final Context context;

    public UploadImageUtils(Context context) {
        this.context = context;
    }

    public void uploadImages(List<?> images, final IUpdateImageInterface callback) {
        final List<Object> result = new ArrayList<>();
        final List<Integer> localPositions = new ArrayList<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object image : images) {
            if (image instanceof String && ((String) image).startsWith("http")) {
                result.add(image);
                continue;
            }
            File file = image instanceof File ? (File) image : new File(String.valueOf(image));
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), body);
            // Recorded before the add, so it equals the index this file's path takes in result;
            // for [http-a, f1, http-b, f2] the positions are 1 and 3.
            localPositions.add(result.size());
            result.add(file.getPath());
        }
        // With nothing local to send, the callback runs at once, on the caller's thread, with the
        // list unchanged and no request made.
        if (localPositions.isEmpty()) {
            callback.onUpdateFinish(result);
            return;
        }
        RetrofitUtil.getInstance().getApiService().uploadFile(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(context, true) {
                    @Override
                    public void onSuccess(List<String> urls) {
                        // Walks the positions and the returned addresses in step and stops at the
                        // shorter list; any position left over keeps its local path, and a null
                        // answer leaves every local path in place.
                        for (int i = 0; i < localPositions.size() && urls != null && i < urls.size(); i++) {
                            result.set(localPositions.get(i), urls.get(i));
                        }
                        callback.onUpdateFinish(result);
                    }
                });
    }
}
