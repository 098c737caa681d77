/*
 * Holds an operational role's id, name and selected value. selected is a String, not a boolean, so
 * callers compare its text rather than test it.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code roles} list of MallStaffDetailObject.
 */
public class MallStaffOperationalObject {
    private String selected;
    private String name;
    private String id;

    public String getSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
