/*
 * Holds one parts brand as its name and its id, both read-only; the id getter is getBrandid,
 * matching the field's spelling.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryCloudPartsBrandListAI} answer
 * (ApiService#queryOperateGoodsBrand).
 */
public class OperateGoodsBrandBean {

    private String brand;
    private String brandid;

    public String getBrand() {
        return brand;
    }

    public String getBrandid() {
        return brandid;
    }
}
