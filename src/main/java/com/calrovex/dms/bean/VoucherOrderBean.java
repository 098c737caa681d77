package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingVoucher/queryVoucherItem} answer (ApiService#queryVoucherItem).
 */
public class VoucherOrderBean {
}
