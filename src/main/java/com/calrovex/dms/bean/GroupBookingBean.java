package com.calrovex.dms.bean;

/**
 * Data of the {@code groupItem/listGroupItemPage} answer (ApiService#listGroupItemPage).
 */
public class GroupBookingBean {
}
