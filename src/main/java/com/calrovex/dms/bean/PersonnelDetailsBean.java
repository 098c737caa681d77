package com.calrovex.dms.bean;

/**
 * Data of the {@code users/queryUsersDetail} answer (ApiService#queryUsersDetail).
 */
public class PersonnelDetailsBean {
}
