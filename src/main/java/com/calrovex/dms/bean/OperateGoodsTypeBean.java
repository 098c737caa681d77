/*
 * Holds one goods category as an id and a name, both read-only strings with no checks.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code goodsMarketing/queryCategorysChildListByName} answer
 * (ApiService#queryCategorysByName and 3 more).
 */
public class OperateGoodsTypeBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
