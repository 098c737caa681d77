/*
 * Wraps one page of reminder rows with its page and total sizes and four separate count strings
 * kept apart from the Items list.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

public class RemindObject {
    private String pageSize;
    /**
     * The four count fields are strings, so callers must parse them before doing arithmetic.
     */
    private String countNotAuditWarn;
    private String countNotBirthdayWarn;
    private String countNotInsuranceWarn;
    private String countNotMaintainWarn;
    private String TotalSize;
    private ArrayList<RemindListObject> Items;

    public String getCountNotAuditWarn() {
        return countNotAuditWarn;
    }

    public String getCountNotBirthdayWarn() {
        return countNotBirthdayWarn;
    }

    public String getCountNotInsuranceWarn() {
        return countNotInsuranceWarn;
    }

    public String getCountNotMaintainWarn() {
        return countNotMaintainWarn;
    }

    /**
     * Replaces the list reference; getItems returns that same list, so edits made through it
     * change this object's contents.
     */
    public void setItems(ArrayList<RemindListObject> items) {
        Items = items;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<RemindListObject> getItems() {
        return Items;
    }
}
