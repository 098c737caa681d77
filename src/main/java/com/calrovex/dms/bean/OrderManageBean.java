/*
 * Holds the marketing sheet list answer: a list of ItemsBean entries, each a read-only set of text
 * values. Every field is a String, including sheetState and amountMoney, unlike the int state
 * codes of the work-order beans, so state checks here compare text.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code marketingSheet/getMarketingSheetList} answer (ApiService#queryOrderManage).
 */
public class OrderManageBean {

    /**
     * Null when absent, since there is no initializer; check it before iterating.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String sheetState;
        private String code;
        private String createTime;
        private String customerName;
        private String customerPhone;
        private String amountMoney;
        private String id;

        public String getSheetState() {
            return sheetState;
        }

        public String getCode() {
            return code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getId() {
            return id;
        }
    }
}
