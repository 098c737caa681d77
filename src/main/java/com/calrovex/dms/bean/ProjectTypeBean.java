package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingItem/getItemTypeList} answer (ApiService#queryItemTypeList).
 */
public class ProjectTypeBean {
}
