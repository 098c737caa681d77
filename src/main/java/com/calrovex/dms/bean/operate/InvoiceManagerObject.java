/*
 * One page of invoice rows plus the server's total count, held as text. items is null when the
 * JSON has no items key.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code invoiceDefiniteList}, {@code invoiceManager}.
 */
public class InvoiceManagerObject {
    private ArrayList<InvoiceManagerItemObject> items;
    /**
     * Held as a string, so parse it before using it as a number.
     */
    private String totalSize;

    public ArrayList<InvoiceManagerItemObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<InvoiceManagerItemObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
