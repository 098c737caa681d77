/*
 * Holds one page of stock transfer sheets. Each sheet is summarised by an ItemsBean: its id, code,
 * source and target storage names, transfer time and an integer inventory state. totalSize is the
 * server's overall count, kept as text rather than a number.
 */
package com.calrovex.dms.lf.bean.transfer;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code queryTransferSheetList}.
 */
public class TransferSheetBean {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of TransferSheetBean.
     */
    public static class ItemsBean {
        private String id;
        private String code;
        /**
         * Because this is a primitive int, a state missing from the JSON reads as 0 rather than
         * null, and that cannot be told apart from a real state 0.
         */
        private int inventoryState;
        private String outStorageName;
        private String inStorageName;
        private String transferTime;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public int getInventoryState() {
            return inventoryState;
        }

        public String getOutStorageName() {
            return outStorageName;
        }

        public String getInStorageName() {
            return inStorageName;
        }

        public String getTransferTime() {
            return transferTime;
        }
    }
}
