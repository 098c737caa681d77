/*
 * Carries one prepaid card's balances, dates, owner and shop-usage settings. Several values are
 * stored twice: as a String and a BigDecimal copy of the charge and gift amounts, and as
 * case-variant fields for pack name, expiry date and id. Each variant has its own accessor, so a
 * write through one never shows up in the other. Many fields expose only a getter. getMoney and
 * getRealMoney pass their stored text through StringUtils.getNullOrStringNum instead of returning
 * it directly.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * There is no explicit serialVersionUID, so the JVM derives one from the class structure. Adding,
 * removing or renaming members changes that value.
 */
public class OperateCardMoneyBean implements Serializable {

    private String ID;
    /**
     * packName and PackName differ only in case and are separate fields. setPackSelect and
     * getPackNameSelect use packName, while setPackName and getPackName use PackName.
     */
    private String packName;
    private String PackName;
    private String ChargeMoney;
    private String GiftMoney;
    private String Money;
    private String ExpireDate;
    private String CardCode;

    private String state;
    private String expireNumber;
    /**
     * 实际金额
     */
    private String realMoney;
    private String CustomerName;
    private String cardID;

    private String isPassword;
    /**
     * 操作员
     */
    private String operatorName;

    /**
     * isDisabled() exposes this as bean property disabled. It defaults to false and no method here
     * assigns it.
     */
    private boolean isDisabled;


    /**
     * This BigDecimal sits alongside the String ChargeMoney. getChargeMoney returns this field,
     * while getChargeMoney1 returns the String.
     */
    private BigDecimal chargeMoney;

    private BigDecimal giftMoney;

    private BigDecimal amountMoney;

    private String expireDate;


    private String useShopType;


    private String useShopIds;


    private String applyShopId;

    private String shopNames;

    private String oneMaxUseMoney;

    private String buyTime;

    private String applyShopName;

    private String buyShopName;

    public String getBuyShopName() {
        return buyShopName;
    }

    public String getChargeMoney1() {
        return ChargeMoney;
    }

    public String getGiftMoney1() {
        return GiftMoney;
    }

    public String getExpireDate1() {
        return ExpireDate;
    }

    public String getApplyShopName() {
        return applyShopName;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getUseShopIds() {
        return useShopIds;
    }

    public String getShopNames() {
        return shopNames;
    }

    public String getUseShopType() {
        return useShopType;
    }

    public String getOneMaxUseMoney() {
        return oneMaxUseMoney;
    }

    /**
     * With isChange() and setChange(), bean tools name this property change, not isChange.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    private boolean isChange;

    public String getPackNameSelect() {
        return packName;
    }

    public void setPackSelect(String packSelect) {
        this.packName = packSelect;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * The value read is realMoney after StringUtils.getNullOrStringNum, so it may differ from what
     * was passed to setRealMoney.
     */
    public String getRealMoney() {
        return StringUtils.getNullOrStringNum(realMoney);
    }

    public String getMoney() {
        return StringUtils.getNullOrStringNum(Money);
    }

    public String getState() {
        return state;
    }

    /**
     * Reads lowercase expireDate; the capitalised ExpireDate is returned only by getExpireDate1.
     */
    public String getExpireDate() {
        return expireDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCardID() {
        return cardID;
    }

    public String getIsPassword() {
        return isPassword;
    }

    /**
     * getID reads field ID and getId reads field id. They are separate values and appear as
     * distinct bean properties.
     */
    public String getID() {
        return ID;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public boolean isDisabled() {
        return isDisabled;
    }


    public String getExpireNumber() {
        return expireNumber;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getChargeMoney() {
        return this.chargeMoney;
    }

    public void setChargeMoney(BigDecimal chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public BigDecimal getGiftMoney() {
        return this.giftMoney;
    }

    public void setGiftMoney(BigDecimal giftMoney) {
        this.giftMoney = giftMoney;
    }

    public BigDecimal getAmountMoney() {
        return this.amountMoney;
    }

    public void setAmountMoney(BigDecimal amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getPackName() {
        return this.PackName;
    }

    public void setPackName(String PackName) {
        this.PackName = PackName;
    }

    public String getApplyShopId() {
        return this.applyShopId;
    }

    public void setApplyShopId(String applyShopId) {
        this.applyShopId = applyShopId;
    }

}
