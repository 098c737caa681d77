package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/querySearchDicMarketing} answer
 * (ApiService#queryOperateCarModelGroup).
 */
public class OperateCarModelGroupBean {
}
