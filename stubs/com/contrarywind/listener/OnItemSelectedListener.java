/* Stand-in for wheelview's OnItemSelectedListener: told the index a WheelView settled on. */
package com.contrarywind.listener;

/**
 * Called when a WheelView's scroll stops on a new item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
