/*
 * Holds one page of maintenance sheets from Gson: items holds ItemsBean rows and totalSize holds
 * the overall count as text. Each row pairs its id and code with the plate, customer and bill
 * date, and gives two amounts, amountMoney and receiptsMoney, both as strings.
 */
package com.calrovex.dms.lf.bean.maintenance;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getMaintenanceList}.
 */
public class MaintenanceListObject {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of MaintenanceListObject.
     */
    public static class ItemsBean {
        private String id;
        private String code;
        private String plateNumber;
        private String customerName;
        /**
         * receiptsMoney and amountMoney are separate values from the server; nothing here ties
         * them together or computes one from the other.
         */
        private String receiptsMoney;
        private String billDate;
        private String amountMoney;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getReceiptsMoney() {
            return receiptsMoney;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getAmountMoney() {
            return amountMoney;
        }
    }
}
