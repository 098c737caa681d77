package com.calrovex.dms.bean;

/**
 * Data of the {@code users/listCustomerNoUsersPage} answer (ApiService#listCustomerNoUsersPage).
 */
public class VisitorAllocationBean {
}
