/*
 * Opens the image picker's grid screen by class name and waits for a result. openCamera adds the
 * TAKE extra so the camera opens at once. openPicture first sets the crop option on the shared
 * ImagePicker. start launches only when an activity matches the intent; otherwise the call does
 * nothing and no result ever arrives.
 */
package com.calrovex.dms.qwj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Takes or picks pictures with the image picker (imagepicker's picking screen): the pictures
 * come back to {@code activity.onActivityResult(requestCode, ImagePicker.RESULT_CODE_ITEMS, data)}
 * as ImageItems under {@link ImagePicker#EXTRA_RESULT_ITEMS}. Nothing opens while the build has
 * no picking screen (the picker library is a stand-in).
 */
public class PictureUtils {

    /** The picker's picking screen. */
    private static final String PICKER_SCREEN = "com.lzy.imagepicker.ui.ImageGridActivity";
    /** The picker's extra that opens the camera at once. */
    private static final String EXTRA_TAKE = "TAKE";

    /** Takes one picture with the camera. */
    public static void openCamera(Context context, Activity activity, int requestCode) {
        // The screen is addressed by class name inside the app's own package, taken from context.
        Intent intent = new Intent().setClassName(context, PICKER_SCREEN);
        intent.putExtra(EXTRA_TAKE, true);
        start(activity, intent, requestCode);
    }

    /**
     * Picks pictures from the album (the caller's limit, max, is the picker's setting, which the
     * picker stand-in does not have); crop whether the picker crops them.
     */
    public static void openPicture(Context context, Activity activity, int max, int requestCode, boolean crop) {
        // The crop choice is stored on the ImagePicker singleton, so it also applies to later
        // picks until it is set again.
        ImagePicker.getInstance().setCrop(crop);
        start(activity, new Intent().setClassName(context, PICKER_SCREEN), requestCode);
    }

    /** Opens the picking screen when the build has one. */
    private static void start(Activity activity, Intent intent, int requestCode) {
        // Without a matching activity nothing starts and no error is raised, so the caller's
        // onActivityResult is never called.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The image loading engine given to the picker. */
    public static class MatisseGlideEngine implements ImageLoader {
    }
}
