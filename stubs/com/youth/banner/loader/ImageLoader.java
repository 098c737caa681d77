/* Stand-in for banner's ImageLoader: the app's way of putting one banner image into an ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one image (an item of the banner's images list) into the banner's ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
