/*
 * Collects one goods row field by field, through setters only. Nothing here reads a field back, so
 * its values can leave the object only by reflection, as when Gson writes it to JSON.
 */
package com.calrovex.dms.bean.operate;

/**
 * One goods row of a recognised purchase table, as the procurement order screens collect it.
 */
public class OperateProcureSubmitBean {
    /**
     * rowNo is an int and stays 0 until setRowNo is called. The other fields stay null until set,
     * and Gson by default leaves null fields out of the JSON it writes.
     */
    private int rowNo;
    private String goodsName;
    private String brandName;
    private String spec;
    private String factoryCode;
    private String goodsCode;
    /**
     * costPrice, salePrice and count are text; nothing here checks that they hold numbers.
     */
    private String costPrice;
    private String salePrice;
    private String count;
    private String unit;
    private String matchCarModel;

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMatchCarModel(String matchCarModel) {
        this.matchCarModel = matchCarModel;
    }
}
