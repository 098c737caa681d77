package com.calrovex.dms.bean.check;

/**
 * Gson bean: one row of the list that the server returns for {@code queryOperateRecommend}.
 */
public class OperateRecommendObejct {
}
