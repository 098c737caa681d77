/*
 * Holds a project class row whose name and id can be read and written. carTypeID, workHours and
 * unitPrice have only setters, so the app can fill them. They can be read back only by reflection,
 * as Gson does when it writes JSON.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for {@code projectClassify}.
 */
public class ProjectClassifyObject {
    private String name;
    private String id;
    private String carTypeID;
    private String workHours;
    private String unitPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
