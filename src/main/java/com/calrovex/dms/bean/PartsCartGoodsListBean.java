/*
 * Holds one cart line. It has a goods id, an int quantity, a nested goodsInfo object with price
 * and naming data, an image, and two stock counts kept as text.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code shoppingCart/listCartPage} answer (ApiService#queryPartsCartGoodsList).
 */
public class PartsCartGoodsListBean {

    private String goodsID;
    /**
     * qty is an int while storageQty and shopQty are Strings, so comparing them needs parsing
     * first; qty reads 0 when absent.
     */
    private int qty;
    /**
     * Null when the answer lacks it, so chained calls such as getGoodsInfo().getPrice() need a
     * null check first.
     */
    private GoodsInfoBean goodsInfo;
    private String goodsImg;
    private String storageQty;
    private String shopQty;

    public String getGoodsID() {
        return goodsID;
    }

    public int getQty() {
        return qty;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getStorageQty() {
        return storageQty;
    }

    public String getShopQty() {
        return shopQty;
    }

    /**
     * The {@code goodsInfo} object.
     */
    public static class GoodsInfoBean {

        private String price;
        private String showName;
        private String code;
        private String factory_code;
        private String unit_name;
        /**
         * A second shopQty, independent of the outer one; nothing here keeps the two equal.
         */
        private String shopQty;

        public String getPrice() {
            return price;
        }

        public String getShowName() {
            return showName;
        }

        public String getCode() {
            return code;
        }

        public String getFactory_code() {
            return factory_code;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getShopQty() {
            return shopQty;
        }
    }
}
