/*
 * Read-only car type with an id, a name, two price bounds as strings and a default flag.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/listCarTypeMarketing} answer
 * (ApiService#queryOperateCarType).
 */
public class OperateCarTypeBean {

    private String priceCeiling;
    private String priceLimit;
    private String id;
    private String name;
    /**
     * A primitive boolean, so it reads false, never null, when no value was set.
     */
    private boolean isDefault;

    public String getPriceCeiling() {
        return priceCeiling;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIsDefault() {
        return isDefault;
    }
}
