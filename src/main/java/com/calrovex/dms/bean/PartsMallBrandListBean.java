/*
 * Carries a single brand name string per entry; null when it is omitted.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code mallGoodsController/queryPartsBrandsList} answer
 * (ApiService#queryPartsMallBrandList).
 */
public class PartsMallBrandListBean {

    private String brand;

    public String getBrand() {
        return brand;
    }
}
