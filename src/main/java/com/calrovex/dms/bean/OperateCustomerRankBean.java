/*
 * Read-only customer level with its name and id strings, both null when unset.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/listCustomerLevelsMarketing} answer
 * (ApiService#queryOperateCustomerRank).
 */
public class OperateCustomerRankBean {

    private String levelName;
    private String id;

    public String getLevelName() {
        return levelName;
    }

    public String getId() {
        return id;
    }
}
