/*
 * The outer class has no fields of its own and only hosts the static nested item class, so mapping
 * a reply straight into the outer type keeps none of the item data. Each item holds a goods row
 * with its name, prices, counts, location, several ids, code and brand as strings, read through
 * getters only.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one row of the list that the server returns for {@code queryZncGoodsIntellHistory},
 * {@code queryZycGoodsIntellHistory}.
 */
public class ZycGoodsHistoryListObject {
    /**
     * One nested object of ZycGoodsHistoryListObject as the server sends it.
     */
    public static class ZycGoodsHistoryItemObject {
        /**
         * Snake-case names such as final_count and sales_order_id are kept as spelled so that each
         * field matches its JSON key, and the getters follow them, as in getFinal_count.
         */
        private String showName;
        /**
         * price, and costPrice below, are both strings, so comparing them needs both parsed first.
         */
        private String price;
        /**
         * final_count and return_count are strings. Any net figure must be computed by the caller
         * after parsing both, for example "5" and "2" giving 3.
         */
        private String final_count;
        private String return_count;
        private String location;
        private String goodsID;
        private String costPrice;
        private String inSheetId;
        private String sales_order_parts_id;
        private String sales_order_id;
        private String id;
        private String code;
        private String brand_name;

        public String getShowName() {
            return showName;
        }

        public String getPrice() {
            return price;
        }

        public String getFinal_count() {
            return final_count;
        }

        public String getReturn_count() {
            return return_count;
        }

        public String getLocation() {
            return location;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getInSheetId() {
            return inSheetId;
        }

        public String getSales_order_parts_id() {
            return sales_order_parts_id;
        }

        public String getSales_order_id() {
            return sales_order_id;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }
}
