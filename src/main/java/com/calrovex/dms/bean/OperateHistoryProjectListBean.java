/*
 * Carries a customer's past service items from the answer as items, each with item name, bill
 * code, bill date, worker name and amount. Every field is read-only text, so amount must be parsed
 * before any sum, and the caller handles a null list or field.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code carInfoMarketing/listItemInfoMarketingByCustomerIdPage} answer
 * (ApiService#queryOperateCustomerHistoryProjectList and 2 more).
 */
public class OperateHistoryProjectListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String itemName;
        private String code;
        private String billDate;
        private String workName;
        private String amount;

        public String getItemName() {
            return itemName;
        }

        public String getCode() {
            return code;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getWorkName() {
            return workName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
