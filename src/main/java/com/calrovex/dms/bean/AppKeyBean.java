/*
 * Read-only pair of a type string and a key string. The getters keep the field names' lowercase g,
 * so they are getgType and getgKey.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code sys/getKeys} answer (ApiService#getKeys).
 */
public class AppKeyBean {

    private String gType;
    private String gKey;

    public String getgType() {
        return gType;
    }

    public String getgKey() {
        return gKey;
    }
}
