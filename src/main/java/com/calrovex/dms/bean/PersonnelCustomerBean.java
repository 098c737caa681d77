package com.calrovex.dms.bean;

/**
 * Data of the {@code users/listUsersCustomerPage} answer (ApiService#listUsersCustomerPage).
 */
public class PersonnelCustomerBean {
}
