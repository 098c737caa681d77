/*
 * Holds batch rows under list, each with a batch code, quantity and cost price, all read-only
 * strings from matching JSON keys.
 */
package com.calrovex.dms.bean.operate;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code batchGoodsDataApp}.
 */
public class BatchGoodsBean {
    private List<BatchBean> list;

    public List<BatchBean> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of BatchGoodsBean.
     */
    public static class BatchBean {
        private String batchCode;
        /**
         * qty and costPrice are Strings, so any product of the two needs both parsed first.
         */
        private String qty;
        private String costPrice;

        public String getBatchCode() {
            return batchCode;
        }

        public String getQty() {
            return qty;
        }

        public String getCostPrice() {
            return costPrice;
        }
    }
}
