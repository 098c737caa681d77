package com.calrovex.dms.bean;

/**
 * Data of the {@code users/queryBusiness} answer (ApiService#queryBusiness).
 */
public class BusinessDataBean {
}
