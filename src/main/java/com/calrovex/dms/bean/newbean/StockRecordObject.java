/*
 * Holds stock-record rows under list, each giving order_sn, creator name and creation time as
 * read-only strings.
 */
package com.calrovex.dms.bean.newbean;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code stockRecordList}, {@code stockRecordSyList}.
 */
public class StockRecordObject {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of StockRecordObject.
     */
    public static class ListBean {
        /**
         * Field names double as JSON keys, so they keep the server's snake_case spelling.
         */
        private String order_sn;
        private String created_name;
        private String created_at;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreated_name() {
            return created_name;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
