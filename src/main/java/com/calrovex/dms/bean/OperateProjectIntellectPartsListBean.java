package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryComponentByItemID} answer
 * (ApiService#queryOperateSelectProjectIntellectPartsList).
 */
public class OperateProjectIntellectPartsListBean {
}
