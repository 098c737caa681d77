/*
 * Loads an image URL with Glide into a view, centre-cropped to a size-by-size square with rounded
 * corners, and shows the default goods icon while loading and on failure.
 */
package com.calrovex.dms.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;

/**
 * Loads a picture into an image view, cropped to a square of the given size (px) with rounded
 * corners of the given radius (px); the default goods picture while loading or when it fails.
 */
public class GlideRoundImageUtils {

    public static void setRoundImage(Context context, int radius, int size, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .override(size, size)
                .placeholder(R.mipmap.goods_icon_default)
                .error(R.mipmap.goods_icon_default);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
