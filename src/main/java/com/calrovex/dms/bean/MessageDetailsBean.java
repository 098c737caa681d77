/*
 * Wraps a list of message items, each a title, creation time and content string. The list getter
 * returns the field itself and yields null when no items were set.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code message/getMessageDetailList} answer (ApiService#getMessageDetailList).
 */
public class MessageDetailsBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String title;
        /**
         * A string, so ordering or formatting by time is left to the caller.
         */
        private String createTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
