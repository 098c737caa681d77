/*
 * A payment name with its amount, both as text. All three server calls share this shape, so a
 * change to it affects each of them.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for
 * {@code queryCardPreCheckOutPayTypeList}, {@code queryCardTimesCheckOutPayTypeList},
 * {@code settlePayInfo}.
 */
public class OperateAntiSettlePayObject {
    private String payName;
    private String payMoney;

    public String getPayName() {
        return payName;
    }

    public String getPayMoney() {
        return payMoney;
    }
}
