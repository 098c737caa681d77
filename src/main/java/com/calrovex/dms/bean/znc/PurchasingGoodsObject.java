/*
 * Holds a part's code, name and count as read-only text. One class serves several list answers,
 * and it is Serializable so a row can go through Java serialization.
 */
package com.calrovex.dms.bean.znc;

import java.io.Serializable;

/**
 * Gson bean: one row of the list that the server returns for {@code advicePartsSelectAll},
 * {@code purchasingGoods}, {@code relenishGoodList} ....
 */
public class PurchasingGoodsObject implements Serializable {
    private String parts_code;
    private String parts_name;
    private String count;

    public String getParts_code() {
        return parts_code;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getCount() {
        return count;
    }
}
