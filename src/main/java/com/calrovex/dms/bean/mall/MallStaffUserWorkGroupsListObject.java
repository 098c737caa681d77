/*
 * Pairs a shopID with the work groups offered there. workGroups is null when its key is absent.
 */
package com.calrovex.dms.bean.mall;

import java.util.List;

/**
 * Gson bean: a work group that a staff member can belong to.
 */
public class MallStaffUserWorkGroupsListObject {
    private String shopID;
    private List<MallStaffUserWorkGroupsObject> workGroups;

    public String getShopID() {
        return shopID;
    }

    public List<MallStaffUserWorkGroupsObject> getWorkGroups() {
        return workGroups;
    }
}
