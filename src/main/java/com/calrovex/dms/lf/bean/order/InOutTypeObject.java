/*
 * Holds one in/out sheet type as a name and id pair, both text and null when absent.
 */
package com.calrovex.dms.lf.bean.order;

/**
 * Gson bean: one row of the list that the server returns for {@code otherInOutSheetAllTypeList}.
 */
public class InOutTypeObject {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
