package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingVoucher/querySum} answer (ApiService#querySum).
 */
public class StatisticalDataBean {
}
