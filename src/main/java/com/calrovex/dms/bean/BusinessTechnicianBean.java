package com.calrovex.dms.bean;

/**
 * Data of the {@code users/queryUsersConstruction} answer (ApiService#queryUsersConstruction).
 */
public class BusinessTechnicianBean {
}
