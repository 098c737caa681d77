/*
 * Holds one page of staff rows and the total size. setItems can swap the whole list, but the rows
 * themselves are read-only.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code users/listUsersPage} answer (ApiService#listUsersPage and 1 more).
 */
public class PersonnelManagementBean {

    private List<ItemsBean> items;
    /**
     * This is an int, so a missing total reads as 0.
     */
    private int totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String name;
        private String mobilePhone;
        private String roleName;
        /**
         * The field is named ID in capitals and is read through getID.
         */
        private String ID;

        public String getName() {
            return name;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getID() {
            return ID;
        }
    }
}
