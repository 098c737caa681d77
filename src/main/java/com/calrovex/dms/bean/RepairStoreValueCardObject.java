/*
 * Wraps a list of OperateCardMoneyBean items that can be read or replaced whole. The list is null
 * until it is filled or set.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code workOrderMarketing/listCardMoneyPageApp} answer
 * (ApiService#queryOperateCardList).
 */
public class RepairStoreValueCardObject {

    private List<OperateCardMoneyBean> items;

    public List<OperateCardMoneyBean> getItems() {
        return items;
    }

    public void setItems(List<OperateCardMoneyBean> items) {
        this.items = items;
    }
}
