/* Stand-in for banner's OnBannerListener: told which image of a Banner was tapped. */
package com.youth.banner.listener;

/**
 * Tap on a banner image, by its index in the images list.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
