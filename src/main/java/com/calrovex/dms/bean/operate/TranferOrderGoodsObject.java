/*
 * Carries one goods line of a transfer as private string fields that have getters but no setters
 * or constructor, so values reach them only through reflective writes. Price and quantity getters
 * pass the raw field through StringUtils.getNullOrStringNum, and name-like getters pass it through
 * StringUtils.getNullOrString.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

public class TranferOrderGoodsObject {
	private String BrandName;
	private String Comment;
	private String CostPrice;
	private String Qty;
	private String Unit;
	private String GoodsName;
	private String outCostPrice;
	private String lastTransferPrice;
	private String GoodsCode;
	private String Spec;
	private String totalCount;
	private String total;
	private String unionTransferSheetDetailID;
	private String GoodsID;
	public String getBrandName() {
		return StringUtils.getNullOrString(BrandName);
	}
	/**
	 * Unlike most getters here, Comment is returned as stored, so it stays null when it is never
	 * assigned.
	 */
	public String getComment() {
		return Comment;
	}
	
	public String getGoodsCode() {
		return StringUtils.getNullOrString(GoodsCode);
	}
	public String getUnit() {
		return StringUtils.getNullOrString(Unit);
	}
	public String getTotalCount() {
		return StringUtils.getNullOrStringNum(totalCount);
	}
	
	public String getGoodsName() {
		return StringUtils.getNullOrString(GoodsName);
	}
	public String getTotal() {
		return StringUtils.getNullOrStringNum(total);
	}
	public String getOutCostPrice() {
		return StringUtils.getNullOrStringNum(outCostPrice);
	}
	public String getLastTransferPrice() {
		return StringUtils.getNullOrStringNum(lastTransferPrice);
	}
	public String getQty() {
		return StringUtils.getNullOrStringNum(Qty);
	}
	public String getCostPrice() {
		return StringUtils.getNullOrStringNum(CostPrice);
	}
	public String getSpec() {
		return StringUtils.getNullOrString(Spec);
	}
	/**
	 * unionTransferSheetDetailID and GoodsID also bypass StringUtils, so callers get the raw
	 * value.
	 */
	public String getUnionTransferSheetDetailID() {
		return unionTransferSheetDetailID;
	}
	public String getGoodsID() {
		return GoodsID;
	}
	
	
	

}
