package com.calrovex.dms.bean;

/**
 * Data of the {@code users/listCustomerVoucherById} answer (ApiService#listCustomerVoucherById and
 * 1 more).
 */
public class CustomerVoucherBean {
}
