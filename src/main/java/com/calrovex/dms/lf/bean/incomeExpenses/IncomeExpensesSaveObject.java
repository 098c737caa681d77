/*
 * Carries only the id that the server returns after saving a sheet.
 */
package com.calrovex.dms.lf.bean.incomeExpenses;

/**
 * Gson bean of the server's answer to {@code saveIncomeExpenses}.
 */
public class IncomeExpensesSaveObject {
    private String id;

    public String getId() {
        return id;
    }
}
