/* Stand-in for Android-PickerView's OnDismissListener: a picker was closed. */
package com.bigkoo.pickerview.listener;

/**
 * Called with the picker when it closes.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
