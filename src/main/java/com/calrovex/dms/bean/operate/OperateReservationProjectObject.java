/*
 * Wraps a list of ReservationProjectObject rows under the key items. The list is null when the key
 * is absent, and the setter lets the app replace it.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code reservationProject}.
 */
public class OperateReservationProjectObject {
    private ArrayList<ReservationProjectObject> items;

    public ArrayList<ReservationProjectObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<ReservationProjectObject> items) {
        this.items = items;
    }
}
