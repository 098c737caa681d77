package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingItem/getMarketingItemNoPageList} answer
 * (ApiService#queryitemNoPageList).
 */
public class ProjectManagementSortBean {
}
