/*
 * Treats null, "" and the literal text "null" alike as empty, and builds the other helpers on that
 * one check.
 */
package com.calrovex.dms.utils;

/**
 * Null-safe string helpers used all over the app.
 */
public class StringUtils {

    /** True for null, "" and "null". */
    public static boolean isEmpty(CharSequence text) {
        // A null joined into text, as "" + null gives "null", also counts as empty.
        return text == null || text.length() == 0 || "null".equals(text.toString());
    }

    /** The text, or "" when it is empty. */
    public static String getNullOrString(String text) {
        return isEmpty(text) ? "" : text;
    }

    /** The text, or "0" when it is empty. */
    public static String getNullOrStringNum(String text) {
        // Text reading "null" also returns "0".
        return isEmpty(text) ? "0" : text;
    }

    /** Null-safe equality. */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True when the text is a formatted non-finite number (a division by zero formatted with
     * DecimalFormat gives "∞", "-∞" or "NaN").
     */
    public static boolean isInfinite(String text) {
        if (isEmpty(text)) {
            return false;
        }
        try {
            // parseDouble accepts "Infinity", "-Infinity", "NaN" and overflowing values such as
            // "1e400", which all count here; "∞" cannot be parsed and goes to the catch.
            double value = Double.parseDouble(text);
            return Double.isInfinite(value) || Double.isNaN(value);
        } catch (NumberFormatException e) {
            // Text that is not a number is searched for markers, so "12∞" or "NaN%" also counts as
            // infinite.
            return text.contains("\u221E") || text.contains("NaN") || text.contains("\uFFFD");
        }
    }
}
