/*
 * Holds collector rows under list, each an item name and a num value as read-only strings.
 */
package com.calrovex.dms.bean.operate;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code europeWechatCollectorDetail}.
 */
public class EuropeWechatCollectorObject {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of EuropeWechatCollectorObject.
     */
    public static class ListBean {
        private String itemName;
        /**
         * A String count; parse it before summing, treating null as a missing key.
         */
        private String num;

        public String getItemName() {
            return itemName;
        }

        public String getNum() {
            return num;
        }
    }
}
