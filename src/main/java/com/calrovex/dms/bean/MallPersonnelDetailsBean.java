package com.calrovex.dms.bean;

/**
 * Data of the {@code mUserController/userDetail} answer (ApiService#queryPartsMallStaffDetail).
 */
public class MallPersonnelDetailsBean {
}
