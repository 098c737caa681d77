package com.calrovex.dms.bean;

/**
 * Data of the {@code mallGoodsController/queryTopComponentList} answer
 * (ApiService#queryPartsMallOneComponent).
 */
public class PartsMallOneComponentBean {
}
