/*
 * Read-only car row of a customer: id, brand logo, plate number and car model strings, each null
 * when unset. No setters exist, so values are only set reflectively.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code cardTimesAndCardMoneyBuy/queryCustomerCarList} answer
 * (ApiService#queryCustomerCarList).
 */
public class OperateCustomerCarListBean {

    private String id;
    private String brandLogo;
    private String plateNumber;
    private String carModel;

    public String getId() {
        return id;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }
}
