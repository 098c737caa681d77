/* Stand-in for banner's BannerConfig: the style and indicator position constants of a Banner. */
package com.youth.banner;

/**
 * Banner constants.
 */
public final class BannerConfig {

    /** Indicator style: a dot per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator position: centre. */
    public static final int CENTER = 6;
    /** Indicator position: right. */
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
