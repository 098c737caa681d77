/*
 * A read-only label name and id. It is Serializable, so a chosen label can be written out and
 * passed on as one object.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Data of the {@code carInfoMarketing/selectLabelAll} answer (ApiService#selectCarLabelAll and 1
 * more).
 */
public class CustomerLabel implements Serializable {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
