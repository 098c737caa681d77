package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/queryVinMarketing} answer
 * (ApiService#queryOperateVINMoreCarModel).
 */
public class OperateVINMoreCarModelBean {
}
