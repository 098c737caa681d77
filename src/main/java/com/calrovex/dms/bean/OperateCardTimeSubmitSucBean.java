/*
 * Serializable result of a save. sheetID is read-only while cardMoney also has a setter, so the
 * money can be replaced after the answer is read but the sheet id cannot.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Data of the {@code cardTimesAndCardMoneyBuy/saveCardTimesBuySheet} answer
 * (ApiService#saveCardPrePaidBuy and 3 more).
 */
public class OperateCardTimeSubmitSucBean implements Serializable {

    private String sheetID;
    private String cardMoney;

    public String getSheetID() {
        return sheetID;
    }

    public String getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(String cardMoney) {
        this.cardMoney = cardMoney;
    }
}
