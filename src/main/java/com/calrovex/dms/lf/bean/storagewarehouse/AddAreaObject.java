/*
 * Holds one area row as the server sends it: the area name and space_num, both kept as strings and
 * read only through getters.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean: one row of the list that the server returns for {@code getAreaList}.
 */
public class AddAreaObject {
    private String name;
    private String space_num;

    public String getName() {
        return name;
    }

    public String getSpace_num() {
        return space_num;
    }
}
