/*
 * Holds only the name of one lower-level component, read-only and null when absent.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code mallGoodsController/queryBottomComponentList} answer
 * (ApiService#queryPartsMallTwoComponent).
 */
public class PartsMallTwoComponentBean {

    private String name;

    public String getName() {
        return name;
    }
}
