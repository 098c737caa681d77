/* Stand-in for Android-PickerView's WheelTime: the year, month, day, hour, minute and second wheels
 * of a time picker, built in code inside a given view. It keeps months and days inside the range
 * and the month's length, and reads back the chosen time. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Date/time wheels; {@link #getTime()} gives the chosen time as "yyyy-MM-dd HH:mm:ss".
 */
public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private final WheelView[] wheels;

    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;

    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    private ISelectTimeCallback selectChangeCallback;

    /**
     * Adds the wheels (the columns that type turns on) in a row inside view, which must be a
     * ViewGroup. textSize is in sp.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        wvYear = new WheelView(view.getContext());
        wvMonth = new WheelView(view.getContext());
        wvDay = new WheelView(view.getContext());
        wvHours = new WheelView(view.getContext());
        wvMinutes = new WheelView(view.getContext());
        wvSeconds = new WheelView(view.getContext());
        wheels = new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wvHours.setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        wvMinutes.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wvSeconds.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillMonths(selectedMonth());
                fillDays(selectedDay());
                changed();
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(selectedDay());
                changed();
            }
        });
        OnItemSelectedListener other = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changed();
            }
        };
        wvDay.setOnItemSelectedListener(other);
        wvHours.setOnItemSelectedListener(other);
        wvMinutes.setOnItemSelectedListener(other);
        wvSeconds.setOnItemSelectedListener(other);
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void changed() {
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    // ---- picking ----

    /** Shows this date; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0, 0);
    }

    /** Shows this date and time; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        years.clear();
        years.addAll(range(startYear, Math.max(startYear, endYear)));
        wvYear.setAdapter(new ArrayWheelAdapter<>(years));
        int yearIndex = years.indexOf(year);
        if (yearIndex < 0) {
            yearIndex = year < startYear ? 0 : years.size() - 1;
        }
        wvYear.setCurrentItem(yearIndex);
        fillMonths(month + 1);
        fillDays(day);
        wvHours.setCurrentItem(h);
        wvMinutes.setCurrentItem(m);
        wvSeconds.setCurrentItem(s);
    }

    private int selectedYear() {
        return years.isEmpty() ? startYear : years.get(Math.min(wvYear.getCurrentItem(), years.size() - 1));
    }

    private int selectedMonth() {
        return months.isEmpty() ? 1 : months.get(Math.min(wvMonth.getCurrentItem(), months.size() - 1));
    }

    private int selectedDay() {
        return days.isEmpty() ? 1 : days.get(Math.min(wvDay.getCurrentItem(), days.size() - 1));
    }

    /** Months allowed in the selected year; keeps wantedMonth (1-12) or the nearest allowed. */
    private void fillMonths(int wantedMonth) {
        int year = selectedYear();
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        if (to < from) {
            to = from;
        }
        months.clear();
        months.addAll(range(from, to));
        wvMonth.setAdapter(new ArrayWheelAdapter<>(months));
        wvMonth.setCurrentItem(Math.max(from, Math.min(to, wantedMonth)) - from);
    }

    /** Days allowed in the selected month; keeps wantedDay or the nearest allowed. */
    private void fillDays(int wantedDay) {
        int year = selectedYear();
        int month = selectedMonth();
        int length = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = Math.min(length, year == endYear && month == endMonth ? endDay : length);
        if (to < from) {
            to = from;
        }
        days.clear();
        days.addAll(range(from, to));
        wvDay.setAdapter(new ArrayWheelAdapter<>(days));
        wvDay.setCurrentItem(Math.max(from, Math.min(to, wantedDay)) - from);
    }

    /** The chosen time as "yyyy-MM-dd HH:mm:ss" (see {@link #dateFormat}). */
    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", selectedYear(), selectedMonth(), selectedDay(),
                wvHours.getCurrentItem(), wvMinutes.getCurrentItem(), wvSeconds.getCurrentItem());
    }

    // ---- range ----

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** Earliest and latest dates that can be picked; either may be null (no bound on that side). */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    // ---- settings passed to every wheel ----

    public void setSelectChangeCallback(ISelectTimeCallback selectChangeCallback) {
        this.selectChangeCallback = selectChangeCallback;
    }

    /** Lunar dates are not offered by the stand-in; the wheels always show the solar calendar. */
    public void setLunarMode(boolean isLunarCalendar) {
    }

    public void setLabels(String label_year, String label_month, String label_day, String label_hours, String label_mins, String label_seconds) {
        String[] labels = {label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day, int x_offset_hours, int x_offset_minutes, int x_offset_seconds) {
        int[] offsets = {x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTextXOffset(offsets[i]);
        }
    }

    public void setItemsVisible(int itemsVisibleCount) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(itemsVisibleCount);
        }
    }

    public void setAlphaGradient(boolean isAlphaGradient) {
        for (WheelView wheel : wheels) {
            wheel.setAlphaGradient(isAlphaGradient);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(dividerColor);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }
}
