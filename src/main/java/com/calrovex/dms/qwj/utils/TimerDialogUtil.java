/*
 * Opens a wheel date/time picker for a text view and writes the picked value back into it. Each
 * public entry point only chooses which wheels show, the matching SimpleDateFormat pattern,
 * whether the picker is built as a dialog, and whether to start from the view's current text. All
 * of them go through show. The same format object both parses the starting value and formats the
 * picked Date, so the text always round-trips in one pattern. An optional IDialogInterface gets
 * the formatted text after it has been written to the view.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date/time pickers that write the picked value into a text view. The picker opens on the text
 * view's current value when it reads in the picker's format (the "Now" form always opens on the
 * current time).
 */
public class TimerDialogUtil {

    /**
     * Wheel flags in the order year, month, day, hour, minute, second, passed to setType; DAY
     * shows only the first three wheels and SECOND shows all six.
     */
    private static final boolean[] DAY = {true, true, true, false, false, false};
    private static final boolean[] MONTH = {true, true, false, false, false, false};
    private static final boolean[] MINUTE = {true, true, true, true, true, false};
    private static final boolean[] SECOND = {true, true, true, true, true, true};

    /** Picks a day (yyyy-MM-dd). */
    public static void showDateAccurateDay(Context context, TextView textView) {
        show(context, textView, DAY, "yyyy-MM-dd", false, true, null);
    }

    /** Picks a day (yyyy-MM-dd); isDialog when the text view sits in a dialog. */
    public static void showDateAccurateDay(Context context, TextView textView, boolean isDialog) {
        show(context, textView, DAY, "yyyy-MM-dd", isDialog, true, null);
    }

    /** Picks a month (yyyy-MM), then calls back. */
    public static void showDateAccurateMonth(Context context, TextView textView, IDialogInterface dialogInterface) {
        show(context, textView, MONTH, "yyyy-MM", false, true, dialogInterface);
    }

    /** Picks a time to the minute (yyyy-MM-dd HH:mm). */
    public static void showDateAccurateMinsEnd(Context context, TextView textView) {
        show(context, textView, MINUTE, "yyyy-MM-dd HH:mm", false, true, null);
    }

    /** Picks a time to the second (yyyy-MM-dd HH:mm:ss). */
    public static void showDateAccurateSeconds(Context context, TextView textView) {
        show(context, textView, SECOND, "yyyy-MM-dd HH:mm:ss", false, true, null);
    }

    /** Picks a time to the second (yyyy-MM-dd HH:mm:ss), opening on the current time. */
    public static void showDateAccurateSecondsNow(Context context, TextView textView) {
        show(context, textView, SECOND, "yyyy-MM-dd HH:mm:ss", false, false, null);
    }

    private static void show(Context context, final TextView textView, boolean[] type, String pattern,
                             boolean isDialog, boolean fromText, final IDialogInterface dialogInterface) {
        // A new format is built on each call and captured by the listener below, so each picker
        // formats with its own pattern and no format object is shared between pickers.
        final SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar date = Calendar.getInstance();
        // The starting text is read only when fromText is true; the Now variant passes false, so
        // whatever the view holds is ignored. A parse failure leaves date at
        // Calendar.getInstance(), the current time, so an empty text view also opens on now.
        if (fromText) {
            try {
                date.setTime(format.parse(textView.getText().toString().trim()));
            } catch (ParseException ignored) {
                // not a value in this format: open on the current time
            }
        }
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date picked, View v) {
                // The view is written before the callback runs, so a listener that reads the view
                // sees the new value; the callback's second argument is always empty here.
                String text = format.format(picked);
                textView.setText(text);
                if (dialogInterface != null) {
                    dialogInterface.onConfirm(text, "");
                }
            }
        })
                .setType(type)
                .setTitleColor(context.getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(isDialog)
                .setDate(date)
                .build()
                .show();
    }
}
