/*
 * Read-only record of one vehicle check sheet: car, customer, shop, card, mileage, dates,
 * insurance and package fields, read through getters only. All but packageIsBatch are Strings, so
 * numbers and dates arrive unparsed and each caller converts them. Related fields such as an ID
 * and its name are stored side by side, with nothing keeping them consistent.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: the {@code checkSheet} object of OperateCheckObject.
 */
public class OperateCheckDetailObject {
    /**
     * sheetState is a free String; no set of states is checked here.
     */
    private String sheetState;
    private String brandLogo;
    private String plateNumber;
    private String carModel;
    private String customerName;
    private String mobilePhone;
    private String checkShopID;
    private String sheetCode;
    private String checkShopName;
    /**
     * A field-based JSON mapper such as Gson takes the key from the field name, so renaming vIN or
     * nLevelID to another spelling changes which input key fills it; the getters getvIN and
     * getnLevelID follow those names.
     */
    private String vIN;
    private String pickName;
    private String workerName;
    /**
     * currentMileage and nextCareMilage are Strings; parse both before comparing them.
     */
    private String currentMileage;
    private String demand;
    private String bizTag;
    private String oilQuantity;
    /**
     * pickTime and estimatedDeliveryTime are separate strings; nothing checks that delivery comes
     * after pick-up.
     */
    private String pickTime;
    private String estimatedDeliveryTime;
    /**
     * songCarRen and songCarRenPhone are read independently; nothing ties one to the other.
     */
    private String songCarRen;
    private String songCarRenPhone;
    private String carID;
    private String cardCode;
    private String cardID;
    private String customerID;
    private String carTypeID;
    private String nLevelID;
    private String nextCareMilage;
    private String nextCareDate;
    private String nextAuditDate;
    /**
     * insuranceExpireDate, compulsoryInsuranceDate and commercialInsuranceDate are three
     * independent values; none is derived from the others.
     */
    private String insuranceExpireDate;
    private String insuranceCompanyID;
    private String compulsoryInsuranceDate;
    private String commercialInsuranceDate;
    /**
     * A boolean, so when no value is filled in it reads false rather than null; its getter is
     * getPackageIsBatch, not an is-prefixed name.
     */
    private boolean packageIsBatch;
    private String packageID;

    public String getSheetState() {
        return sheetState;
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

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCheckShopID() {
        return checkShopID;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getCheckShopName() {
        return checkShopName;
    }

    public String getvIN() {
        return vIN;
    }

    public String getPickName() {
        return pickName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getDemand() {
        return demand;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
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

    public String getCustomerID() {
        return customerID;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public String getnLevelID() {
        return nLevelID;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public boolean getPackageIsBatch() {
        return packageIsBatch;
    }

    public String getPackageID() {
        return packageID;
    }
}
