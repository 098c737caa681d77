/*
 * Read-only package record: name, id, price, money and the shops it applies to, all kept as
 * strings.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code cardTimesAndCardMoneyBuy/queryPackageList} answer
 * (ApiService#queryOperateCardTimeList).
 */
public class OperateCardTimeListBean {

    private String useShopType;
    private String shopNames;
    private String packName;
    private String id;
    /**
     * packPrice and packMoney are separate strings; the class does no arithmetic between them.
     */
    private String packPrice;
    private String packMoney;
    private String applyShopId;
    /**
     * useShopIds and shopNames are single strings rather than lists, so any split into individual
     * shops happens outside this class.
     */
    private String useShopIds;

    public String getUseShopType() {
        return useShopType;
    }

    public String getShopNames() {
        return shopNames;
    }

    public String getPackName() {
        return packName;
    }

    public String getId() {
        return id;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public String getPackMoney() {
        return packMoney;
    }

    public String getApplyShopId() {
        return applyShopId;
    }

    public String getUseShopIds() {
        return useShopIds;
    }
}
