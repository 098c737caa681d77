/*
 * Sends the three points-mall requests through the inherited apiService and registers each with
 * addSubscription. Each request answers the view with its own fixed tag: "detail", "add" or
 * "submit". Every observer is built with loading set to true and passes either outcome on only
 * while mvpView is non-null. loadData takes a plain Object, so the view can tell the three results
 * apart only by the tag.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;
import com.calrovex.dms.bean.points.PointGoodDetailObject;
import com.calrovex.dms.bean.points.PointMallHomeObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.Map;

/**
 * Points-mall calls on the mall (ERP) server: goods detail, adding to the exchange cart, exchanging.
 * Results reach the view through loadData/loadFail with a tag.
 */
public class PointsPresenter extends BasePresenter<ILoadView> {

    public PointsPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, true);
    }

    //积分商品详情
    public void pointGoodDetail(Map map) {
        // The caller's map goes to the server unchanged; no key is checked or added here.
        addSubscription(apiService.pointGoodDetail(map), new ErpBaseObserver<PointGoodDetailObject>(context, true) {
            @Override
            public void onSuccess(PointGoodDetailObject data) {
                if (mvpView != null) mvpView.loadData(data, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // super.onFail runs before the view is told, so the base observer's failure
                // handling always comes first.
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //加入兑换车
    public void pointAdd(Map map) {
        addSubscription(apiService.pointAdd(map), new ErpBaseObserver<Object>(context, true) {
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

    //立即兑换
    public void pointConvert(Map map) {
        // Exchanging answers with a PointMallHomeObject rather than the goods detail, and the view
        // gets it under "submit".
        addSubscription(apiService.pointConvert(map), new ErpBaseObserver<PointMallHomeObject>(context, true) {
            @Override
            public void onSuccess(PointMallHomeObject data) {
                if (mvpView != null) mvpView.loadData(data, "submit");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "submit");
            }
        });
    }
}
