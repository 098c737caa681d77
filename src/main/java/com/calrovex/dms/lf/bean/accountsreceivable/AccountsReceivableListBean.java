/*
 * Holds one page of receivable sheets as items, plus totalSize, which arrives as a String and must
 * be parsed before it is compared with a count. Every field, amounts and times included, is a
 * String filled by Gson and null when absent.
 */
package com.calrovex.dms.lf.bean.accountsreceivable;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code listCheckoutStayInSheetAppPage}.
 */
public class AccountsReceivableListBean {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of AccountsReceivableListBean.
     */
    public static class ItemsBean {
        private String sheetCode;
        private String customerName;
        private String plateNumber;
        private String stayInMoney;
        private String sheetTime;

        public String getSheetCode() {
            return sheetCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getSheetTime() {
            return sheetTime;
        }
    }
}
