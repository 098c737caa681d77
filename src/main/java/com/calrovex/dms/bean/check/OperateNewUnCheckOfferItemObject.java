/*
 * Holds one offer row's id, plate number, code and bill date as strings, read only through
 * getters. billDate is not parsed here.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code offer} list of OperateNewUnCheckObject.
 */
public class OperateNewUnCheckOfferItemObject {
    private String id;
    private String plateNumber;
    private String code;
    private String billDate;

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCode() {
        return code;
    }

    public String getBillDate() {
        return billDate;
    }
}
