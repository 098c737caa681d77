/*
 * Carries a set of business statistics as private String fields, each with a getter and none with
 * a setter: repair, wash, customer, car, card and receipts counts and amounts, plus cost, profit
 * and unit prices. Nothing here parses or computes, so profit, profitRate and the totals are
 * returned exactly as stored, and any field never written comes back null.
 */
package com.calrovex.dms.bean.operate;

public class TurnoverStatisticsObject {

	/**
	 * Money, count and rate values are all kept as text, so callers must parse them before doing
	 * arithmetic.
	 */
	private String repairMoney;
	private String carNum;
	private String repairUnCompleteMoney;
	private String costMoney;
	private String washInNum;
	private String repairCheckOutMoney;
	private String repairInNum;
	private String unitPrice;
	private String profitRate;
	private String repairCheckOutNum;
	private String repairCompleteMoney;
	private String newCarNum;
	private String customerInfoNum;
	/**
	 * totalReceiptsMoney is a separate field, and the class does not sum receiptsMoneyS,
	 * receiptsMoneyW and receiptsMoneyR into it.
	 */
	private String receiptsMoneyS;
	private String inventoryAmount;
	private String cardTimesLastMoney;
	private String repairCompleteNum;
	/**
	 * cardmoneyBuyNum and cardmoneyBuyMoney use a lower-case m while the cardMoneyLast fields use
	 * upper case. Each getter copies its field's spelling, so callers must use the exact name.
	 */
	private String cardmoneyBuyNum;
	private String newCustomerNum;
	private String activeCustomerNum;
	private String cardTimesLastNum;
	private String cardInfoNum;
	private String unitPriceR;
	private String awayCustomerNum;
	private String cardMoneyLastNum;
	private String unitPriceUnWash;
	private String receiptsMoneyW;
	private String cardTimesBuyMoney;
	private String repairNowNum;
	private String totalReceiptsMoney;
	private String receiptsMoneyR;
	private String cardTimesBuyNum;
	private String cardmoneyBuyMoney;
	private String cardMoneyLastMoney;
	private String profit;
	
	
	public String getActiveCustomerNum() {
		return activeCustomerNum;
	}
	public String getCardmoneyBuyNum() {
		return cardmoneyBuyNum;
	}
	public String getRepairMoney() {
		return repairMoney;
	}
	public String getRepairNowNum() {
		return repairNowNum;
	}
	public String getCustomerInfoNum() {
		return customerInfoNum;
	}
	public String getCardmoneyBuyMoney() {
		return cardmoneyBuyMoney;
	}
	public String getCardTimesLastMoney() {
		return cardTimesLastMoney;
	}
	public String getNewCustomerNum() {
		return newCustomerNum;
	}
	public String getRepairCompleteMoney() {
		return repairCompleteMoney;
	}
	public String getRepairInNum() {
		return repairInNum;
	}
	
	public String getRepairUnCompleteMoney() {
		return repairUnCompleteMoney;
	}
	public String getAwayCustomerNum() {
		return awayCustomerNum;
	}
	
	public String getCostMoney() {
		return costMoney;
	}
	/**
	 * Returned as stored; profit is not derived here from costMoney or the money fields.
	 */
	public String getProfit() {
		return profit;
	}
	public String getCardMoneyLastNum() {
		return cardMoneyLastNum;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public String getInventoryAmount() {
		return inventoryAmount;
	}
	public String getCardTimesBuyMoney() {
		return cardTimesBuyMoney;
	}
	public String getUnitPriceUnWash() {
		return unitPriceUnWash;
	}
	public String getCardInfoNum() {
		return cardInfoNum;
	}
	public String getCarNum() {
		return carNum;
	}
	public String getCardMoneyLastMoney() {
		return cardMoneyLastMoney;
	}
	/**
	 * profitRate is returned as given, with no scaling or percent formatting.
	 */
	public String getProfitRate() {
		return profitRate;
	}
	public String getCardTimesBuyNum() {
		return cardTimesBuyNum;
	}
	public String getReceiptsMoneyW() {
		return receiptsMoneyW;
	}
	public String getUnitPriceR() {
		return unitPriceR;
	}
	public String getReceiptsMoneyS() {
		return receiptsMoneyS;
	}
	public String getReceiptsMoneyR() {
		return receiptsMoneyR;
	}
	public String getRepairCheckOutNum() {
		return repairCheckOutNum;
	}
	public String getCardTimesLastNum() {
		return cardTimesLastNum;
	}
	public String getNewCarNum() {
		return newCarNum;
	}
	public String getRepairCompleteNum() {
		return repairCompleteNum;
	}
	public String getRepairCheckOutMoney() {
		return repairCheckOutMoney;
	}
	
	public String getWashInNum() {
		return washInNum;
	}
	/**
	 * Returns the stored total without checking it against its parts.
	 */
	public String getTotalReceiptsMoney() {
		return totalReceiptsMoney;
	}
	
}
