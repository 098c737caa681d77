/*
 * A recognised table split into header and body lists, both of OperateProcureTableModelItem, plus
 * a row count. rows is an int that stays 0 when absent, and either list is null when absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean: the {@code tableModel} object of OperateProcureIdentifyTable.
 */
public class OperateProcureTableModel {
    private ArrayList<OperateProcureTableModelItem> header;
    private int rows;
    private ArrayList<OperateProcureTableModelItem> body;

    public ArrayList<OperateProcureTableModelItem> getHeader() {
        return header;
    }

    public int getRows() {
        return rows;
    }

    public ArrayList<OperateProcureTableModelItem> getBody() {
        return body;
    }
}
