/*
 * Formats days relative to the device's current date as yyyy-MM-dd strings, in the default time
 * zone.
 */
package com.calrovex.dms.lf.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Day texts (yyyy-MM-dd) for the default date range of the lists.
 */
public class DateUtil {

    /** Today. */
    public static String getNowDateOfDay() {
        return getDayFromToday(0);
    }

    /** The day the given number of days from today (negative: before today). */
    public static String getDayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over month and year ends, so -1 on the first of a month gives the
        // previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
