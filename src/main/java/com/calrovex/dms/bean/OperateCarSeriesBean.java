/*
 * Wraps a single car-series string as bean property carSeries; it reads as null until set.
 */
package com.calrovex.dms.bean;

public class OperateCarSeriesBean {

    /**
     * 车系
     */
    private String carSeries;

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }
}
