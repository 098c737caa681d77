/*
 * Starts Luban compression from the constructor for every path in the list and calls
 * callback.onConfirm once per resulting File. ignoreBy(100) sets the size threshold, in kilobytes,
 * below which a picture comes back uncompressed. Errors are only printed, so a failed picture
 * never reaches the callback.
 */
package com.calrovex.dms.lf;

import android.content.Context;

import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Compresses pictures (Luban) before upload; each compressed File goes to the callback
 * (onConfirm(file, "")), in order.
 */
public class LuBanUtils {

    public LuBanUtils(Context context, List<String> paths, final IDialogInterface callback) {
        Luban.with(context)
                .load(paths)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        callback.onConfirm(file, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                })
                .launch();
    }
}
