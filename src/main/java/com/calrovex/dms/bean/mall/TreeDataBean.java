/*
 * Holds just a name string, read through its getter.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code list} of GoodsCarModelObject.
 */
public class TreeDataBean {
    private String name;

    public String getName() {
        return name;
    }
}
