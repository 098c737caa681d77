package com.calrovex.dms.bean;

/**
 * Data of the {@code users/listRoleNamePage} answer (ApiService#listRoleNamePage).
 */
public class ServiceConsultantBean {
}
