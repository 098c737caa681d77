/*
 * Read-only holder for inTaxRate and a list of DepositSlipOrderListObject entries; both stay null
 * until filled from outside, and the rate is a String that callers must parse.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;

import java.util.ArrayList;

/**
 * The user's tax settings: input tax rate and the purchase display settings.
 */
public class UserTaxSettingObject {

    private String inTaxRate;
    private ArrayList<DepositSlipOrderListObject> purchaseShowSettingList;

    public String getInTaxRate() {
        return inTaxRate;
    }

    public ArrayList<DepositSlipOrderListObject> getPurchaseShowSettingList() {
        return purchaseShowSettingList;
    }
}
