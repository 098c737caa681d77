/*
 * Groups a stock take's goods into a surplus list and a shortage list, both of
 * GoodBathcPriceObject. Both are read through getters only.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * 操作单据——盘点详情——盈亏列表Model
 */
public class InventoryGoodLossObject {
    private ArrayList<GoodBathcPriceObject> profitGoodsList;//盘盈商品列表
    private ArrayList<GoodBathcPriceObject> lossGoodsList;//盘亏商品列表

    public ArrayList<GoodBathcPriceObject> getLossGoodsList() {
        return lossGoodsList;
    }

    public ArrayList<GoodBathcPriceObject> getProfitGoodsList() {
        return profitGoodsList;
    }

}
