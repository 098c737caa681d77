/*
 * Wraps the list of purchase rows; getList returns null, not an empty list, when the reply has no
 * list key.
 */
package com.calrovex.dms.bean.newbean;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code purchasList}, {@code purchasReturnList}.
 */
public class PurchaseObject {
    private ArrayList<PurchaseListObject> list;

    public ArrayList<PurchaseListObject> getList() {
        return list;
    }
}
