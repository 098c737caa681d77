/*
 * Reports clicks on a row's child view and a row's new integer state.
 */
package com.calrovex.dms.qwj.interfaces;

public interface IConstructAdapterInterface {

    void onItemClick(int position, int child);

    void onItemStateChange(int position, int state);
}
