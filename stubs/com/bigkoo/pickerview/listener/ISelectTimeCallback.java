/* Stand-in for Android-PickerView's ISelectTimeCallback: told when a WheelTime's date changes. */
package com.bigkoo.pickerview.listener;

/**
 * Called by WheelTime after the user moves any of its wheels.
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
