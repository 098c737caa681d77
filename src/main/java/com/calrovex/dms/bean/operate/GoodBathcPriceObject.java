/*
 * Describes one goods price row; goodsId, lossQty, detailId and batchCostPrice can be set after
 * parsing, while costPrice and lossPrice keep the parsed value.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for {@code unionTranferBatchPrice}.
 */
public class GoodBathcPriceObject {
    private String goodsId;
    /**
     * lossQty and detailId have setters but no getters; Gson reads and writes them by field, so
     * their names fix the JSON keys in both directions.
     */
    private String lossQty;
    private String detailId;
    private String costPrice;
    private String batchCostPrice;
    private String lossPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setLossQty(String lossQty) {
        this.lossQty = lossQty;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getBatchCostPrice() {
        return batchCostPrice;
    }

    public void setBatchCostPrice(String batchCostPrice) {
        this.batchCostPrice = batchCostPrice;
    }

    public String getLossPrice() {
        return lossPrice;
    }
}
