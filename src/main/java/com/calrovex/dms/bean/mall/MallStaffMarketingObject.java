/*
 * Holds an id and name pair for a marketing role, filled by JSON mapping and read through getters
 * only.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code mkRoles} list of MallStaffDetailObject.
 */
public class MallStaffMarketingObject {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
