/*
 * Holds a single car model string, returned as is and null when unset.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/queryCarModelMarketing} answer
 * (ApiService#queryOperateCarSeriesList).
 */
public class OperateCarSeriesListBean {

    private String carModel;

    public String getCarModel() {
        return carModel;
    }
}
