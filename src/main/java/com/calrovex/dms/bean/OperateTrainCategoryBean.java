package com.calrovex.dms.bean;

/**
 * Data of the {@code doc/listFileCategory} answer (ApiService#queryOperateTrainCategory).
 */
public class OperateTrainCategoryBean {
}
