package com.calrovex.dms.bean;

/**
 * Data of the {@code doc/listFile} answer (ApiService#queryOperateTrainList).
 */
public class OperateTrainListBean {
}
