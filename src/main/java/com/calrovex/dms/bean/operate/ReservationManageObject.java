/*
 * Wraps one page of reservation rows with page and total sizes and an additional object holding
 * two strings named zero and one, each returned as stored.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

public class ReservationManageObject {
    private String pageSize;
    private String TotalSize;
    private ArrayList<ReservationItemObject> Items;

    public ReservationAddititonalObject getAdditional() {
        return additional;
    }

    private ReservationAddititonalObject additional;

    public void setItems(ArrayList<ReservationItemObject> items) {
        Items = items;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<ReservationItemObject> getItems() {
        return Items;
    }

    /**
     * A non-static inner class, so in Java each instance needs an enclosing
     * ReservationManageObject, and reflective construction must pass that outer instance.
     */
    public class ReservationAddititonalObject {
        private String zero;
        private String one;

        public String getZero() {
            return zero;
        }

        public String getOne() {
            return one;
        }
    }
}
