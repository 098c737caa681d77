/*
 * Checks each edit of an amount field against the full text the edit would produce, then keeps the
 * whole edit, refuses it or replaces it.
 */
package com.calrovex.dms.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: digits with at most one point and at most {@link #setDigits(int)}
 * decimals (2 unless set); a leading point becomes "0.".
 */
public class MoneyValueFilter implements InputFilter {

    private int digits = 2;

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the field as it would read after the edit: the kept prefix, then the inserted
        // text, then the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // With digits 2, "12.3" and "12." pass, while "12.345", "1.2.3" and "-1" are refused;
        // digits must not be negative, or the pattern cannot compile.
        if (!result.matches("\\d*(\\.\\d{0," + digits + "})?")) {
            return "";
        }
        // Typing "." into an empty field gives ".", which the pattern accepts, so the point is
        // replaced by "0.".
        if (result.startsWith(".") && dstart == 0 && source.length() > 0 && source.charAt(start) == '.') {
            return "0.";
        }
        return null;
    }
}
