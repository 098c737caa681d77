/*
 * Holds one page of service-pack entries, each with a name and id read through getters only.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code workOrderMarketing/listServicePackPage} answer
 * (ApiService#queryOperateServicePackageList).
 */
public class OperateServicePackageListBean {

    private List<ItemsBean> items;

    /**
     * Returns the stored list itself, or null when never filled.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String servicePackName;
        private String id;

        public String getServicePackName() {
            return servicePackName;
        }

        public String getId() {
            return id;
        }
    }
}
