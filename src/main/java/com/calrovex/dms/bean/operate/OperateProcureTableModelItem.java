/*
 * One recognised cell: its text in word, its start row and column as ints, and field and owner
 * ids. The five setters let a template's field code, field name and ids be stamped onto a parsed
 * cell; those fields have no getters here.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code header} list of OperateProcureTableModel.
 */
public class OperateProcureTableModelItem {
    private String word;
    /**
     * startCol and startRow stay 0 when the JSON omits them, so an omitted position cannot be told
     * apart from a sent 0.
     */
    private int startCol;
    private String fieldsName;
    private String fieldsCode;
    private String id;
    private String shopId;
    private String supplierId;
    private int startRow;

    public String getWord() {
        return word;
    }

    public int getStartCol() {
        return startCol;
    }

    public void setFieldsName(String fieldsName) {
        this.fieldsName = fieldsName;
    }

    public void setFieldsCode(String fieldsCode) {
        this.fieldsCode = fieldsCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getStartRow() {
        return startRow;
    }
}
