/*
 * Holds two text values, intellStatus and erpCustomerID. Both are read-only and null when the
 * server leaves them out.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code queryStockPerssion}.
 */
public class OperateStockPerssionObject {
    private String intellStatus;
    private String erpCustomerID;

    public String getIntellStatus() {
        return intellStatus;
    }

    public String getErpCustomerID() {
        return erpCustomerID;
    }
}
