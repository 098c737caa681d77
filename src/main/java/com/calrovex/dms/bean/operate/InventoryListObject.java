package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * A page of stock-take rows. TotalSize has no setter, and Items is null until setItems.
 */
public class InventoryListObject {

    private String TotalSize;
    private ArrayList<InventoryItemObject> Items;

    public void setItems(ArrayList<InventoryItemObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }


    public ArrayList<InventoryItemObject> getItems() {
        return Items;
    }
}
