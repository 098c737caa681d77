package com.calrovex.dms.bean;

/**
 * Data of the {@code users/listCustomerSheetPage} answer (ApiService#listCustomerSheetPage).
 */
public class CustomOrderBean {
}
