package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryGoodsListForAppPick} answer
 * (ApiService#queryGoodsListPick).
 */
public class PickingDetailsBean {
}
