/*
 * Holds one insurance company entry as an id and a name, both read-only strings without checks.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code insuranceOrderApi/insuranceCompanyList} answer (ApiService#queryInsurerList
 * and 1 more).
 */
public class OperateInsurerBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
