/*
 * Holds one supplier's purchase details from the answer: its id, the separate erpSupplierID, name,
 * mobile phone and contact person. All are read-only strings, so the two ids exist side by side
 * and callers pick the one their request needs.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code mallGoodsController/querySupplierInfoForPurchase} answer
 * (ApiService#queryOperateOneKeyWarehouseDMSSupplierInfo).
 */
public class OperateOneKeyWarehouseDMSSupplierInfoBean {

    private String id;
    private String erpSupplierID;
    private String supplierName;
    private String mobilePhone;
    private String contactor;

    public String getId() {
        return id;
    }

    public String getErpSupplierID() {
        return erpSupplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getContactor() {
        return contactor;
    }
}
