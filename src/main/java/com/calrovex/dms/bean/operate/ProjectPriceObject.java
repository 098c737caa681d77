/*
 * Holds one car-type price row: carTypeID, id, name, workHours, unitPrice and price, all as text.
 * The car type, hours and unit price have setters so the app can change them after parsing, while
 * id, name and price stay as parsed. Nothing here derives price from unitPrice or workHours.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: one row of the list that the server returns for {@code projectCarType}.
 */
public class ProjectPriceObject implements Serializable {
    private String carTypeID;
    private String id;
    private String workHours;
    private String unitPrice;
    private String name;
    private String price;

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getId() {
        return id;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
