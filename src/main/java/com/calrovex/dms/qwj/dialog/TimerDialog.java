/*
 * Shows a bottom dialog with two date wheels, start and end, built from the pickerview library's
 * WheelTime and configured from the inherited mPickerOptions. An optional initTime string supplies
 * both starting dates, and an optional SimpleDateFormat controls how the chosen dates are
 * returned. On confirm, an end earlier than the start shows a toast and keeps the dialog open.
 * Otherwise IDialogInterface.onConfirm receives a map holding "start" and "end" with the tag
 * "time", and the dialog closes. Both wheels pass through initWheelTime in turn and share
 * mPickerOptions.date, so the start wheel's date can carry over to the end wheel when no end date
 * is given.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimerDialog extends BasePickerView {

    private Dialog dialog;
    private View contentView;

    private WheelTime startWheel, endWheel;
    private String stime, etime;

    /**
     * Parses each half of initTime and formats the confirmed dates; the four-argument constructor
     * replaces it.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public TimerDialog(Context context, final IDialogInterface dialogInterface) {
        super(context);

        // 2: time picker build type
        mPickerOptions = new PickerOptions(2);

        // An empty initTime leaves stime and etime null, so neither wheel parses a starting date
        // of its own.
        init(context, "", dialogInterface);

        initAnim();
    }

    public TimerDialog(Context context, String initTime, final IDialogInterface dialogInterface) {
        super(context);

        mPickerOptions = new PickerOptions(2);

        init(context, initTime, dialogInterface);

        initAnim();
    }

    public TimerDialog(Context context, String initTime, SimpleDateFormat sdf, final IDialogInterface dialogInterface) {
        super(context);

        // Must be set before init, which parses initTime with this format.
        format = sdf;

        mPickerOptions = new PickerOptions(2);

        init(context, initTime, dialogInterface);

        initAnim();
    }

    private void init(final Context context, final String initTime, final IDialogInterface dialogInterface) {
        dialog = new Dialog(context, R.style.bottomDialog);
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout to contentContainer and returns that
        // root, so contentView is the inherited container itself.
        contentView = mLayoutInflater.inflate(R.layout.dialog_timer, contentContainer);

        LinearLayout layout_start = contentView.findViewById(R.id.layout_start);
        startWheel = new WheelTime(layout_start, mPickerOptions.type, mPickerOptions.textGravity, mPickerOptions.textSizeContent);
        if (!StringUtils.isEmpty(initTime)) {
            // Characters 0–9 become stime and everything from index 11 on becomes etime. A
            // 21-character value yields two 10-character halves. A value of exactly 10 characters
            // yields two empty strings, and one of 11 characters yields an empty etime.
            stime = initTime.length() > 10 ? initTime.substring(0, 10) : "";
            etime = initTime.length() > 11 ? initTime.substring(11) : "";
        }
        initWheelTime(startWheel, stime);
        LinearLayout layout_end = contentView.findViewById(R.id.layout_end);
        endWheel = new WheelTime(layout_end, mPickerOptions.type, mPickerOptions.textGravity, mPickerOptions.textSizeContent);
        initWheelTime(endWheel, etime);
        contentView.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                try {
                    // Wheel output is always parsed as yyyy-MM-dd here, whatever the caller's
                    // format is; that format is applied only to the result.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

                    long sat = sdf2.parse(startWheel.getTime()).getTime();
                    long eat = sdf2.parse(endWheel.getTime()).getTime();

                    // Equal start and end dates pass; only a strictly earlier end is rejected.
                    if (eat < sat) {
                        Toast.makeText(context, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String start = format.format(sat);
                    String end = format.format(eat);

                    // The receiver gets formatted strings, not Date objects.
                    Map hashMap = new HashMap<>();

                    hashMap.put("start", start);
                    hashMap.put("end", end);

                    // The callback fires before the dismiss. A null listener still lets the dialog
                    // close.
                    if (dialogInterface != null)
                        dialogInterface.onConfirm(hashMap, "time");

                    dialog.dismiss();

                    Log.i("qwj", "sat       " + start + "\nend      " + end);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        dialog.show();

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Pins the dialog to the bottom edge at full screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);
    }

    /**
     * Applies mPickerOptions to one wheel in order: change listener, lunar mode, the date parsed
     * from time, year and date ranges, the selected date, then labels and styling. It writes
     * mPickerOptions.date, which the next wheel's call also reads.
     */
    private void initWheelTime(final WheelTime wheelTime, String time) {
        if (mPickerOptions.timeSelectChangeListener != null) {
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.setLunarMode(mPickerOptions.isLunarCalendar);
        // An empty or unparsable time leaves mPickerOptions.date as it was, so an earlier wheel's
        // date stays in effect.
        if (!StringUtils.isEmpty(time))
            try {
                Date date = format.parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                mPickerOptions.date = calendar;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        //startYear endYear
        if (mPickerOptions.startYear != 0 && mPickerOptions.endYear != 0
                && mPickerOptions.startYear <= mPickerOptions.endYear)
            setRange(wheelTime);

        //起始终止日期
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            // Misordered bounds, or a lone start bound before 1900, or a lone end bound after
            // 2100, throw IllegalArgumentException out of the constructor.
            if (mPickerOptions.startDate.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                setRangDate(wheelTime);
            }
        } else if (mPickerOptions.startDate != null) {
            if (mPickerOptions.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate(wheelTime);
            }
        } else if (mPickerOptions.endDate != null) {
            if (mPickerOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate(wheelTime);
            }
        } else {
            setRangDate(wheelTime);//如果没有设置起止日期，则使用默认的
        }

        // setTime reads mPickerOptions.date after setRangDate may have replaced it, so an
        // out-of-range date is moved to the range start before the wheel is positioned.
        setTime(wheelTime);
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day, mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setTextXOffset(mPickerOptions.x_offset_year, mPickerOptions.x_offset_month, mPickerOptions.x_offset_day, mPickerOptions.x_offset_hours, mPickerOptions.x_offset_minutes, mPickerOptions.x_offset_seconds);
        wheelTime.setItemsVisible(mPickerOptions.itemsVisibleCount);
        wheelTime.setAlphaGradient(mPickerOptions.isAlphaGradient);
        setOutSideCancelable(mPickerOptions.cancelable);
        wheelTime.setCyclic(mPickerOptions.cyclic);
        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        wheelTime.setDividerType(mPickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(mPickerOptions.textColorOut);
        wheelTime.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelTime.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /**
     * Passes both bounds, either of which may be null, to the wheel, then adjusts the default
     * selected date against them.
     */
    private void setRangDate(WheelTime wheelTime) {
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        initDefaultSelectedDate();
    }

    /**
     * With both bounds, a missing or out-of-range date becomes startDate. With only one bound,
     * date is overwritten by that bound even if already set. In each case it holds the same
     * Calendar instance as the bound.
     */
    private void initDefaultSelectedDate() {
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            //若默认时间未设置，或者设置的默认时间越界了，则设置默认选中时间为开始时间。
            if (mPickerOptions.date == null || mPickerOptions.date.getTimeInMillis() < mPickerOptions.startDate.getTimeInMillis()
                    || mPickerOptions.date.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                mPickerOptions.date = mPickerOptions.startDate;
            }
        } else if (mPickerOptions.startDate != null) {//没有设置默认选中时间,那就拿开始时间当默认时间
            mPickerOptions.date = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null) {
            mPickerOptions.date = mPickerOptions.endDate;
        }
    }

    /**
     * Month comes from the zero-based Calendar.MONTH and goes to setPicker unchanged. With no
     * date, the wheel starts on today.
     */
    private void setTime(WheelTime wheelTime) {
        int year, month, day;

        Calendar calendar = Calendar.getInstance();

        if (mPickerOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            year = mPickerOptions.date.get(Calendar.YEAR);
            month = mPickerOptions.date.get(Calendar.MONTH);
            day = mPickerOptions.date.get(Calendar.DAY_OF_MONTH);
        }

        wheelTime.setPicker(year, month, day);
    }

    /**
     * Only reached when both years are non-zero and startYear ≤ endYear; a 0 for either year skips
     * it.
     */
    private void setRange(WheelTime wheelTime) {
        wheelTime.setStartYear(mPickerOptions.startYear);
        wheelTime.setEndYear(mPickerOptions.endYear);
    }

    /**
     * Base-class hook that applies the cancelable option to this class's own dialog; the null
     * check covers any call made before init creates the dialog.
     */
    @Override
    public void setDialogOutSideCancelable() {
        if (dialog != null)
            dialog.setCancelable(mPickerOptions.cancelable);
    }

}
