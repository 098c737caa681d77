/*
 * An InputFilter that strips every character outside the ranges in ALLOWED from inserted text.
 */
package com.calrovex.dms.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that keeps only letters, digits and Chinese characters (plates, VINs, names):
 * anything else typed or pasted is dropped.
 */
public class LimitInputTextWatcher implements InputFilter {

    private static final String ALLOWED = "[^a-zA-Z0-9\u4E00-\u9FA5]";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        String kept = text.replaceAll(ALLOWED, "");
        // Returning null keeps the input as typed; otherwise the stripped text replaces it, so
        // "A-1" becomes "A1".
        return kept.equals(text) ? null : kept;
    }
}
