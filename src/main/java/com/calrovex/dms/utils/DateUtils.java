/*
 * Builds date strings relative to today or to another date with Calendar arithmetic, and converts
 * between "yyyy-MM-dd HH:mm:ss" text and millisecond stamps. A new SimpleDateFormat is made on
 * each call, so no format is shared between threads.
 */
package com.calrovex.dms.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers: "yyyy-MM-dd" dates a number of days or months away, time stamps and the current
 * time in a given format.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";

    /** The current time in the given format. */
    public static String currentTime(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** The date the given number of days from today. */
    public static String getDateStr(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years: 2 days from the 30th of a 31-day month gives
        // the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }

    /** The date the given number of days from today. */
    public static String getDate(int days) {
        return getDateStr(days);
    }

    /** The date the given number of months from today. */
    public static String dateMonthsFromToday(int months) {
        Calendar calendar = Calendar.getInstance();
        // Adding months clamps to the last day of the target month, so one month from the 31st
        // lands on the 30th of a 30-day month.
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }

    /** The date the given number of months after {@code date} (yyyy-MM-dd...); today's if unreadable. */
    public static String dateMonthsAfter(String date, int months) {
        SimpleDateFormat format = new SimpleDateFormat(DAY);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            // An unreadable date falls back to counting from today instead of failing. parse reads
            // only a leading date, so "yyyy-MM-dd HH:mm:ss" text is accepted too.
            return dateMonthsFromToday(months);
        }
        calendar.add(Calendar.MONTH, months);
        return format.format(calendar.getTime());
    }

    /** Milliseconds from now until the time (yyyy-MM-dd HH:mm:ss): negative once it has passed; 0 if unreadable. */
    public static long getMillis(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // The difference from the current clock: a time one minute ahead gives about 60000.
            return new SimpleDateFormat(SECOND).parse(time).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The time stamp (ms) of a "yyyy-MM-dd HH:mm:ss" time. */
    public static long dateToStamp(String time) throws ParseException {
        return new SimpleDateFormat(SECOND).parse(time).getTime();
    }

    /** The "yyyy-MM-dd HH:mm:ss" text of a time stamp (ms) given as text. */
    public static String stampToDate(String stamp) {
        // The stamp must be decimal digits; any other text throws NumberFormatException.
        return new SimpleDateFormat(SECOND).format(new Date(Long.parseLong(stamp)));
    }
}
