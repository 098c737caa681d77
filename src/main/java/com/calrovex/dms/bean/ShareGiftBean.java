package com.calrovex.dms.bean;

/**
 * Data of the {@code users/queryShopShareRed} answer (ApiService#queryShopShareRed).
 */
public class ShareGiftBean {
}
