/*
 * Read-only row of a combo record: code, customer name, plate number, totalMoney and billDate, all
 * Strings, so totalMoney must be parsed before adding rows up.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code items} list of ComboRecordObject.
 */
public class ComboRecordListObject {
    private String code;
    private String customerName;
    private String plateNumber;
    private String totalMoney;
    private String billDate;

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getBillDate() {
        return billDate;
    }
}
