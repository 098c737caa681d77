/*
 * Holds a location and its id as Gson fills them; each getter returns null when the answer lacks
 * that key.
 */
package com.calrovex.dms.lf.bean.goods;

/**
 * Gson bean: one row of the list that the server returns for {@code goodsFindLocationList}.
 */
public class GoodsFindLocationBean {
    private String location;
    private String id;

    public String getLocation() {
        return location;
    }

    public String getId() {
        return id;
    }
}
