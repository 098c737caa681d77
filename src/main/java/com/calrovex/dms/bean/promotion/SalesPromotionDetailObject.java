package com.calrovex.dms.bean.promotion;

/**
 * Gson bean of the server's answer to {@code salesPromotionGoods}.
 */
public class SalesPromotionDetailObject {
}
