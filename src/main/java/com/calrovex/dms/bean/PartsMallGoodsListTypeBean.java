/*
 * Holds one category entry with id, parentId and nameCn as text. Each entry is flat with no child
 * list, so any hierarchy built from parentId is left to callers.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code intell/app-store/get-category-list} answer
 * (ApiService#queryPartsMallGoodsListType).
 */
public class PartsMallGoodsListTypeBean {

    private String id;
    private String parentId;
    private String nameCn;

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
}
