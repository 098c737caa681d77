/*
 * Reports whether a work order can be completed, as three error flags for worker, picking and
 * quantity plus goodsList of pick-stock items. The flags read false when unset, and goodsList may
 * be null, so callers check it before use.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;

import java.util.ArrayList;

/**
 * Data of the {@code workOrderMarketing/whetherCanComplete} answer
 * (ApiService#queryOperateOrderCanComplate).
 */
public class OperateOrderCanCompleteBean {

    private boolean workerErr;
    private boolean pickErr;
    private boolean qtyErr;
    private ArrayList<OperateRepairPickStockObject> goodsList;

    public boolean isWorkerErr() {
        return workerErr;
    }

    public boolean isPickErr() {
        return pickErr;
    }

    public boolean isQtyErr() {
        return qtyErr;
    }

    public ArrayList<OperateRepairPickStockObject> getGoodsList() {
        return goodsList;
    }
}
