/*
 * Maps one column of a purchase table to a goods field. columsName and columsNumber give the
 * column, fieldsCode and fieldsName give the field, and id, shopId and supplierId identify the
 * template row. Serializable lets a row be serialized whole.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: one row of the list that the server returns for {@code getPurchaseTableTemplate}.
 */
public class OperateProcurePurchaseTableTemplate implements Serializable {
    private String columsName;
    /**
     * columsNumber is an int: an absent key leaves 0, and a non-integer value makes parsing fail.
     */
    private int columsNumber;
    private String fieldsCode;
    private String fieldsName;
    private String id;
    /**
     * shopId and supplierId have no setters, so only parsing fills them; every other field can
     * also be set afterwards.
     */
    private String shopId;
    private String supplierId;

    public String getColumsName() {
        return columsName;
    }

    public void setColumsName(String columsName) {
        this.columsName = columsName;
    }

    public int getColumsNumber() {
        return columsNumber;
    }

    public void setColumsNumber(int columsNumber) {
        this.columsNumber = columsNumber;
    }

    public String getFieldsCode() {
        return fieldsCode;
    }

    public void setFieldsCode(String fieldsCode) {
        this.fieldsCode = fieldsCode;
    }

    public String getFieldsName() {
        return fieldsName;
    }

    public void setFieldsName(String fieldsName) {
        this.fieldsName = fieldsName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSupplierId() {
        return supplierId;
    }
}
