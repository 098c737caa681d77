/*
 * Carries a vehicle model's details from the answer as ten read-only strings, from group id and
 * brand down to engine model and fuel type. Nothing in the class sets or checks them.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryCarMdoelByLiyangid} answer
 * (ApiService#queryOperateGetCarModelInfo).
 */
public class OperateGetCarModelInfoBean {

    private String groupId;
    private String brand;
    private String carSeries;
    private String carModel;
    private String salesName;
    /**
     * Model year and displacement are kept as text, not numbers, so a caller that compares or
     * calculates with them must parse them first and handle null.
     */
    private String modelYear;
    private String displacement;
    private String transmissionDescription;
    private String engineModel;
    private String fuelType;

    public String getGroupId() {
        return groupId;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getSalesName() {
        return salesName;
    }

    public String getModelYear() {
        return modelYear;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getTransmissionDescription() {
        return transmissionDescription;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public String getFuelType() {
        return fuelType;
    }
}
