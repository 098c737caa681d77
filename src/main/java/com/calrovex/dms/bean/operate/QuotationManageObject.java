/*
 * Wraps one page of quotation results: page size and total size as strings plus the list of
 * QuotationItemObject rows, which setItems replaces and getItems hands back by reference.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

public class QuotationManageObject {
    private String pageSize;
    private String TotalSize;
    private ArrayList<QuotationItemObject> Items;

    public void setItems(ArrayList<QuotationItemObject> items) {
        Items = items;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<QuotationItemObject> getItems() {
        return Items;
    }
}
