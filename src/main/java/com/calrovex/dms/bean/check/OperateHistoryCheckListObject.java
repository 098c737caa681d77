/*
 * Wraps a list of OperateCheckListObject rows. Unlike OperateCheckObject, it offers setItems, so
 * the list can be replaced after mapping.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code queryOperateCustomerOldHistoryCheckList}.
 */
public class OperateHistoryCheckListObject {
    private ArrayList<OperateCheckListObject> items;

    public ArrayList<OperateCheckListObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<OperateCheckListObject> items) {
        this.items = items;
    }
}
