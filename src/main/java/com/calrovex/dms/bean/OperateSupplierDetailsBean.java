package com.calrovex.dms.bean;

/**
 * Data of the {@code supplierMarketing/querySupplierMarketingDetail} answer
 * (ApiService#queryOperateSupplierDetails).
 */
public class OperateSupplierDetailsBean {
}
