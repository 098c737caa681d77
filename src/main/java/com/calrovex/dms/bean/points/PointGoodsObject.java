/*
 * Holds a goods id and count set by the app. With no getters, they are read only by reflection, as
 * Gson does when it writes JSON.
 */
package com.calrovex.dms.bean.points;

/**
 * A goods entry of a points-exchange request.
 */
public class PointGoodsObject {
    private String count;
    private String id;

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }
}
