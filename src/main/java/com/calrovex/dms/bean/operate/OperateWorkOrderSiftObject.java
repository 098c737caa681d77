/*
 * Keeps the current filter values as plain mutable state with no checks, read and written only
 * through getters and setters. Shops are held twice: as the list of ShopListObject and as the
 * shopIDs and shopName texts. The setters don't keep these in step, so code that changes one must
 * change the others too. All other criteria are independent texts.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import java.util.ArrayList;

/**
 * The filter of the work-order lists (shops, dates, states, kinds), shared by the list screens and
 * the filter dialog. Its texts start empty: the lists send every one of them as a query value.
 */
public class OperateWorkOrderSiftObject {
    /**
     * Setting null on a text field replaces the empty start value, and readers then get null.
     */
    private String title = "";
    /**
     * shopIDs and shopName are single strings, so several shops must be joined into one text by
     * whoever sets them; no separator is fixed here.
     */
    private String shopIDs = "";
    private String shopName = "";
    /**
     * Unlike the texts, shopList has no start value and is null until set, so code must check it
     * before iterating.
     */
    private ArrayList<ShopListObject> shopList;
    private String bizTags = "";
    private String shopWay = "";
    private String lastPayeeName = "";
    /**
     * Each time range is a pair of free texts. Nothing here checks their format or that the start
     * comes before the end.
     */
    private String lastPayTimeStartTime = "";
    private String lastPayTimeEndTime = "";
    private String finishedTimeStartTime = "";
    private String finishedTimeEndTime = "";
    private String comment = "";
    private String billDateStartTime = "";
    private String billDateEndTime = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ArrayList<ShopListObject> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListObject> shopList) {
        this.shopList = shopList;
    }

    public String getBizTags() {
        return bizTags;
    }

    public void setBizTags(String bizTags) {
        this.bizTags = bizTags;
    }

    public String getShopWay() {
        return shopWay;
    }

    public void setShopWay(String shopWay) {
        this.shopWay = shopWay;
    }

    public String getLastPayeeName() {
        return lastPayeeName;
    }

    public void setLastPayeeName(String lastPayeeName) {
        this.lastPayeeName = lastPayeeName;
    }

    public String getLastPayTimeStartTime() {
        return lastPayTimeStartTime;
    }

    public void setLastPayTimeStartTime(String lastPayTimeStartTime) {
        this.lastPayTimeStartTime = lastPayTimeStartTime;
    }

    public String getLastPayTimeEndTime() {
        return lastPayTimeEndTime;
    }

    public void setLastPayTimeEndTime(String lastPayTimeEndTime) {
        this.lastPayTimeEndTime = lastPayTimeEndTime;
    }

    public String getFinishedTimeStartTime() {
        return finishedTimeStartTime;
    }

    public void setFinishedTimeStartTime(String finishedTimeStartTime) {
        this.finishedTimeStartTime = finishedTimeStartTime;
    }

    public String getFinishedTimeEndTime() {
        return finishedTimeEndTime;
    }

    public void setFinishedTimeEndTime(String finishedTimeEndTime) {
        this.finishedTimeEndTime = finishedTimeEndTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getBillDateStartTime() {
        return billDateStartTime;
    }

    public void setBillDateStartTime(String billDateStartTime) {
        this.billDateStartTime = billDateStartTime;
    }

    public String getBillDateEndTime() {
        return billDateEndTime;
    }

    public void setBillDateEndTime(String billDateEndTime) {
        this.billDateEndTime = billDateEndTime;
    }
}
