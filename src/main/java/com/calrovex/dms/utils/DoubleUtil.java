/*
 * Formats numeric text or doubles through BigDecimal for display.
 */
package com.calrovex.dms.utils;

import java.math.BigDecimal;

/**
 * Number texts for display: amounts with two decimals, quantities without trailing zeros.
 */
public class DoubleUtil {

    /** The amount with two decimals ("12.5" gives "12.50"); "0.00" for empty or unreadable text. */
    public static String format(String amount) {
        try {
            // Rounds half-up, so "2.345" gives "2.35"; toPlainString avoids exponent form for
            // large or small values.
            return new BigDecimal(StringUtils.getNullOrStringNum(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /** The amount with two decimals (12.5 gives "12.50"). */
    public static String format(double amount) {
        // new BigDecimal(double) keeps the binary value exactly, so 2.675, stored just below the
        // half step, gives "2.67".
        return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The number without trailing zeros ("3.00" gives "3"); "0" for empty or unreadable text. */
    public static String getNumber(String number) {
        try {
            BigDecimal value = new BigDecimal(StringUtils.getNullOrStringNum(number)).stripTrailingZeros();
            // Any zero, such as "0.000", returns "0". "1.50" gives "1.5", and "100" stays "100"
            // because toPlainString writes out the 1E+2 that stripping produces.
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
