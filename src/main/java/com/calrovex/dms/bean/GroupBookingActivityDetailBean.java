package com.calrovex.dms.bean;

/**
 * Data of the {@code groupItem/queryGroupCustomer} answer (ApiService#queryGroupCustomer).
 */
public class GroupBookingActivityDetailBean {
}
