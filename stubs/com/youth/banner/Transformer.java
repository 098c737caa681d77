/* Stand-in for banner's Transformer: the page-change effects a Banner can use. */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformers for {@link Banner#setBannerAnimation}; the stand-in has the default (plain slide).
 */
public class Transformer implements ViewPager.PageTransformer {

    /** Plain slide, no extra effect. */
    public static final Class<? extends ViewPager.PageTransformer> Default = Transformer.class;

    @Override
    public void transformPage(View page, float position) {
    }
}
