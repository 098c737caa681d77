/* Stand-in for utilcode's TimeUtils: now, and formatting and parsing of dates. */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers; the default pattern is "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" time, or -1 when it can't be read. */
    public static long string2Millis(String time) {
        return string2Millis(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    /** Millis of a time in this format, or -1 when it can't be read. */
    public static long string2Millis(String time, DateFormat format) {
        if (time == null) {
            return -1;
        }
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
