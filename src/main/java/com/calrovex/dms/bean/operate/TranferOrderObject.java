/*
 * Wraps a transfer-order result: a list of TranferOrderListObject rows with a TotalSize string,
 * plus sheet objects and their detail lines.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class TranferOrderObject {
	
	private String TotalSize;
	private TranferOrderSheetObject unionTransferSheet;
	private ArrayList<TranferOrderListObject> Items;
	private TranferApplySheetObject sheet;
	private List<InventoryGoodObject> unionTransferSheetDetail;
	
	

	
	public TranferOrderSheetObject getUnionTransferSheet() {
		return unionTransferSheet;
	}

	public List<InventoryGoodObject> getUnionTransferSheetDetail() {
		return unionTransferSheetDetail;
	}

	public TranferApplySheetObject getSheet() {
		return sheet;
	}

	/**
	 * The only setter here stores the given list itself, so later changes to that list show
	 * through getItems.
	 */
	public void setItems(ArrayList<TranferOrderListObject> items) {
		Items = items;
	}

	public ArrayList<TranferOrderListObject> getItems() {
		return Items;
	}

	public String getTotalSize() {
		return TotalSize;
	}
	
}
