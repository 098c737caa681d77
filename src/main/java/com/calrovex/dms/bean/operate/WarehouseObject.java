/*
 * Describes one storage location of a shop, with contact details, ordering and a default flag, as
 * read-only String fields that are returned unchanged.
 */
package com.calrovex.dms.bean.operate;

public class WarehouseObject {
	
	/**
	 * isDefault, sortID and createTime are text, so callers compare or parse the strings
	 * themselves, and a null result means the field was never written.
	 */
	private String isDefault;
	private String unionID;
	private String address;
	private String createTime;
	private String operateID;
	private String sortID;
	private String comment;
	private String id;
	private String shopID;
	private String contacts;
	private String storageName;
	private String telePhone;

	public String getIsDefault() {
		return isDefault;
	}

	public String getUnionID() {
		return unionID;
	}

	public String getAddress() {
		return address;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getOperateID() {
		return operateID;
	}

	public String getSortID() {
		return sortID;
	}

	public String getComment() {
		return comment;
	}

	public String getId() {
		return id;
	}

	public String getShopID() {
		return shopID;
	}

	public String getContacts() {
		return contacts;
	}

	public String getStorageName() {
		return storageName;
	}

	public String getTelePhone() {
		return telePhone;
	}
	
	

}
