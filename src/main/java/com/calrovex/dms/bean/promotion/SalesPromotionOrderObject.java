/*
 * Wraps a list of promotion orders. Each ListBean holds the order number, name, total amount,
 * status and creation time as text, read-only after parsing.
 */
package com.calrovex.dms.bean.promotion;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code salesPromotionOrderList}.
 */
public class SalesPromotionOrderObject {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of SalesPromotionOrderObject.
     */
    public static class ListBean {
        private String order_sn;
        private String name;
        private String total_amount;
        /**
         * status is raw text from the server; mapping it to a label is left to the caller.
         */
        private String status;
        /**
         * created_at is kept as text and is not parsed into a date here.
         */
        private String created_at;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getName() {
            return name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
