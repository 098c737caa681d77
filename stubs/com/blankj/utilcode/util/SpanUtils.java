/* Stand-in for utilcode's SpanUtils: builds a SpannableStringBuilder; the style calls after an
 * append apply to the text of that append. */
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

/**
 * Styled text builder: append(text).setFontSize(..).setForegroundColor(..)...create().
 */
public final class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;
    private int end;

    public SpanUtils() {
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        end = builder.length();
        return this;
    }

    /** Size of the last appended text, in sp when isSp is true, else in px. */
    public SpanUtils setFontSize(int size, boolean isSp) {
        int px = isSp ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                Utils.getApp().getResources().getDisplayMetrics()) : size;
        span(new AbsoluteSizeSpan(px));
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        span(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setBold() {
        span(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private void span(Object what) {
        if (end > start) {
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
