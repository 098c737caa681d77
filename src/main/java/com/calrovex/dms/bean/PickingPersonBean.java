/*
 * Holds just the name of one staff member to choose, read-only and null when absent.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingSheet/findUsersByShopIdMarketing} answer
 * (ApiService#orderVeifyRecordUser and 2 more).
 */
public class PickingPersonBean {

    private String name;

    public String getName() {
        return name;
    }
}
