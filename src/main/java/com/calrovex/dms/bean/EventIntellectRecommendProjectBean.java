/*
 * Carries two picked lists in one message, projects and goods; each list is set and read whole.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * EventBus message carrying the recommended projects and goods that the user picked.
 */
public class EventIntellectRecommendProjectBean {

    private List<OperateProjectIntellectListBean> project_intellect_data;
    /**
     * Declared as ArrayList, not List, so the setter accepts only an ArrayList. Both getters
     * return the stored list objects, so a receiver's changes show in the sender's lists too.
     */
    private ArrayList<OperateGoodsIntellectRecommendBean> goods_intellect_data;

    public List<OperateProjectIntellectListBean> getProject_intellect_data() {
        return project_intellect_data;
    }

    public void setProject_intellect_data(List<OperateProjectIntellectListBean> project_intellect_data) {
        this.project_intellect_data = project_intellect_data;
    }

    public ArrayList<OperateGoodsIntellectRecommendBean> getGoods_intellect_data() {
        return goods_intellect_data;
    }

    public void setGoods_intellect_data(ArrayList<OperateGoodsIntellectRecommendBean> goods_intellect_data) {
        this.goods_intellect_data = goods_intellect_data;
    }
}
