/*
 * Holds one page of goods for a stock take: a total count as text and the list of
 * InventoryGoodObject lines, matching the TotalSize and Items sample in the class comment.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

public class InventoryGoodListObject {


    /**
     * TotalSize : 3
     * Items : [{"BookQty":5,"ActuralQty":"","GoodsCode":"9109E0-P0530","Spec":"100AH","Unit":"","GoodsName":"蓄电池（含基础充电）","Manufacturer":"骏马","BrandName":"骏马","Site":"","MatchCarModel":"","Amount":0,"Qty":"","ShortQty":"","ShortMoney":"","ShortMoneyBigD":"","Comment":""},{"BookQty":5,"ActuralQty":"","GoodsCode":"10101-265-000","Spec":"","Unit":"","GoodsName":"ф8 8.2线","Manufacturer":"广本","BrandName":"本田","Site":"","MatchCarModel":"本田思域","Amount":0,"Qty":"","ShortQty":"","ShortMoney":"","ShortMoneyBigD":"","Comment":""},{"BookQty":5,"ActuralQty":"","GoodsCode":"17730-771-000","Spec":"","Unit":"","GoodsName":"空滤器 s.minicarb/pcx eng2001","Manufacturer":"本田","BrandName":"本田","Site":"","MatchCarModel":"小化油器PCX","Amount":0,"Qty":"","ShortQty":"","ShortMoney":"","ShortMoneyBigD":"","Comment":""}]
     */



    private String TotalSize;
    /**
     * Items is null until setItems is called. There is no setter for TotalSize, whose sample value
     * 3 equals the number of sample items.
     */
    private ArrayList<InventoryGoodObject> Items;

    public void setItems(ArrayList<InventoryGoodObject> items) {
        Items = items;
    }

    public ArrayList<InventoryGoodObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}
