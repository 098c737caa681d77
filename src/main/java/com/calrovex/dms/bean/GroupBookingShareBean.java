package com.calrovex.dms.bean;

/**
 * Data of the {@code groupItem/addGroupItem} answer (ApiService#addGroupItem).
 */
public class GroupBookingShareBean {
}
