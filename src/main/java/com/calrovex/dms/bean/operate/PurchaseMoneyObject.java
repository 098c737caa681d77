/*
 * Wraps a list of supplier amounts, each item pairing a supplier name with its money as text. The
 * list is read-only here and null when the key is absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code purchaseMoney}.
 */
public class PurchaseMoneyObject {
    private List<PurchaseMoneyItemObject> list;

    public List<PurchaseMoneyItemObject> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of PurchaseMoneyObject.
     */
    public static class PurchaseMoneyItemObject {
        /**
         * money stays text, so totals across suppliers need parsing by the caller.
         */
        private String money;
        private String supplierName;

        public String getMoney() {
            return money;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }
}
