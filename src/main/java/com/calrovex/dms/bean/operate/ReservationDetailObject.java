/*
 * Groups one reservation's detail: the car as an OperateRepairOrderCarListBean, the order header,
 * and the list of ReservationProjectObject project lines, each returned as stored.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.bean.OperateRepairOrderCarListBean;

import java.util.ArrayList;

public class ReservationDetailObject {
    private OperateRepairOrderCarListBean car;
    private ReservationDetailOrderObject order;
    private ArrayList<ReservationProjectObject> detail;

    public ReservationDetailOrderObject getOrder() {
        return order;
    }

    public OperateRepairOrderCarListBean getCar() {
        return car;
    }

    public ArrayList<ReservationProjectObject> getDetail() {
        return detail;
    }
}
