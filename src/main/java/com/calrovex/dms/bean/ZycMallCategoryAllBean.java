/*
 * One node of a category tree: children holds nodes of the same type, so a caller walks it
 * recursively. The check flag and most fields have setters, so screens can mark nodes and reshape
 * the tree in place.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code app-store/have-cate-tree} answer (ApiService#queryGoodsCategoryList).
 */
public class ZycMallCategoryAllBean {

    /**
     * Null until set, so a recursive walk must test each node's children before looping.
     */
    private List<ZycMallCategoryAllBean> children;
    /**
     * cate_id is a list while second_ids is a single String; they are stored apart and not kept in
     * step.
     */
    private List<String> cate_id;
    private String id;
    private String second_ids;
    private String name;
    private String parentName;
    private String code;
    private boolean check;
    private String url;

    public List<ZycMallCategoryAllBean> getChildren() {
        return children;
    }

    public void setChildren(List<ZycMallCategoryAllBean> children) {
        this.children = children;
    }

    public List<String> getCate_id() {
        return cate_id;
    }

    public void setCate_id(List<String> cate_id) {
        this.cate_id = cate_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSecond_ids() {
        return second_ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getUrl() {
        return url;
    }
}
