/*
 * Holds a read-only row of an in/out sheet list as Gson fills it, with ID, sheetCode, sheetTime,
 * shop and relevant person as strings. ID binds to a JSON key spelled exactly so, in capitals.
 */
package com.calrovex.dms.lf.bean.order;

/**
 * Gson bean: one entry of the {@code items} list of EntryOrderListObject.
 */
public class EntryOrderItemObject {
    private String ID;
    private String sheetCode;
    private String sheetTime;
    private String shopName;
    private String relevantPerson;

    public String getID() {
        return ID;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getSheetTime() {
        return sheetTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getRelevantPerson() {
        return relevantPerson;
    }
}
