/*
 * Holds one page of exchange history: items holds the records and totalSize holds the overall
 * count as text, and both stay null when the answer lacks them.
 */
package com.calrovex.dms.lf.bean.integral;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code integralExchangePageList}.
 */
public class IntegralExchangeHistoryListBean {
    private List<IntegralExchangeHistoryListItemBean> items;
    private String totalSize;

    public List<IntegralExchangeHistoryListItemBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
