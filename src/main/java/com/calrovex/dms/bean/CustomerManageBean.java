package com.calrovex.dms.bean;

/**
 * Data of the {@code users/listCustomerPage} answer (ApiService#listCustomerPage).
 */
public class CustomerManageBean {
}
