/*
 * Holds one selected role of a staff member as name and id pairs for technician level, shop and
 * work group, plus its own id. There are no setters, so every value comes from JSON mapping and
 * stays null for a missing key.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code selectedUserRole} list of MallStaffDetailObject.
 */
public class MallStaffUserRoleObject {
    private String technicianLevelName;
    private String technicianLevelID;
    private String shopName;
    private String shopID;
    private String workGroupsName;
    private String workGroupsID;
    private String id;

    public String getTechnicianLevelName() {
        return technicianLevelName;
    }

    public String getTechnicianLevelID() {
        return technicianLevelID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopID() {
        return shopID;
    }

    public String getWorkGroupsName() {
        return workGroupsName;
    }

    public String getWorkGroupsID() {
        return workGroupsID;
    }

    public String getId() {
        return id;
    }
}
