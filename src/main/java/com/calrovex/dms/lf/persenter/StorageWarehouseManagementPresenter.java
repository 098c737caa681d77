/*
 * Runs three lookups for the reception screen: the retail customer, the list of cars with an
 * unchecked sheet, and one car found by a caller-supplied query map. Each method subscribes
 * through addSubscription and hands the result, or the failure message, to the same view. Replies
 * are told apart only by tag. The first two use fixed tags, while the third echoes whatever tag
 * the caller passed in.
 */
package com.calrovex.dms.lf.persenter;

import android.content.Context;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceCarListObject;
import com.calrovex.dms.lf.bean.maintenance.RetailBean;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.ArrayList;
import java.util.Map;

/**
 * Car lookups of the maintenance reception: retail customer, cars with an unchecked sheet, a
 * car by plate/VIN. Results reach the view through loadData/loadFail with a tag.
 */
public class StorageWarehouseManagementPresenter extends BasePresenter<ILoadView> {

    public StorageWarehouseManagementPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //散客
    public void getRetailCustomer(boolean loading) {
        addSubscription(apiService.getRetailCustomer(), new BaseObserver<RetailBean>(context, loading) {
            @Override
            public void onSuccess(RetailBean data) {
                // The "customer" tag must match the string the view checks in loadData; a mismatch
                // means the result is silently ignored there.
                if (mvpView != null) mvpView.loadData(data, "customer");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "customer");
            }
        });
    }

    //未完成检测单的车辆
    public void getUncheckSheet(boolean loading) {
        // The list arrives as the server sent it; no filtering or sorting happens here, and an
        // empty list is passed on like any other.
        addSubscription(apiService.getUncheckSheet(), new BaseObserver<ArrayList<MaintenanceCarListObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<MaintenanceCarListObject> data) {
                if (mvpView != null) mvpView.loadData(data, "car_list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // Failure uses the same "car_list" tag as success, so the view can stop its
                // loading state for this request either way.
                if (mvpView != null) mvpView.loadFail(message, "car_list");
            }
        });
    }

    //按车牌/VIN查车辆，结果以调用方给的tag返回
    public void queryOperateOldCustomerBean(Map map, boolean loading, final String tag) {
        // The tag is final so both callbacks can use it, and it reaches loadData and loadFail
        // unchanged. Several lookups on one screen can therefore run at once and still be told
        // apart.
        addSubscription(apiService.queryOperateOldCustomerBean(map), new BaseObserver<OperateOldCustomerBean>(context, loading) {
            @Override
            public void onSuccess(OperateOldCustomerBean data) {
                if (mvpView != null) mvpView.loadData(data, tag);
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, tag);
            }
        });
    }
}
