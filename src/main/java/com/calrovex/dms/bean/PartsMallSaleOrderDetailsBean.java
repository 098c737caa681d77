package com.calrovex.dms.bean;

/**
 * Data of the {@code mSaleSheet/querySheetDetail} answer
 * (ApiService#queryPartsMallSaleOrderDetails).
 */
public class PartsMallSaleOrderDetailsBean {
}
