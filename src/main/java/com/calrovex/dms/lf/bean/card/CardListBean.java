/*
 * Holds one page of the card list as Gson parses it: items carries the rows and totalSize carries
 * the overall count as text. There are no setters, so only reflection fills the fields, and a key
 * missing from the answer leaves its field null.
 */
package com.calrovex.dms.lf.bean.card;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getCardList}.
 */
public class CardListBean {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of CardListBean.
     */
    public static class ItemsBean {
        private String cardCode;
        private String cardName;
        private String customerName;
        private String mobilePhone;
        /**
         * The balance stays as the text received, so it has to be parsed before any sum or
         * comparison.
         */
        private String balance;

        public String getCardCode() {
            return cardCode;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getBalance() {
            return balance;
        }
    }
}
