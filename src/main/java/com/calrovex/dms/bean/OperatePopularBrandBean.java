package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/queryHotCarBrandsListMarketing} answer
 * (ApiService#queryOperatePopularBrand).
 */
public class OperatePopularBrandBean {
}
