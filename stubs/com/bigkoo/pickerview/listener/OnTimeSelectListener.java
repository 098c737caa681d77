/* Stand-in for Android-PickerView's OnTimeSelectListener: the date confirmed in a TimePickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called with the chosen date when the user confirms a TimePickerView.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
