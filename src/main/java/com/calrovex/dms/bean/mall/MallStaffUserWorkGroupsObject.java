/*
 * Holds a work group's id and name, which are read-only once JSON mapping fills them.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code workGroups} list of MallStaffUserWorkGroupsListObject.
 */
public class MallStaffUserWorkGroupsObject {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
