package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/saleOrderCheck} answer
 * (ApiService#queryOperateSaleOrderExamine).
 */
public class OperateSaleOutWarehouseBean {
}
