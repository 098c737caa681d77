/*
 * Describes the header of one transfer sheet: out-side and in-side shop, storage and handler
 * details, totals, and audit, inventory and void state with their times. Every getter returns its
 * field as stored, with no StringUtils filtering, so string values stay null when never written,
 * and the class has no setters.
 */
package com.calrovex.dms.bean.operate;

public class TranferOrderSheetObject {
	private String outHandlerName;
	private String totalCostPrice;
	private String totalCount;
	/**
	 * Several getters read each boolean: isAudit, getAudit and getIsAudit all return isAudit, and
	 * isInventory, getInventory and getIsInventory likewise share isInventory.
	 */
	private boolean isAudit;
	private boolean outIsVoid;
	private String outVoidComment;
	private String outShopName;
	private String sheetState;
	private String fee;
	private String totalSalePrice;
	private String unionID;
	private String inShopName;
	private String outVoidTime;
	private boolean isInventory;
	private String id;
	private String sheetTime;
	private String inShopID;
	private String auditTime;
	private String inventoryTime;
	private String outStorageName;
	private String outStorageId;
	private String inHandlerName;
	private String inStorageName;
	private String outShopId;
	private String inStorageID;
	private String code;
	
	
	
	public String getSheetState() {
		return sheetState;
	}
	public boolean isInventory() {
		return isInventory;
	}
	public boolean isAudit() {
		return isAudit;
	}
	public boolean isOutIsVoid() {
		return outIsVoid;
	}

	public String getFee() {
		return fee;
	}

	public String getOutShopName() {
		return outShopName;
	}
	/**
	 * The Boolean return type autoboxes the primitive field, so the result is never null, and a
	 * flag that was never written yields Boolean.FALSE.
	 */
	public Boolean getInventory() {
		return isInventory;
	}
	public Boolean getAudit() {
		return isAudit;
	}
	public String getInShopName() {
		return inShopName;
	}
	public String getUnionID() {
		return unionID;
	}
	public String getCode() {
		return code;
	}
	public String getInStorageID() {
		return inStorageID;
	}
	public String getTotalCount() {
		return totalCount;
	}
	
	public String getInShopID() {
		return inShopID;
	}
	
	public String getTotalSalePrice() {
		return totalSalePrice;
	}
	public String getInventoryTime() {
		return inventoryTime;
	}

	public String getId() {
		return id;
	}

	public Boolean getIsInventory() {
		return isInventory;
	}
	

	public String getTotalCostPrice() {
		return totalCostPrice;
	}
	public String getOutVoidComment() {
		return outVoidComment;
	}
	
	public String getInStorageName() {
		return inStorageName;
	}
	
	public String getOutVoidTime() {
		return outVoidTime;
	}

	public String getOutStorageName() {
		return outStorageName;
	}
	
	
	/**
	 * The out-side fields spell it Id but the in-side fields use ID (getInShopID, getInStorageID),
	 * so callers must match each spelling.
	 */
	public String getOutShopId() {
		return outShopId;
	}
	
	
	public String getOutStorageId() {
		return outStorageId;
	}

	public Boolean getIsAudit() {
		return isAudit;
	}
	
	public String getInHandlerName() {
		return inHandlerName;
	}
	
	public String getOutHandlerName() {
		return outHandlerName;
	}

	public String getAuditTime() {
		return auditTime;
	}
	
	/**
	 * Reads the same outIsVoid field as isOutIsVoid, boxed.
	 */
	public Boolean getOutIsVoid() {
		return outIsVoid;
	}
	public String getSheetTime() {
		return sheetTime;
	}
}
