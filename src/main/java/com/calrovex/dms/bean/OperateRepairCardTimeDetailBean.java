/*
 * Holds one card's detail: code, customer and pack names, checkout money and a nested list of
 * CardTimesBuyDetailListBean entries, each giving a flow's type, name, total quantity and expiry
 * time. All values are strings read through getters only, and nothing here parses or orders the
 * entries.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code cardTimesAndCardMoneyBuy/queryCardTimesDetail} answer
 * (ApiService#queryOperateRepairCardTimeDetail).
 */
public class OperateRepairCardTimeDetailBean {

    private String code;
    private String customerName;
    private String packName;
    private String checkoutMoney;
    /**
     * Null when absent; the getter returns this list itself rather than a copy.
     */
    private List<CardTimesBuyDetailListBean> cardTimesBuyDetailList;

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPackName() {
        return packName;
    }

    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public List<CardTimesBuyDetailListBean> getCardTimesBuyDetailList() {
        return cardTimesBuyDetailList;
    }

    /**
     * One entry of {@code cardTimesBuyDetailList}.
     */
    public static class CardTimesBuyDetailListBean {

        private String flowType;
        private String flowName;
        /**
         * totalQty and expireTime stay unparsed text, so a caller must convert them and handle
         * null or empty values.
         */
        private String totalQty;
        private String expireTime;

        public String getFlowType() {
            return flowType;
        }

        public String getFlowName() {
            return flowName;
        }

        public String getTotalQty() {
            return totalQty;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
