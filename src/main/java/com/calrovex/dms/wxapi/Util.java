/*
 * Compresses a bitmap into PNG bytes held in memory. Since PNG is lossless, the quality value of
 * 100 has no effect.
 */
package com.calrovex.dms.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * WeChat sharing helpers: a picture as PNG bytes (share thumbnails).
 */
public class Util {

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Once recycled, the bitmap must not be drawn again, so pass true only when the caller is
        // done with it.
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
