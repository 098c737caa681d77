/*
 * Holds one fee-sheet row of a list page, which Gson parses and getters alone read. Because it is
 * Serializable and every field is a String, a row can be written whole with Java serialization.
 */
package com.calrovex.dms.lf.bean.incomeExpenses;

import java.io.Serializable;

/**
 * Gson bean: one entry of the {@code items} list of IncomeExpensesObject.
 */
public class IncomeExpensesItemObject implements Serializable {
    /**
     * Under Gson's default naming this field binds to a JSON key spelled ID in capitals, so
     * renaming it breaks parsing.
     */
    private String ID;
    private String subject;
    private String sheetType;
    private String money;
    private String payDate;
    private String bizObject;
    private String payType;

    public String getID() {
        return ID;
    }

    public String getSubject() {
        return subject;
    }

    public String getSheetType() {
        return sheetType;
    }

    public String getMoney() {
        return money;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getBizObject() {
        return bizObject;
    }

    public String getPayType() {
        return payType;
    }
}
