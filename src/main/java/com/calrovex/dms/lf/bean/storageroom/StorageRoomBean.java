/*
 * Holds one page of stock per storage room from Gson: items holds ItemsBean rows and totalSize
 * holds the overall count as text. Each row gives a storage name with its qty and amount, both
 * strings that need a parse before any total is summed.
 */
package com.calrovex.dms.lf.bean.storageroom;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code listSubStorageRoomQtyAppPage}.
 */
public class StorageRoomBean {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of StorageRoomBean.
     */
    public static class ItemsBean {
        private String storageName;
        private String qty;
        private String amount;

        public String getStorageName() {
            return storageName;
        }

        public String getQty() {
            return qty;
        }

        public String getAmount() {
            return amount;
        }
    }
}
