/*
 * Describes a category tree. Each ListBean has an id, a name and children of the same type, so the
 * tree can nest to any depth. A node's children is null when the key is absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code queryCategoryTree3}.
 */
public class SupplierClassObject {
    /**
     * One nested object of SupplierClassObject as the server sends it.
     */
    public static class ListBean {
        private String id;
        private String name;
        private List<ListBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getChildren() {
            return children;
        }
    }
}
