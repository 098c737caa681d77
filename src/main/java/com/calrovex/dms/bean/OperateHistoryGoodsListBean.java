/*
 * Carries a customer's past goods lines from the answer as items, each with goods code, name, sale
 * quantity and bill date. All values are read-only text, including quantity and date, so callers
 * parse them before summing or sorting and handle a null items list.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code carInfoMarketing/listGoodsInfoMarketingByCustomerIdPage} answer
 * (ApiService#queryOperateCustomerHistoryGoodsList and 2 more).
 */
public class OperateHistoryGoodsListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String goodsCode;
        private String goodsName;
        private String saleQty;
        private String billDate;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getBillDate() {
            return billDate;
        }
    }
}
