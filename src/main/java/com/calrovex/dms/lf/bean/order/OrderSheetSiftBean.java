/*
 * Keeps the filter as plain mutable strings that setters store exactly as given and getters
 * return, with no checks. The sheet time start and end are separate values, so nothing keeps the
 * start before the end. Passing null to a setter replaces the empty default with null.
 */
package com.calrovex.dms.lf.bean.order;

/**
 * The filter of the in/out order lists, shared by the list screen and the filter dialog; each
 * value is "" until set, as the lists send them all as query parameters.
 */
public class OrderSheetSiftBean {
    private String sheetTimeStart = "";
    private String sheetTimeEnd = "";
    private String inventoryState = "";
    private String relevantPerson = "";
    /**
     * shopIds is a single string, so several shops reach it already joined; no joining happens
     * here.
     */
    private String shopIds = "";

    public String getSheetTimeStart() {
        return sheetTimeStart;
    }

    public void setSheetTimeStart(String sheetTimeStart) {
        this.sheetTimeStart = sheetTimeStart;
    }

    public String getSheetTimeEnd() {
        return sheetTimeEnd;
    }

    public void setSheetTimeEnd(String sheetTimeEnd) {
        this.sheetTimeEnd = sheetTimeEnd;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public void setInventoryState(String inventoryState) {
        this.inventoryState = inventoryState;
    }

    public String getRelevantPerson() {
        return relevantPerson;
    }

    public void setRelevantPerson(String relevantPerson) {
        this.relevantPerson = relevantPerson;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }
}
