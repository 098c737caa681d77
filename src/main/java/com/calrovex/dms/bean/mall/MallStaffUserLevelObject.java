/*
 * Holds a level's id and name, with setters as well as getters, so entries can be created in code
 * as well as read from a reply.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: a technician level offered on the staff form.
 */
public class MallStaffUserLevelObject {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
