/*
 * Holds the operator, tax and comment details of one invoice as read-only text. A key the server
 * omits leaves its field null.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: the {@code data1} object of InvoiceOrderDetailObject.
 */
public class InvoiceOrderVerifyObject {
    private String operatorName;
    /**
     * rTime and rType start with a lower-case r, unlike RTime and RType in
     * InvoiceManagerItemObject, so the two beans match differently cased keys; the getters
     * getrTime and getrType follow these field names.
     */
    private String rTime;
    private String rType;
    private String taxRate;
    private String taxCode;
    private String taxHeader;
    private String comment;
    private String operatorId;

    public String getOperatorName() {
        return operatorName;
    }

    public String getrTime() {
        return rTime;
    }

    public String getrType() {
        return rType;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getTaxHeader() {
        return taxHeader;
    }

    public String getComment() {
        return comment;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
