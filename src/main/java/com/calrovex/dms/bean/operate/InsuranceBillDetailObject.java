/*
 * Holds an insurance bill header: car and customer data, a sheet state and five money totals, all
 * read-only strings from matching keys.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code insuranceBillDetail}.
 */
public class InsuranceBillDetailObject {
    private String carID;
    private String sheetState;
    private String plateNumber;
    private String carModel;
    private String customerName;
    private String mobilePhone;
    /**
     * Each money total arrives as its own String; this class computes nothing between them, so any
     * sum or difference needs every value parsed by the caller first.
     */
    private String insuranceMoneyTotal;
    private String carMoneyTotal;
    private String businessMoneyTotal;
    private String totalDiscountMoney;
    private String realMoneyTotal;

    public String getCarID() {
        return carID;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getInsuranceMoneyTotal() {
        return insuranceMoneyTotal;
    }

    public String getCarMoneyTotal() {
        return carMoneyTotal;
    }

    public String getBusinessMoneyTotal() {
        return businessMoneyTotal;
    }

    public String getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public String getRealMoneyTotal() {
        return realMoneyTotal;
    }
}
