/*
 * Holds only the id from the answer; it is read-only and null if the key is absent.
 */
package com.calrovex.dms.bean.znc;

/**
 * Gson bean: the answer after a purchase order of the parts supplier is signed for.
 */
public class PurchasObject {
    private String id;

    public String getId() {
        return id;
    }
}
