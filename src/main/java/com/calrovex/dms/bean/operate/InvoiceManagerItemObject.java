/*
 * Holds one invoice row as parsed from JSON. Under Gson's default naming each private field is
 * filled from the key with exactly its name, so ID, RType and RTime must keep their capitals. A
 * key the server leaves out stays null. Only getters exist, so the row is read-only after parsing.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of InvoiceManagerObject.
 */
public class InvoiceManagerItemObject {
    private String ID;
    private String code;
    private String sheetState;
    private String taxHeader;
    private String taxCode;
    private String RType;
    private String RTime;
    private String amountMoney;
    /**
     * code1 is a separate JSON key from code; renaming either field silently stops it being
     * filled.
     */
    private String code1;
    private String customerName;
    private String mobilePhone;

    public String getID() {
        return ID;
    }

    public String getCode() {
        return code;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getTaxHeader() {
        return taxHeader;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getRType() {
        return RType;
    }

    public String getRTime() {
        return RTime;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getCode1() {
        return code1;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
