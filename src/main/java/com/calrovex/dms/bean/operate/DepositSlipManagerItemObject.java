/*
 * One deposit-slip row: ID, plate number, brand logo, code, customer and creation time, all
 * read-only strings.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of DepositSlipManagerObject.
 */
public class DepositSlipManagerItemObject {
    /**
     * Mapped from an upper-case ID key only; other spellings leave it null.
     */
    private String ID;
    private String plateNumber;
    private String brandLogo;
    private String code;
    private String customerName;
    private String createTime;

    public String getID() {
        return ID;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
