/*
 * Maps a tab state to the status filter, so state 3 sends "3" and state 0 sends "".
 */
package com.calrovex.dms.utils;

/**
 * The "status" filter of the mall order lists for an order-tab state: 0 is every state (""),
 * any other state is sent as its number.
 */
public class OrderTypeUtils {

    public static String OrderType(int state) {
        return state == 0 ? "" : String.valueOf(state);
    }
}
