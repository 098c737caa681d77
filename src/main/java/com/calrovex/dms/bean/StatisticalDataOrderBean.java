package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingVoucher/listVoucherReceiveCountPage} answer
 * (ApiService#listVoucherReceiveCountPage).
 */
public class StatisticalDataOrderBean {
}
