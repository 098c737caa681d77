/*
 * Represents a single user in a grouped user list: a display name and an id, both strings.
 */
package com.calrovex.dms.lf.bean.transfer;

/**
 * Gson bean: one entry of the {@code list} list of QueryUserBean.
 */
public class IndexAbleLayoutUserBean {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
