/*
 * The recognised purchase table with its bill number and date. tableModel is null when the answer
 * lacks it, and the two strings are kept as sent.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code getOcrIdentifyTable}.
 */
public class OperateProcureIdentifyTable {
    private OperateProcureTableModel tableModel;
    private String billNo;
    private String billDate;

    public OperateProcureTableModel getTableModel() {
        return tableModel;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillDate() {
        return billDate;
    }
}
