package com.calrovex.dms.bean.promotion;

/**
 * Gson bean of the server's answer to {@code salePromotionOrderAdd},
 * {@code salePromotionOrderEdit}, {@code salesPromotionSubmit}.
 */
public class SalesPromotionAddSuccesObject {
}
