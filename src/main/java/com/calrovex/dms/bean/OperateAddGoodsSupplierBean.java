/*
 * Read-only pair of supplier id and name strings; no method assigns them, so either may come back
 * null.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code goodsMarketing/queryGoodsSupplierList} answer
 * (ApiService#queryGoodsSupplierList).
 */
public class OperateAddGoodsSupplierBean {

    private String id;
    private String supplierName;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
