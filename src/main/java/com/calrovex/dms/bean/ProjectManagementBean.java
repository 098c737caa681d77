package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingItem/getMarketingItemList} answer (ApiService#queryitemList).
 */
public class ProjectManagementBean {
}
