/*
 * Holds a category tree: a root name plus a list of ChildrenBeanX nodes. Each node can hold its
 * own children list, so the tree nests to any depth, and a walker stops where a children list is
 * null or empty.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code app/app-store/mall-cate} answer (ApiService#queryMallCategoryAll).
 */
public class MallCategoryAllBean {

    private List<ChildrenBeanX> children;
    private String name;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    /**
     * One entry of {@code children}.
     */
    public static class ChildrenBeanX {

        private String name;
        private List<ChildrenBeanX> children;
        /**
         * A list rather than a single string, so one node may carry several of these values.
         */
        private List<String> erp_cate_id;
        private String img;

        public String getName() {
            return name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public List<String> getErp_cate_id() {
            return erp_cate_id;
        }

        public String getImg() {
            return img;
        }
    }
}
