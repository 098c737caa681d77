/*
 * Holds the header of a stock-take sheet (code, storage name, state name and comment), all strings
 * read through getters. Fields left out of the reply stay null.
 */
package com.calrovex.dms.bean.inventory;

/**
 * Gson bean of the server's answer to {@code stockTakeSheetDetailBasic}.
 */
public class InventoryDetailsBasisBean {
    private String code;
    private String storageName;
    private String sheetStateName;
    private String comment;

    public String getCode() {
        return code;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getSheetStateName() {
        return sheetStateName;
    }

    public String getComment() {
        return comment;
    }
}
