/*
 * Groups a slip's header (billSheet), its line list (detailList) and a billDate string; Gson
 * builds the nested objects from the matching JSON keys.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code depositSlipOrderDetail},
 * {@code depositSlipOrderDetailUpdate}.
 */
public class DepositSlipOrderDetailObject {
    private DepositSlipSheetDetailObject billSheet;
    /**
     * Null when the reply has no detailList key; an empty array gives an empty list.
     */
    private ArrayList<DepositSlipOrderListObject> detailList;
    private String billDate;

    public DepositSlipSheetDetailObject getBillSheet() {
        return billSheet;
    }

    public ArrayList<DepositSlipOrderListObject> getDetailList() {
        return detailList;
    }

    public String getBillDate() {
        return billDate;
    }
}
