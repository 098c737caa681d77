package com.calrovex.dms.bean;

/**
 * Data of the {@code users/noUsersCustomer} answer (ApiService#noUsersCustomer).
 */
public class UnAllocationBean {
}
