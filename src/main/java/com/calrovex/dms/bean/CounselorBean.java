package com.calrovex.dms.bean;

/**
 * Data of the {@code users/queryUserRoles} answer (ApiService#queryUserRoles).
 */
public class CounselorBean {
}
