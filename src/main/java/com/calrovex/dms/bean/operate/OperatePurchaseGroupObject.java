/*
 * One purchase bill to choose for a return: ID, code, supplier, total and bill date as text. The
 * capital ID field matches only the key ID, so a lower-case id key would leave it null.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of OperatePurchaseChooseListObject.
 */
public class OperatePurchaseGroupObject {
    private String ID;
    private String code;
    private String supplierName;
    private String totalMoney;
    private String billDate;

    public String getID() {
        return ID;
    }

    public String getCode() {
        return code;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getBillDate() {
        return billDate;
    }
}
