package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingShopInfo/marketingShopInfo} answer (ApiService#queryShopSetting).
 */
public class ShopSettingBean {
}
