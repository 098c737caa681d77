/*
 * Holds the parts and the buying customer of a repeated order as read-only values. The parts come
 * as a list of entries that each carry only a parts id.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code app-store/again-view} answer (ApiService#queryPartsMallOrderAgain).
 */
public class PartsMallOrderAgainBean {

    private List<PartslistBean> partslist;
    private String buy_customer_id;

    /**
     * Returns the held list itself, not a copy, so a caller's change to it shows in this bean.
     */
    public List<PartslistBean> getPartslist() {
        return partslist;
    }

    public String getBuy_customer_id() {
        return buy_customer_id;
    }

    /**
     * One entry of {@code partslist}.
     */
    public static class PartslistBean {

        private String parts_id;

        public String getParts_id() {
            return parts_id;
        }
    }
}
