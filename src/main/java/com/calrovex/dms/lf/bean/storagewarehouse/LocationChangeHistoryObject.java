/*
 * Records one change of an item's location: the old and new location, the operator's name and when
 * it was created. All four are strings, kept exactly as the server sent them.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean: one row of the list that the server returns for {@code getLocationChangeHistory}.
 */
public class LocationChangeHistoryObject {
    private String old_location;
    private String new_location;
    private String operator_name;
    private String created_at;

    public String getOld_location() {
        return old_location;
    }

    public String getNew_location() {
        return new_location;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getCreated_at() {
        return created_at;
    }
}
