/*
 * Holds transfer price settings. Only the rate passes through StringUtils.getNullOrStringNum,
 * while type and transferPriceCarType are returned raw.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

public class TranferSettingObject {
	
	private String type;
	private String transferPriceRate;
	private String transferPriceCarType;
	
	
	public String getType() {
		return type;
	}
	public String getTransferPriceRate() {
		return StringUtils.getNullOrStringNum(transferPriceRate);
	}
	public String getTransferPriceCarType() {
		return transferPriceCarType;
	}


}
