package com.calrovex.dms.bean;

/**
 * Data of the {@code vipCard/listVipCardPage} answer (ApiService#listVipCardPage).
 */
public class VipCardBean {
}
