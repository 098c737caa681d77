/*
 * Fetches a visit's detail and saves a visit record, each from a map the caller builds. Results go
 * to the view tagged "details" or "add", and failures go through loadFail with the same tags.
 */
package com.calrovex.dms.lf.persenter;

import android.content.Context;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.visit.VisitDetailsBean;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.Map;

/**
 * Customer visits (回访): visit detail and saving a visit record. Results reach the view through
 * loadData/loadFail with a tag.
 */
public class VisitPresenter extends BasePresenter<ILoadView> {

    public VisitPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //回访单详情
    public void queryVisitDetailApp(Map map, boolean loading) {
        // The tag here is "details", with an s; a view that checks for "detail" will not match.
        addSubscription(apiService.queryVisitDetailApp(map), new BaseObserver<VisitDetailsBean>(context, loading) {
            @Override
            public void onSuccess(VisitDetailsBean data) {
                if (mvpView != null) mvpView.loadData(data, "details");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "details");
            }
        });
    }

    //保存回访记录
    public void addIssueMsgApp(Map map, boolean loading) {
        // The save reply is typed as Object and passed on untouched. Success is signalled to the
        // view by the "add" tag alone.
        addSubscription(apiService.addIssueMsgApp(map), new BaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "add");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "add");
            }
        });
    }
}
