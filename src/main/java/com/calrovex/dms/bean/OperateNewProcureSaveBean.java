package com.calrovex.dms.bean;

/**
 * Data of the {@code purchaseMarketing/addPurchaseMarketingbat} answer
 * (ApiService#addPurchaseMarketingBat).
 */
public class OperateNewProcureSaveBean {
}
