/*
 * Describes one location found by a search: its id, its name and the location text. Each is a
 * String that Gson sets from the matching JSON key.
 */
package com.calrovex.dms.lf.bean.transfer;

/**
 * Gson bean: one row of the list that the server returns for {@code findLocationList}.
 */
public class FindLocationBean {
    private String location;
    private String name;
    private String id;

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
