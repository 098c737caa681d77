package com.calrovex.dms.bean;

/**
 * Data of the {@code groupItem/getGroupItemSheetDetail} answer
 * (ApiService#getGroupItemSheetDetail).
 */
public class GroupBookingProjectDetailsBean {
}
