/*
 * Holds one goods row of a repair return list: the goods' identity, its unit and the quantity to
 * return, all as text. It is Serializable, so a row can go through Java serialization. That works
 * only while every field type is serializable, which String and an ArrayList of this same class
 * are.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson bean: one row of the list that the server returns for {@code repairPickingReturnList}.
 */
public class OperateRepairPickReturnObject implements Serializable {
    private String goodsName;
    private String goodsCode;
    /**
     * returnQty is text, so any sum or check needs parsing by the caller, and it is null when the
     * key is absent.
     */
    private String returnQty;
    /**
     * The list holds rows of this same type, so one object can carry a nested set of return rows.
     * Gson parses each level the same way, and a level without the key leaves the list null.
     */
    private ArrayList<OperateRepairPickReturnObject> list;
    private String billPartDetailID;
    private String brandName;
    private String code;
    private String factoryCode;
    private String goodsID;
    private String spec;
    private String unit;

    /**
     * Every field has both a getter and a setter, so rows can be built or edited in the app as
     * well as parsed.
     */
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(String returnQty) {
        this.returnQty = returnQty;
    }

    public ArrayList<OperateRepairPickReturnObject> getList() {
        return list;
    }

    public void setList(ArrayList<OperateRepairPickReturnObject> list) {
        this.list = list;
    }

    public String getBillPartDetailID() {
        return billPartDetailID;
    }

    public void setBillPartDetailID(String billPartDetailID) {
        this.billPartDetailID = billPartDetailID;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
