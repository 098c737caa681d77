package com.calrovex.dms.bean;

/**
 * Data of the {@code users/listShopMoneyHistoryPage} answer (ApiService#listShopMoneyHistoryPage).
 */
public class IncomeDetailsBean {
}
