/*
 * Loads one transfer-out sheet's detail, and sends audit and delete requests for a sheet, each
 * driven by a map the caller builds. Every reply goes to the view through loadData, and every
 * failure through loadFail. The tags are "detail", "examine" and "delete", so one view can route
 * all three. Nothing is kept between calls.
 */
package com.calrovex.dms.lf.persenter;

import android.content.Context;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.transfer.TransferSheetDetailsBean;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.Map;

/**
 * Transfer-out sheets (转出单): detail, audit, delete. Results reach the view through
 * loadData/loadFail with a tag.
 */
public class TransferSheetPresenter extends BasePresenter<ILoadView> {

    public TransferSheetPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //转出单详情
    public void getTransferSheetDetails(Map map, boolean loading) {
        addSubscription(apiService.getTransferSheetDetail(map), new BaseObserver<TransferSheetDetailsBean>(context, loading) {
            @Override
            public void onSuccess(TransferSheetDetailsBean data) {
                // The view must check for "detail" here; "examine" and "delete" replies come
                // through the same loadData.
                if (mvpView != null) mvpView.loadData(data, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //审核转出单
    public void examineTransferSheet(Map map, boolean loading) {
        // Typed as Object: the presenter reads nothing from the reply and passes it on as it came.
        // The tag alone tells the view the audit finished.
        addSubscription(apiService.examineTransferSheet(map), new BaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "examine");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "examine");
            }
        });
    }

    //删除转出单
    public void deleteTransferSheet(Map map, boolean loading) {
        // Same shape as the audit call. Only the "delete" tag separates the two outcomes in the
        // view.
        addSubscription(apiService.deleteTransferSheet(map), new BaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "delete");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "delete");
            }
        });
    }
}
