/* Stand-in for utilcode's StringUtils: empty checks on text. */
package com.blankj.utilcode.util;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** "" for null, else s. */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}
