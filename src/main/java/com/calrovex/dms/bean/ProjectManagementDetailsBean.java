package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingItem/getMarketingItemById} answer (ApiService#queryitemDetails).
 */
public class ProjectManagementDetailsBean {
}
