/*
 * Pairs a page of commission rows with a grand total; setItems is the only mutator, replacing the
 * list after parsing.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code commissionSummary}.
 */
public class CommissionSummaryObject {
    private String totalMoney;
    private ArrayList<CommissionSummaryListObject> items;
    /**
     * A String here, unlike the int totalSize of ExperienceCardHistoryBean, so a missing key gives
     * null.
     */
    private String totalSize;

    public String getTotalMoney() {
        return totalMoney;
    }

    public ArrayList<CommissionSummaryListObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<CommissionSummaryListObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
