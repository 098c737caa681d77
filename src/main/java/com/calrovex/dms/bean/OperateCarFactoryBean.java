package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/queryCarFactoryListMarketing} answer
 * (ApiService#queryOperateCarFactory).
 */
public class OperateCarFactoryBean {
}
