/*
 * Holds one check-sheet row from the server, with every value kept as a String. It has getters
 * only, so instances are filled by JSON mapping and then read by callers.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code items} list of OperateCheckObject.
 */
public class OperateCheckListObject {
    /**
     * Under Gson's default naming a field name must match its JSON key exactly, case included. So
     * the upper-case ID, and VIN below, must keep their spelling, or the value stays null.
     */
    private String ID;
    private String sheetState;
    private String carID;
    private String cardCode;
    private String cardID;
    private String carModel;
    private String customerID;
    private String customerName;
    private String brandLogo;
    private String plateNumber;
    private String carTypeID;
    private String VIN;
    private String levelID;
    private String mobilePhone;
    /**
     * nLevelID keeps its lower-case leading n, and its getter is spelled getnLevelID. A rename
     * must change both.
     */
    private String nLevelID;
    /**
     * Mileage and the two dates arrive as raw strings and are not parsed here. Callers must handle
     * null or malformed text themselves.
     */
    private String nextCareMilage;
    private String nextAuditDate;
    private String insuranceExpireDate;

    public String getID() {
        return ID;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getCarID() {
        return carID;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public String getVIN() {
        return VIN;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getnLevelID() {
        return nLevelID;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }
}
