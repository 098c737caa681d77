/*
 * One page of invoicing rows: Items stays null until setItems runs, and TotalSize is text with a
 * getter only.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

public class InvoiceDocumentObject {

    private ArrayList<InvoiceDocumentItemObject> Items;
    private String TotalSize;

    public void setItems(ArrayList<InvoiceDocumentItemObject> items) {
        Items = items;
    }

    public ArrayList<InvoiceDocumentItemObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

}
