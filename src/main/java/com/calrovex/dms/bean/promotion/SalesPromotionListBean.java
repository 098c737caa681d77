/*
 * Wraps promotion rows that reuse CoalitionHomeStatisticsPromotionBean.ListBean, so their JSON
 * must fit that bean. The list is null when absent.
 */
package com.calrovex.dms.bean.promotion;

import com.calrovex.dms.bean.CoalitionHomeStatisticsPromotionBean;
import java.util.List;

/**
 * Gson bean of the server's answer to {@code salesPromotionList}.
 */
public class SalesPromotionListBean {
    private List<CoalitionHomeStatisticsPromotionBean.ListBean> list;

    public List<CoalitionHomeStatisticsPromotionBean.ListBean> getList() {
        return list;
    }
}
