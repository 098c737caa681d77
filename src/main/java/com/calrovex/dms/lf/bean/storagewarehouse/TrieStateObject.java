/*
 * Describes one tire state as a name/value pair. Gson decodes both parts as strings.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean: one row of the list that the server returns for {@code getTrieState}.
 */
public class TrieStateObject {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
