package com.calrovex.dms.bean;

/**
 * Data of the {@code groupItem/queryGroupTotal} answer (ApiService#queryGroupTotal).
 */
public class GroupBookingDateDetailsBean {
}
