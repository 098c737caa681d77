/*
 * Holds a brand list in which both the wrapper and its entries are Serializable, so the whole
 * answer can go through Java serialization, provided the runtime List behind the list is itself
 * serializable. Entries carry id, nameCn and img.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code intell/app-store/get-brand-list} answer
 * (ApiService#queryPartsMallGoodsListBrand and 1 more).
 */
public class PartsMallGoodsListBrandBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String nameCn;
        private String img;

        public String getId() {
            return id;
        }

        public String getNameCn() {
            return nameCn;
        }

        public String getImg() {
            return img;
        }
    }
}
