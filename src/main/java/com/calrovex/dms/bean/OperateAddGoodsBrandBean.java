/*
 * Read-only pair of brand name and id strings; with no setters, both stay null unless populated
 * reflectively.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code goodsMarketing/queryBrandList} answer (ApiService#queryBrandList).
 */
public class OperateAddGoodsBrandBean {

    private String brandName;
    private String id;

    public String getBrandName() {
        return brandName;
    }

    public String getId() {
        return id;
    }
}
