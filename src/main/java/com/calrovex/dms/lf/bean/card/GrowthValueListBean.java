package com.calrovex.dms.lf.bean.card;

/**
 * Gson bean: one row of the list that the server returns for {@code getGrowthValue}.
 */
public class GrowthValueListBean {
}
