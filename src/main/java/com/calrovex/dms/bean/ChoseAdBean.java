package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingItem/getMarketingBuiltinPhoto} answer
 * (ApiService#getMarketingBuiltinPhoto).
 */
public class ChoseAdBean {
}
