/*
 * Holds orderInfo, a single read-only text, which is null if the key is absent.
 */
package com.calrovex.dms.bean.znc;

/**
 * Gson bean of the server's answer to {@code getAliAppPayConfig}.
 */
public class AliConfigObject {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
