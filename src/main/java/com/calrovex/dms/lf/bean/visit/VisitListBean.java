/*
 * Holds one page of visit sheets. Each ItemsBean gives one sheet's ID, business type, customer
 * name, plate number, codes and next visit day. totalSize is the server's overall count, kept as
 * text.
 */
package com.calrovex.dms.lf.bean.visit;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getListVisitSheetAppPage}.
 */
public class VisitListBean {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of VisitListBean.
     */
    public static class ItemsBean {
        /**
         * With Gson's default naming, a field is filled only when its name equals the JSON key, so
         * this upper-case ID must stay as it is.
         */
        private String ID;
        private int bizType;
        private String customerName;
        private String plateNumber;
        private String codes;
        private String nextVisitDay;

        public String getID() {
            return ID;
        }

        public int getBizType() {
            return bizType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCodes() {
            return codes;
        }

        public String getNextVisitDay() {
            return nextVisitDay;
        }
    }
}
