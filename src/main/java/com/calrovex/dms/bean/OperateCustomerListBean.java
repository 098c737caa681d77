/*
 * Wraps a list of customer items, each holding only an id, a customer name and a mobile phone
 * string.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code customerInfoMarketing/listCustomerInfoMarketingPage} answer
 * (ApiService#queryOperateCustomerById and 1 more).
 */
public class OperateCustomerListBean {

    private List<ItemsBean> items;

    /**
     * Returns the field itself, not a copy, and null rather than an empty list when no items were
     * set, so callers check before looping.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String id;
        private String customerName;
        private String mobilePhone;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
