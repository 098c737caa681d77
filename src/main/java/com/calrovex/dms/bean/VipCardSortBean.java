package com.calrovex.dms.bean;

/**
 * Data of the {@code vipCard/queryVipCard} answer (ApiService#queryVipCard).
 */
public class VipCardSortBean {
}
