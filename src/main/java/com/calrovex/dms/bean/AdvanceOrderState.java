/*
 * Holds the list from the quotation-index answer. Each entry pairs a status text with a num kept
 * as a string. The fields have getters only.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code app-store/quotation-index} answer (ApiService#getAdvanceOrderState).
 */
public class AdvanceOrderState {

    private List<AdvanceOrderStateItem> list;

    public List<AdvanceOrderStateItem> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class AdvanceOrderStateItem {

        private String statusTxt;
        private String num;

        public String getStatusTxt() {
            return statusTxt;
        }

        public String getNum() {
            return num;
        }
    }
}
