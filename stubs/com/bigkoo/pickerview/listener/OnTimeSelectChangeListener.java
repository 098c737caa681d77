/* Stand-in for Android-PickerView's OnTimeSelectChangeListener: the date while the wheels move. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Called with the date the wheels show each time one of them moves.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
