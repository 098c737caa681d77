/*
 * One role choice: a name and its id, both read-only and null if the answer leaves them out.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code mUserController/queryMRoles} answer (ApiService#queryPartsMallRoles and 2
 * more).
 */
public class ChoseRolesBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
