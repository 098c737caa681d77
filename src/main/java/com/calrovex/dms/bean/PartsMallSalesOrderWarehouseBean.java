/*
 * Holds one page of sales list entries and the total count. Each entry is read-only except for its
 * in flag.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code intell/app-store/sales-list} answer
 * (ApiService#queryPartsMallSalesOrderWarehouse and 1 more).
 */
public class PartsMallSalesOrderWarehouseBean {

    private List<ItemsBean> list;
    /**
     * This is a primitive int, so a missing total reads as 0, the same as an empty list.
     */
    private int total;

    public List<ItemsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ItemsBean {

        private String id;
        private String status;
        private String order_sn;
        private String created_at;
        private String kind;
        /**
         * buy_count and total_amount are text, so summing them across the list means parsing each
         * one.
         */
        private String buy_count;
        private String total_amount;
        /**
         * This is the only writable value of an entry. It is false until sent or set, and setIn
         * lets a caller mark an entry in place without building a new object.
         */
        private boolean in;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getKind() {
            return kind;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public boolean isIn() {
            return in;
        }

        public void setIn(boolean in) {
            this.in = in;
        }
    }
}
