package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingSheet/getScore} answer (ApiService#queryRemarkDetails).
 */
public class RemarkDetailsBean {
}
