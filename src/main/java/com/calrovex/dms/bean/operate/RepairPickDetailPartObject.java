/*
 * Holds one part line of a repair pick with a selection flag; the quantity and work-hours getters
 * hand their raw strings to CommonUtils.getNumber rather than returning them as stored.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.qwj.utils.CommonUtils;

public class RepairPickDetailPartObject {
    private String FactoryCode;
    private String GoodsCode;
    private String GoodsName;
    private String ID;
    private String PickingQty;
    private String WorkHours;
    private String brandName;
    private String Spec;

    /**
     * Starts false and is changed only by setCheck.
     */
    private boolean isCheck=false;

    public String getID() {
        return ID;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getPickingQty() {
        // This and getWorkHours leave the stored fields unchanged; the conversion runs again on
        // each call.
        return CommonUtils.getNumber(PickingQty);
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getWorkHours() {
        return CommonUtils.getNumber(WorkHours);
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getSpec() {
        return Spec;
    }
}
