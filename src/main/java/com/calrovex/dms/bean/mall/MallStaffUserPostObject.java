/*
 * Holds a post's id and name. The name field is postName, not name as in the level bean, so code
 * handling both must read different getters.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: a post offered on the staff form.
 */
public class MallStaffUserPostObject {
    private String postName;
    private String id;

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
