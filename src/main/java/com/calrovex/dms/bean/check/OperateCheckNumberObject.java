/*
 * Carries four summary values as raw strings. With no setters, the fields are only filled by JSON
 * mapping.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: the {@code numInfo} object of OperateCheckObject.
 */
public class OperateCheckNumberObject {
    /**
     * Mapping goes by name, so declaring the fields in a different order from the getters has no
     * effect.
     */
    private String value3;
    private String value2;
    private String value1;
    private String noValue;

    public String getValue3() {
        return value3;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue1() {
        return value1;
    }

    public String getNoValue() {
        return noValue;
    }
}
