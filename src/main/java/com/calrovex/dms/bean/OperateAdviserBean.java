/*
 * Read-only name and ID pair; the field ID is read through getID, and both return null when unset.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/findUsersByShopIdMarketing} answer
 * (ApiService#queryOperateAdviser).
 */
public class OperateAdviserBean {

    private String name;
    private String ID;

    public String getName() {
        return name;
    }

    public String getID() {
        return ID;
    }
}
