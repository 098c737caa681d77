/*
 * Holds one page of fee sheets from Gson: items holds the rows as IncomeExpensesItemObject and
 * totalSize holds the overall count as text. Either is null if its key is absent.
 */
package com.calrovex.dms.lf.bean.incomeExpenses;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code getListFeeSheetPage}.
 */
public class IncomeExpensesObject {
    private ArrayList<com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesItemObject> items;
    private String totalSize;

    public ArrayList<com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesItemObject> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
