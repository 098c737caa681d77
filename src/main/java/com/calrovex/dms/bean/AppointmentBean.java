package com.calrovex.dms.bean;

/**
 * Data of the {@code order/getOrderList} answer (ApiService#getOrderList).
 */
public class AppointmentBean {
}
