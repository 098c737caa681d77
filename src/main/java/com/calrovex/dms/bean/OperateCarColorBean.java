/*
 * Holds one colour name string, null when unset.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/carColourListMarketing} answer
 * (ApiService#queryOperateCarColor).
 */
public class OperateCarColorBean {

    private String colour;

    public String getColour() {
        return colour;
    }
}
