package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/listServicePackDetail} answer
 * (ApiService#queryOperateServicePackageDetails).
 */
public class OperateServicePackageDetailsBean {
}
