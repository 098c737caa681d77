package com.calrovex.dms.bean;

/**
 * Data of the {@code doc/detailsFile} answer (ApiService#queryOperateTrainDetails).
 */
public class OperateTrainDetailsBean {
}
