/*
 * Holds stock rows under list; each ListBean pairs part and location ids with display names and a
 * quantity, all read-only strings filled by Gson from keys of the same name.
 */
package com.calrovex.dms.bean.newbean;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code stockGoods}.
 */
public class StockObject {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of StockObject.
     */
    public static class ListBean {
        /**
         * The snake_case field names are the JSON keys themselves; renaming one breaks its mapping
         * and leaves it null.
         */
        private String parts_code;
        private String parts_name;
        private String brand_name;
        private String location_name;
        /**
         * A String quantity; parse it before arithmetic and handle null when the key is missing.
         */
        private String num;
        private String parts_id;
        private String location_id;

        public String getParts_code() {
            return parts_code;
        }

        public String getParts_name() {
            return parts_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getLocation_name() {
            return location_name;
        }

        public String getNum() {
            return num;
        }

        public String getParts_id() {
            return parts_id;
        }

        public String getLocation_id() {
            return location_id;
        }
    }
}
