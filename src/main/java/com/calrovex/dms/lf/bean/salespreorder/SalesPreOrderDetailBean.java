/*
 * Holds the detail of one quotation: the header values of a SalesPreOrderBean.ListBean row without
 * its id, plus the goods lines. The fields keep snake_case so that Gson's default naming binds
 * them to the keys. goods is null, not empty, when its key is absent.
 */
package com.calrovex.dms.lf.bean.salespreorder;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code quotationDetail}.
 */
public class SalesPreOrderDetailBean {
    private String order_sn;
    private String statusTxt;
    private String supplier_name;
    private String created_at;
    private String total_amount;
    private List<GoodsBean> goods;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Gson bean: one entry of the {@code goods} list of SalesPreOrderDetailBean.
     */
    public static class GoodsBean {
        private String code;
        private String name;
        private String price;
        /**
         * num and price are text, so a line total needs both parsed, and that fails on null or
         * non-numeric values.
         */
        private String num;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
