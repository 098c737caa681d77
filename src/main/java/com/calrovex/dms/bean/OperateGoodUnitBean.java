/*
 * Holds one goods unit name from the answer; the field has no setter.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code goodsMarketing/queryGoodsUnitsList} answer (ApiService#queryGoodsUnitsList).
 */
public class OperateGoodUnitBean {

    private String name;

    public String getName() {
        return name;
    }
}
