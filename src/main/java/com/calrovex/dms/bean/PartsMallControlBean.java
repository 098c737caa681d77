/*
 * Holds a list of entries, each with id, name and remark text. The items list is null when absent,
 * so callers check it before use.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code mUserController/listMRolesPage} answer (ApiService#queryPartsMallControl).
 */
public class PartsMallControlBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String id;
        private String name;
        private String remark;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
