/*
 * Holds one unchecked order row: id, code, plate number, bill date and amount, all strings filled
 * by JSON mapping. These names also appear in the repair row bean, but the two are separate types
 * with no conversion between them.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one row of the list that the server returns for {@code queryUnCheckOutOrder}.
 */
public class OperateUnCheckObject {
    private String id;
    private String code;
    private String plateNumber;
    private String billDate;
    private String amountMoney;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getAmountMoney() {
        return amountMoney;
    }
}
