/*
 * Wraps deduction rows in items; setItems lets callers replace the parsed list, and getItems
 * returns whatever list was last set.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code deductionDefinite}.
 */
public class DeductionDefiniteListObject {
    private ArrayList<DeductionDefiniteObject> items;

    public ArrayList<DeductionDefiniteObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<DeductionDefiniteObject> items) {
        this.items = items;
    }
}
