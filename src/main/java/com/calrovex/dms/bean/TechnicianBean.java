package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingSheet/getOrderManagerList} answer (ApiService#queryTechnician).
 */
public class TechnicianBean {
}
