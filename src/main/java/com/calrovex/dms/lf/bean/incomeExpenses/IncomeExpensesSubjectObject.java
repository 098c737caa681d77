/*
 * Holds one subject: itemText is its text and id is its key, and both are null if the answer lacks
 * them.
 */
package com.calrovex.dms.lf.bean.incomeExpenses;

/**
 * Gson bean: one row of the list that the server returns for {@code getFeeSheetSubject},
 * {@code getFeeSheetSubjectWithBizType}.
 */
public class IncomeExpensesSubjectObject {
    private String itemText;
    private String id;

    public String getItemText() {
        return itemText;
    }

    public String getId() {
        return id;
    }
}
