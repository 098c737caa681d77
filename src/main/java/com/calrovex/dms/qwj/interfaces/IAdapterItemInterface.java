/*
 * Lets a list report row clicks and row value changes by position.
 */
package com.calrovex.dms.qwj.interfaces;

public interface IAdapterItemInterface {

    void onItemClick(int position);

    void onItemChanged(int position, Object object);
}
