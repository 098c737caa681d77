/*
 * Holds one customer-source entry of the answer as a name and an id, both read-only strings.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/listCustomerTagsMarketing} answer
 * (ApiService#queryOperateCustomerSource).
 */
public class OperateCustomerSourceBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
