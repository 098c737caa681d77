package com.calrovex.dms.bean.promotion;

/**
 * Gson bean: one row of the list that the server returns for
 * {@code salesPromotionGeneralStorehouse}, {@code salesPromotionStorehouse}.
 */
public class StorehouseObject {
}
