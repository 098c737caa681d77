/*
 * Builds new, modifiable lists of count default-constructed rows, PurchasObject or
 * PurchasingGoodsObject, for screens that need sample rows.
 */
package com.calrovex.dms.qwj.utils;

import com.calrovex.dms.bean.znc.PurchasObject;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;

import java.util.ArrayList;

/**
 * Sample rows for the purchasing-apply screens, which show no server data yet.
 */
public class TestDataUtil {

    /** count sample purchase applications (the type is not used). */
    public static ArrayList<PurchasObject> getPurchaingList(int count, String type) {
        ArrayList<PurchasObject> list = new ArrayList<>();
        // A count of zero or less skips the loop and returns an empty list.
        for (int i = 0; i < count; i++) {
            list.add(new PurchasObject());
        }
        return list;
    }

    /** count sample goods rows. */
    public static ArrayList<PurchasingGoodsObject> getPGoods(int count) {
        ArrayList<PurchasingGoodsObject> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Every row is a separate new object, so changing one does not change another.
            list.add(new PurchasingGoodsObject());
        }
        return list;
    }
}
