package com.calrovex.dms.bean;

/**
 * Data of the {@code groupItem/queryGroupItem} answer (ApiService#queryGroupItem).
 */
public class GroupDetailsBean {
}
