/*
 * Wraps one list of brand entries. Each ListBean is Serializable and has setters for image, name
 * and id, so callers can build or edit entries themselves as well as read them.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code clever/app-store/store-brand-list} answer (ApiService#queryCrmMallBrandList
 * and 2 more).
 */
public class MallCategoryBrandListBean {

    private List<ListBean> list;

    /**
     * Returns the field itself, not a copy, and null when the list was never set.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ListBean implements Serializable {

        private String app_img;
        private String name_cn;
        /**
         * The only ListBean field with no setter, so an entry built by hand leaves it null.
         */
        private String app_content;
        private String id;

        public String getApp_img() {
            return app_img;
        }

        public void setApp_img(String app_img) {
            this.app_img = app_img;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        public String getApp_content() {
            return app_content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
