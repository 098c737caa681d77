/*
 * Holds a slip header: car and customer ids, contact data, pick-up person, storage length, states
 * and audit details. Every field is a read-only String set by Gson from the key of the same name.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: the {@code billSheet} object of DepositSlipOrderDetailObject.
 */
public class DepositSlipSheetDetailObject {
    /**
     * carID, customerID and pickNameID use an upper-case ID suffix that the JSON keys must match
     * exactly.
     */
    private String carID;
    private String customerID;
    private String plateNumber;
    private String carModel;
    private String customerName;
    private String mobilePhone;
    private String comment;
    private String pickName;
    private String pickNameID;
    /**
     * A String, so any duration arithmetic needs parsing, and its unit is whatever the server
     * sends.
     */
    private String storageTimeLen;
    /**
     * sheetState and getState come from separate keys, and each is kept as raw text rather than an
     * enum.
     */
    private String sheetState;
    private String getState;
    private String sheetCode;
    private String createTime;
    private String operatorName;
    /**
     * Null when the reply has no auditTime key; nothing here supplies a default.
     */
    private String auditTime;
    private String auditorName;

    public String getCarID() {
        return carID;
    }

    public String getCustomerID() {
        return customerID;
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

    public String getComment() {
        return comment;
    }

    public String getPickName() {
        return pickName;
    }

    public String getPickNameID() {
        return pickNameID;
    }

    public String getStorageTimeLen() {
        return storageTimeLen;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getGetState() {
        return getState;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditorName() {
        return auditorName;
    }
}
