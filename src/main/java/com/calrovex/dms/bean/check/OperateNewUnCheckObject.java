/*
 * Splits the reply into repair and offer lists, each of its own row type. Either list is null when
 * its key is missing.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code queryUnCheckOutBillSheetNew}.
 */
public class OperateNewUnCheckObject {
    private ArrayList<OperateNewUnCheckRepairItemObject> repair;
    private ArrayList<OperateNewUnCheckOfferItemObject> offer;

    public ArrayList<OperateNewUnCheckRepairItemObject> getRepair() {
        return repair;
    }

    public ArrayList<OperateNewUnCheckOfferItemObject> getOffer() {
        return offer;
    }
}
