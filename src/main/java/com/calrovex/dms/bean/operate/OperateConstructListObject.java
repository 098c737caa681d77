/*
 * One vehicle row of a construct list: pick-up and delivery times, plate, model, logo, pick name,
 * code, sheet and ids, all read-only text as parsed. It is Serializable, as is the
 * OperateConstructObject that holds a list of these rows, so the whole answer can be serialized.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: one entry of the {@code items} list of OperateConstructObject.
 */
public class OperateConstructListObject implements Serializable {
    /**
     * pickTime and estimatedDeliveryTime are strings, not parsed dates, so the caller must do any
     * formatting or comparison.
     */
    private String pickTime;
    private String estimatedDeliveryTime;
    private String brandLogo;
    private String plateNumber;
    private String code;
    private String carModel;
    private String pickName;
    private String f2cSheet;
    private String id;
    private String carID;
    /** The station state "1"–"8" that names the row's actions (NewConstructListFragment.loadBottom). */
    private String itemStation;

    public String getPickTime() {
        return pickTime;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCode() {
        return code;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getPickName() {
        return pickName;
    }

    public String getF2cSheet() {
        return f2cSheet;
    }

    public String getId() {
        return id;
    }

    public String getCarID() {
        return carID;
    }

    /**
     * Returns the raw text; null or a value outside "1"–"8" reaches the caller unchanged.
     */
    public String getItemStation() {
        return itemStation;
    }
}
