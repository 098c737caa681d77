/* Stand-in for FlycoTabLayout's OnTabSelectListener: told about taps on tabs. */
package com.flyco.tablayout.listener;

/**
 * onTabSelect: a tap moved the selection to this tab; onTabReselect: a tap on the selected tab.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
