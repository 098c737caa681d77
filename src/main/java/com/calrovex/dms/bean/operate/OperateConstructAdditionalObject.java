/*
 * Two counts sent as text beside the construct list. It is Serializable so that
 * OperateConstructObject, which holds it in a field, can be serialized whole.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: the {@code additional} object of OperateConstructObject.
 */
public class OperateConstructAdditionalObject implements Serializable {
    private String carCount;
    private String itemsCount;

    public String getCarCount() {
        return carCount;
    }

    public String getItemsCount() {
        return itemsCount;
    }
}
