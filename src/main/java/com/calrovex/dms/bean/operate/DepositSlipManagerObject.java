/*
 * Wraps slip rows in items; setItems replaces the list, and getItems returns null until Gson or a
 * caller sets it.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code depositSlipManageList}.
 */
public class DepositSlipManagerObject {
    private ArrayList<DepositSlipManagerItemObject> items;

    public ArrayList<DepositSlipManagerItemObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<DepositSlipManagerItemObject> items) {
        this.items = items;
    }
}
