/*
 * Holds one row of a transfer-order list as private string and boolean fields with getters only,
 * so nothing in the class changes them once reflection has written them. Some getters filter text
 * through StringUtils.getNullOrString or numbers through StringUtils.getNullOrStringNum, while
 * every getter declared before getCode returns the stored value unchanged.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

public class TranferOrderListObject {

	
	private String TotalApplyQty;
	private String UnionTransferID;
	private String UnionTransferCode;
	private String OperatorName;
	/**
	 * inShopName/outShopName and InShopName/OutShopName differ only in case, so they are four
	 * separate fields that can hold different values.
	 */
	private String inShopName;
	private String outShopName;
	private String ID;
	
	private String InHandlerName;
	private String InShopID;
	private String OutShopName;
	private String InStorageName;
	private String Code;
	private String ShopName;
	private String InShopName;
	/**
	 * The three boolean flags default to false when never written, and their getters return them
	 * without filtering.
	 */
	private boolean IsInventory;
	private String SheetTime;
	private String OutHandlerName;
	private String OutStorageName;
	private boolean IsAudit;
	private String TotalSalePrice;
	private boolean OutIsVoid;
	private String OutVoidComment;
	private String TotalCount;
	private String SheetState;
	private String Comment;
	
	
	public String getComment() {
		return Comment;
	}
	public String getSheetState() {
		return SheetState;
	}
	/**
	 * Returns the capitalised InShopName field, while getInShopName returns the lower-case
	 * inShopName instead; getOutShopName2 does the same for the out side.
	 */
	public String getInShopName2() {
		return InShopName;
	}
	public String getOutShopName2() {
		return OutShopName;
	}
	public String getTotalApplyQty() {
		return TotalApplyQty;
	}
	public String getUnionTransferID() {
		return UnionTransferID;
	}
	public String getUnionTransferCode() {
		return UnionTransferCode;
	}
	public String getOperatorName() {
		return OperatorName;
	}
	public String getInShopName() {
		return inShopName;
	}
	public String getOutShopName() {
		return outShopName;
	}
	public String getID() {
		return ID;
	}

	
	public String getInHandlerName() {
		return InHandlerName;
	}
	public String getInStorageName() {
		return InStorageName;
	}
	public String getCode() {
		return StringUtils.getNullOrString(Code);
	}
	public String getShopName() {
		return StringUtils.getNullOrString(ShopName);
	}
	public boolean getIsInventory() {
		return IsInventory;
	}
	public String getSheetTime() {
		return StringUtils.getNullOrString(SheetTime);
	}
	public String getOutStorageName() {
		return StringUtils.getNullOrString(OutStorageName);
	}
	public boolean getIsAudit() {
		return IsAudit;
	}
	public String getTotalSalePrice() {
		return StringUtils.getNullOrStringNum(TotalSalePrice);
	}
	public String getInShopID() {
		return StringUtils.getNullOrString(InShopID);
	}
	public boolean getOutIsVoid() {
		return OutIsVoid;
	}
	public String getTotalCount() {
		return StringUtils.getNullOrStringNum(TotalCount);
	}
	public String getOutVoidComment() {
		return StringUtils.getNullOrString(OutVoidComment);
	}
	public String getOutHandlerName() {
		return StringUtils.getNullOrString(OutHandlerName);
	}

	
}
