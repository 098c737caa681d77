package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingSheet/getHavePurchaseItemList} answer
 * (ApiService#queryPurchasedProject).
 */
public class PurchasedProjectBean {
}
