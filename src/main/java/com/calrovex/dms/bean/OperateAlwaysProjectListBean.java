/*
 * Read-only item name with its unit price, both strings, so the price must be parsed before any
 * arithmetic.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryDefaultProjectList} answer
 * (ApiService#queryOperateAlwaysProject).
 */
public class OperateAlwaysProjectListBean {

    private String itemName;
    private String unitPrice;

    public String getItemName() {
        return itemName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
