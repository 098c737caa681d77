/*
 * An immutable label and value pair; the three-argument constructor first runs the two-argument
 * one, then adds an icon resource id.
 */
package com.calrovex.dms.bean;

/**
 * A labelled value: a button of the order screens (name and icon) or a cell of the turnover
 * statistics (name and value).
 */
public class BindBankCardInfoItemBean {

    private String name;
    /**
     * Stays 0 when the two-argument constructor is used, so 0 here means that no icon was given.
     */
    private int imgId;
    private String value;

    public BindBankCardInfoItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public BindBankCardInfoItemBean(String name, String value, int imgId) {
        this(name, value);
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }

    public String getValue() {
        return value;
    }
}
