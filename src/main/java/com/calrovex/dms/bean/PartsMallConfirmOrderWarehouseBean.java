package com.calrovex.dms.bean;

/**
 * Data of the {@code intell/app-store/order-view} answer
 * (ApiService#queryPartsMallConfirmOrderWarehouse).
 */
public class PartsMallConfirmOrderWarehouseBean {
}
