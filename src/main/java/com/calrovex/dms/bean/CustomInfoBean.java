package com.calrovex.dms.bean;

/**
 * Data of the {@code users/queryCustomerDetail} answer (ApiService#queryCustomerDetail).
 */
public class CustomInfoBean {
}
