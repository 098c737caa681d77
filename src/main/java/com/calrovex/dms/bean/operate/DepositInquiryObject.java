/*
 * Wraps a page of inquiry rows with a String totalSize; setItems replaces the parsed list without
 * touching totalSize, so the two can disagree afterwards.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code depositInquiryList}.
 */
public class DepositInquiryObject {
    private ArrayList<DepositInquiryListObject> items;
    private String totalSize;

    public ArrayList<DepositInquiryListObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<DepositInquiryListObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
