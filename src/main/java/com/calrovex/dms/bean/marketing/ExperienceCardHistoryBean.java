/*
 * Models one page of results: items holds this page's rows, while totalSize is the overall count
 * the server reports, so items.size() can be smaller than totalSize.
 */
package com.calrovex.dms.bean.marketing;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code experienceCardHistoryList},
 * {@code experienceCardIngList}, {@code listExperienceCardItemsPage}.
 */
public class ExperienceCardHistoryBean {
    private List<ItemsBean> items;
    /**
     * A primitive int, so a missing key reads as 0, not null.
     */
    private int totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of ExperienceCardHistoryBean.
     */
    public static class ItemsBean {
        private String name;
        private String endTime;
        private String id;

        public String getName() {
            return name;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }
    }
}
