/*
 * Carries the sale price setup of a goods item: a price type and subtype, plus priceList with one
 * entry per car type and its own sale price. After parsing, only an entry's salePrice can be
 * changed, through setSalePrice; the car type id and name stay as parsed.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code goodsMarketing/queryGoodsPriceForApp} answer (ApiService#queryGoodsPrice).
 */
public class OperateGoodsPriceBean {

    private String salePriceType;
    private String salePriceSubType;
    private List<PriceListBean> priceList;

    public String getSalePriceType() {
        return salePriceType;
    }

    public String getSalePriceSubType() {
        return salePriceSubType;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    /**
     * One entry of {@code priceList}.
     */
    public static class PriceListBean {

        private String salePrice;
        private String carTypeID;
        private String carTypeName;

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getCarTypeID() {
            return carTypeID;
        }

        public String getCarTypeName() {
            return carTypeName;
        }
    }
}
