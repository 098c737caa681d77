/*
 * Holds the head of an order, with its stock and check steps, plus the detail lines as
 * SheetDetailListBean entries. Everything is read-only except two values: isIn, a boolean, and
 * each line's count, which has a setter so a caller can change a quantity in place before passing
 * the line on.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;

/**
 * Data of the {@code mallGoodsController/queryIntelligentPurchaseList} answer
 * (ApiService#queryIntelligentPurchaseList and 3 more).
 */
public class PartsMallSalesOrderWarehouseDetailsBean {

    private String order_sn;
    private String created_at;
    private String buy_name;
    private String sales_sn;
    private String status;
    private String stock_time;
    private String stock_name;
    private String check_time;
    private String check_name;
    /**
     * getDetail returns this same ArrayList, so count edits made through it stay in this bean.
     */
    private ArrayList<SheetDetailListBean> detail;
    private String kind;
    private String buy_count;
    private String total_amount;
    /**
     * Defaults to false when absent. Its getter is named getIsIn rather than isIn.
     */
    private boolean isIn;
    private String code;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getBuy_name() {
        return buy_name;
    }

    public String getSales_sn() {
        return sales_sn;
    }

    public String getStatus() {
        return status;
    }

    public String getStock_time() {
        return stock_time;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getCheck_name() {
        return check_name;
    }

    public ArrayList<SheetDetailListBean> getDetail() {
        return detail;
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

    public boolean getIsIn() {
        return isIn;
    }

    public String getCode() {
        return code;
    }

    /**
     * Return information of a mall sales order.
     */
    public static class ReturnObject {
    }

    /**
     * One entry of {@code detail}.
     */
    public static class SheetDetailListBean {

        private String parts_brand_name;
        private String parts_name;
        private String parts_code;
        private String price;
        private String count;
        private String picurl;

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public String getParts_name() {
            return parts_name;
        }

        public String getParts_code() {
            return parts_code;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        /**
         * Replaces the text quantity without any check; callers must keep it numeric if later code
         * parses it.
         */
        public void setCount(String count) {
            this.count = count;
        }

        public String getPicurl() {
            return picurl;
        }
    }
}
