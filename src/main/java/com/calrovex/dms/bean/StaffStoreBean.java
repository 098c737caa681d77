/*
 * Pairs a shop, known by shopName and ID, with a name and work_id; only name and work_id have
 * setters, so the shop side is fixed at construction.
 */
package com.calrovex.dms.bean;

/**
 * A shop of a staff member with the work group chosen in it.
 */
public class StaffStoreBean {

    private String shopName;
    private String name;
    private String ID;
    private String work_id;

    /**
     * Arguments come as shopName, ID, name, work_id, which is not field order; all four are
     * Strings, so a swapped pair still compiles.
     */
    public StaffStoreBean(String shopName, String ID, String name, String work_id) {
        this.shopName = shopName;
        this.ID = ID;
        this.name = name;
        this.work_id = work_id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getID() {
        return ID;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }
}
