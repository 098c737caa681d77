/*
 * Holds one page of quotations from Gson, with the count under total rather than totalSize as in
 * the other list beans here. Each ListBean is a read-only row whose snake_case fields, such as
 * order_sn and total_amount, match the JSON keys under Gson's default naming, so the getters keep
 * those names.
 */
package com.calrovex.dms.lf.bean.salespreorder;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code quotationList}.
 */
public class SalesPreOrderBean {
    private List<ListBean> list;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Gson bean: one entry of the {@code list} list of SalesPreOrderBean.
     */
    public static class ListBean {
        private String id;
        private String order_sn;
        private String statusTxt;
        private String supplier_name;
        private String total_amount;
        private String created_at;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
