/*
 * Gathers one staff member's detail view: role lists, shop lists, the user record, the marketing
 * user, and mall, marketing and other flags, all read-only through getters. The class has no
 * setters, so nothing in it changes these values once they are filled. Each boolean defaults to
 * false and each object or list defaults to null.
 */
package com.calrovex.dms.bean.mall;

import java.util.List;

/*
员工详情
 */
public class MallStaffDetailObject {
    /**
     * mallEnable and mallDisabled are stored independently. Neither getter derives one from the
     * other, so both can read true, or both false.
     */
    private boolean mallEnable;
    /**
     * AlluserRole is a single String, while the selected roles come back as a list of
     * MallStaffUserRoleObject.
     */
    private String AlluserRole;

    public String getAlluserRole() {
        return AlluserRole;
    }

    public List<MallStaffUserRoleObject> getSelectedUserRole() {
        return selectedUserRole;
    }

    private List<MallStaffUserRoleObject> selectedUserRole;
    private boolean mallDisabled;
    private List<MallStaffCustomerObject> customerRole;
    private List<MallStaffRoleShopObject> roleShop;
    private List<MallStaffMarketingObject> mkRoles;
    /**
     * mkUser is a single marketing item, while mkRoles holds a list of marketing objects.
     */
    private MallStaffMarketingItemObject mkUser;
    private List<MallStaffDetailStoreObject> belongShopList;
    private MallStaffDetailUserObject user;
    private List<MallStaffDetailRolesObject> shopList;
    private List<MallStaffOperationalObject> roles;
    private List<MallStaffShopObject> mRoles;
    /**
     * All four flags here default to false. Their getters reuse the field names, so isMarketing()
     * reads isMarketing.
     */
    private boolean isMarketing;
    private boolean isMarketingExpDate;
    private boolean isDmsExpDate;
    private boolean isDms;


    public boolean isMallEnable() {
        return mallEnable;
    }


    public List<MallStaffCustomerObject> getCustomerRole() {
        return customerRole;
    }

    public List<MallStaffRoleShopObject> getRoleShop() {
        return roleShop;
    }

    public List<MallStaffMarketingObject> getMkRoles() {
        return mkRoles;
    }

    public MallStaffMarketingItemObject getMkUser() {
        return mkUser;
    }

    public List<MallStaffDetailStoreObject> getBelongShopList() {
        return belongShopList;
    }

    public List<MallStaffOperationalObject> getRoles() {
        return roles;
    }

    public List<MallStaffDetailRolesObject> getShopList() {
        return shopList;
    }

    public MallStaffDetailUserObject getUser() {
        return user;
    }

    /**
     * The getter keeps the field's lower-case m, giving getmRoles, so any lookup by that name must
     * match this spelling.
     */
    public List<MallStaffShopObject> getmRoles() {
        return mRoles;
    }

    public boolean isMarketing() {
        return isMarketing;
    }

    public boolean isMarketingExpDate() {
        return isMarketingExpDate;
    }

    public boolean isDmsExpDate() {
        return isDmsExpDate;
    }

    public boolean isDms() {
        return isDms;
    }

    public boolean isMallDisabled() {
        return mallDisabled;
    }
}
