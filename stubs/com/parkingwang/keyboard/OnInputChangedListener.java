/* Stand-in for parkingwang keyboard's OnInputChangedListener: told about the plate number typed. */
package com.parkingwang.keyboard;

/**
 * onChanged: after every key; onCompleted: the last field was filled; onCustomize: the OK key.
 */
public interface OnInputChangedListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);

    void onCustomize();
}
