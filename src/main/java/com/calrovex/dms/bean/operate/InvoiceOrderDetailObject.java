/*
 * Pairs the invoice's detail object (data1) with a list of InvoiceDocumentItemObject entries
 * (data2); either stays null when its key is absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code invoiceOrderDetail}.
 */
public class InvoiceOrderDetailObject {
    private InvoiceOrderVerifyObject data1;
    private ArrayList<InvoiceDocumentItemObject> data2;

    public InvoiceOrderVerifyObject getData1() {
        return data1;
    }

    public ArrayList<InvoiceDocumentItemObject> getData2() {
        return data2;
    }
}
