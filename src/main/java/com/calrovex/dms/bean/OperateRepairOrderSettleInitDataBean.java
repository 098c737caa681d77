/*
 * Holds the settlement figures for a repair order as strings, plus two Boolean flags, a coupon
 * count and one nested money pair. The getters for credit, amount, card-time, discount, scale,
 * integral and remaining money pass the stored field through StringUtils.getNullOrStringNum before
 * returning it. The getters for checkoutMoney, stayInTime, the ids, cardCode and the flags return
 * the field exactly as stored. Several fields have a getter but no setter, so no method in this
 * class ever assigns them.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

public class OperateRepairOrderSettleInitDataBean {

    /**
     * customerID is getter-only; no method here writes it, so it keeps whatever value reaches it
     * without a setter.
     */
    private String customerID;
    private String cardID;
    private String stayInTime;//结算时间
    private String checkoutMoney;
    private String creditMoney;
    private String amountMoney;
    /**
     * isOpenAllInPay is also getter-only, and its getter returns the raw text with no normalising
     * step.
     */
    private String isOpenAllInPay;
    private String isLeshuaPay;
    /**
     * GoodsItemMoney is an inner (non-static) class, so a value for this field must be built
     * against an existing outer bean, e.g. bean.new GoodsItemMoney().
     */
    private GoodsItemMoney goodsitemmoney;
    private String cardCode;
    /**
     * These two flags are Boolean wrappers that stay null until set, and the getters return them
     * unchanged, so unboxing an unset flag into a boolean throws NullPointerException.
     */
    private Boolean hasCardTimes;
    private Boolean canUsePRemaindMoney;
    private String cardTimeMoney;
    /**
     * pRemaindMoney has no setter; its getter returns the helper-processed form of the field.
     */
    private String pRemaindMoney;
    private String integralDeductionScale;
    private String integralAddScale;
    private String integral;
    private String itemDiscountMoney;
    private String goodsDiscountMoney;
    private String cardTimeDiscountMoney;

    public String getIsLeshuaPay() {
        return isLeshuaPay;
    }

    public void setIsLeshuaPay(String isLeshuaPay) {
        this.isLeshuaPay = isLeshuaPay;
    }

    public GoodsItemMoney getGoodsitemmoney() {
        return goodsitemmoney;
    }

    public void setGoodsitemmoney(GoodsItemMoney goodsitemmoney) {
        this.goodsitemmoney = goodsitemmoney;
    }

    public String getUserDiscountsSheet() {
        return userDiscountsSheet;
    }

    /**
     * userDiscountsSheet is getter-only and returned raw.
     */
    private String userDiscountsSheet;//打折额度

    public int getGiveCoupon() {
        return giveCoupon;
    }

    /**
     * giveCoupon starts at 0, and no method in this class changes it.
     */
    private int giveCoupon=0;
    /**
     * Both money strings here are returned raw, without the StringUtils.getNullOrStringNum step
     * the outer money getters apply.
     */
    public class GoodsItemMoney{
        private String allmoney;
        private String allmoneyrate;

        public String getAllmoney() {
            return allmoney;
        }

        public void setAllmoney(String allmoney) {
            this.allmoney = allmoney;
        }

        public String getAllmoneyrate() {
            return allmoneyrate;
        }

        public void setAllmoneyrate(String allmoneyrate) {
            this.allmoneyrate = allmoneyrate;
        }
    }
    public String getIsOpenAllInPay() {
        return isOpenAllInPay;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getpRemaindMoney() {
        // Readers get StringUtils.getNullOrStringNum(pRemaindMoney) rather than the field itself;
        // the other wrapped getters below follow the same pattern.
        return StringUtils.getNullOrStringNum(pRemaindMoney);

    }

    public Boolean getCanUsePRemaindMoney() {
        return canUsePRemaindMoney;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public void setStayInTime(String stayInTime) {
        this.stayInTime = stayInTime;
    }

    public String getCardTimeDiscountMoney() {
        return StringUtils.getNullOrStringNum(cardTimeDiscountMoney);

    }

    public void setCardTimeDiscountMoney(String cardTimeDiscountMoney) {
        this.cardTimeDiscountMoney = cardTimeDiscountMoney;
    }

    public String getIntegralAddScale() {
        return StringUtils.getNullOrStringNum(integralAddScale);

    }

    public void setIntegralAddScale(String integralAddScale) {
        this.integralAddScale = integralAddScale;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardTimeMoney() {
        return StringUtils.getNullOrStringNum(cardTimeMoney);

    }

    public void setCardTimeMoney(String cardTimeMoney) {
        this.cardTimeMoney = cardTimeMoney;
    }

    public String getGoodsDiscountMoney() {

        return StringUtils.getNullOrStringNum(goodsDiscountMoney);
    }

    public void setGoodsDiscountMoney(String goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public String getCreditMoney() {
        return StringUtils.getNullOrStringNum(creditMoney);

    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getCheckoutMoney() {
        // Unlike creditMoney and amountMoney, checkoutMoney is returned as stored, so a null set
        // here reaches callers as null.
        return checkoutMoney;
    }

    public void setCheckoutMoney(String checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    public String getIntegralDeductionScale() {
        return StringUtils.getNullOrStringNum(integralDeductionScale);

    }

    public void setIntegralDeductionScale(String integralDeductionScale) {
        this.integralDeductionScale = integralDeductionScale;
    }

    public String getItemDiscountMoney() {
        return StringUtils.getNullOrStringNum(itemDiscountMoney);

    }

    public void setItemDiscountMoney(String itemDiscountMoney) {
        this.itemDiscountMoney = itemDiscountMoney;
    }

    public String getIntegral() {
        return StringUtils.getNullOrStringNum(integral);
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getAmountMoney() {
        // amountMoney is stored raw by its setter, and the helper is applied only on read.
        return StringUtils.getNullOrStringNum(amountMoney);

    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public Boolean getHasCardTimes() {
        return hasCardTimes;
    }

    public void setHasCardTimes(Boolean hasCardTimes) {
        this.hasCardTimes = hasCardTimes;
    }
}
