package com.calrovex.dms.bean;

/**
 * Data of the {@code vipCard/queryBuiltinVipPhoto} answer (ApiService#queryBuiltinVipPhoto).
 */
public class VipCardBgBean {
}
