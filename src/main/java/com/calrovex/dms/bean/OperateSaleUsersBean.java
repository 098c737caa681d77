/*
 * Holds one user's name and id as strings readable only through getters.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/querySaleUsers} answer (ApiService#queryOperateSaleUsers).
 */
public class OperateSaleUsersBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
