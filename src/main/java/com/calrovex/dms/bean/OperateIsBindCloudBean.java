package com.calrovex.dms.bean;

/**
 * Data of the {@code goodsMarketing/queryCloudGoodsIfBind} answer
 * (ApiService#queryCloudGoodsIfBind).
 */
public class OperateIsBindCloudBean {
}
