/*
 * Holds an order preview split into two lists, intell and shop. Their entry types have the same
 * fields but are separate classes, so code that handles both needs two paths or a mapping. Price,
 * id, picture and name values are text. count is an int and the only field with a setter, so it is
 * the only value that can change on a parsed entry.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code shoppingCart/previewOrderList} answer (ApiService#queryPartsMallConfirmOrder
 * and 1 more).
 */
public class PartsMallConfirmOrderBean {

    /**
     * Each list is null when absent, and both need a check before iterating.
     */
    private List<IntellBean> intell;
    private List<ShopBean> shop;

    public List<IntellBean> getIntell() {
        return intell;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    /**
     * One entry of {@code intell}.
     */
    public static class IntellBean {

        /**
         * Reads 0 when absent; setCount stores the value as given with no range check, so zero or
         * negative counts are accepted.
         */
        private int count;
        /**
         * Kept as text, so a line total means parsing it and multiplying by count; for example,
         * "12.50" with count 3 gives 37.50. Nothing here computes it.
         */
        private String price;
        private String parts_id;
        private String picurl;
        private String parts_name;
        private String parts_brand_name;
        private String parts_code;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public String getParts_id() {
            return parts_id;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getParts_name() {
            return parts_name;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public String getParts_code() {
            return parts_code;
        }
    }

    /**
     * One entry of {@code shop}.
     */
    public static class ShopBean {

        /**
         * Same layout as IntellBean, with its own setCount; changing an entry in one list never
         * touches the other list.
         */
        private int count;
        private String price;
        private String parts_id;
        private String picurl;
        private String parts_name;
        private String parts_brand_name;
        private String parts_code;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public String getParts_id() {
            return parts_id;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getParts_name() {
            return parts_name;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public String getParts_code() {
            return parts_code;
        }
    }
}
