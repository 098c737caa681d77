/*
 * Carries one shop between the shop picker and its caller. Unlike the server beans it is built by
 * hand through the constructor. Being Serializable lets it be put into an Intent or a Bundle.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

import java.io.Serializable;

/**
 * A shop as the shop picker takes and returns it: key is the shop name, value the shop id.
 */
public class ShopListObject implements Serializable {
    private String value;
    private String key;
    private String name;
    private boolean checked;

    /**
     * @param key the shop name shown to the user
     * @param name a second name (callers pass "" or the shop name again)
     * @param value the shop id
     * @param checked whether the shop starts selected in the picker
     */
    public ShopListObject(String key, String name, String value, boolean checked) {
        // All four fields are set only here and no setters exist, so a changed selection needs a
        // new object.
        this.key = key;
        this.name = name;
        this.value = value;
        this.checked = checked;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
