/*
 * Groups the detail of one repair pick: its header sheet, the car data typed as
 * OperateWorkOrderDetailsBean.CarInfoBean, and the list of part lines, each returned as stored by
 * its getter.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;

import java.util.ArrayList;

public class RepairPickDetailObject {
    private RepairPickDetailSheetObject billSheet;
    private OperateWorkOrderDetailsBean.CarInfoBean carInfo;
    private ArrayList<RepairPickDetailPartObject> listPart;

    public ArrayList<RepairPickDetailPartObject> getListPart() {
        return listPart;
    }

    public RepairPickDetailSheetObject getBillSheet() {
        return billSheet;
    }

    public OperateWorkOrderDetailsBean.CarInfoBean getCarInfo() {
        return carInfo;
    }
}
