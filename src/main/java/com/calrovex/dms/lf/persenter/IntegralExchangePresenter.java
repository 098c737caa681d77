/*
 * Wraps the points-exchange requests of the API service, each subscribed through addSubscription
 * with a BaseObserver and reported to the view under a fixed tag. Each callback checks mvpView
 * first, and each onFail runs the base handling before the view's loadFail. Every method except
 * queryJiKeCode passes its map to the API service unchanged. queryJiKeCode first turns the map
 * into a JSON request body.
 */
package com.calrovex.dms.lf.persenter;

import android.content.Context;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.integral.IntegralGoodsBean;
import com.calrovex.dms.lf.bean.integral.IntegralGoodsDetailsBean;
import com.calrovex.dms.lf.bean.integral.JiKeExchangeBean;
import com.calrovex.dms.lf.bean.integral.QueryIntegralBean;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Points exchange: exchangeable goods, exchanging, exchange records, redemption codes.
 * Results reach the view through loadData/loadFail with a tag.
 */
public class IntegralExchangePresenter extends BasePresenter<ILoadView> {

    public IntegralExchangePresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //积分商品列表
    public void integralGoodsList(boolean loading) {
        addSubscription(apiService.integralGoodsList(), new BaseObserver<ArrayList<IntegralGoodsBean>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<IntegralGoodsBean> data) {
                if (mvpView != null) mvpView.loadData(data, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }

    //积分商品详情(库存、积分)
    public void queryIntegralGoodsById(Map map, boolean loading) {
        // Uses the details tag, as queryByCode does, but delivers an IntegralGoodsDetailsBean, so
        // the view must check the object's type or remember which request it made.
        addSubscription(apiService.queryIntegralGoodsById(map), new BaseObserver<IntegralGoodsDetailsBean>(context, loading) {
            @Override
            public void onSuccess(IntegralGoodsDetailsBean data) {
                if (mvpView != null) mvpView.loadData(data, "details");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "details");
            }
        });
    }

    //提交兑换
    public void addIntegralExchange(Map map, boolean loading) {
        // The result is typed as Object and passed on unread; the save tag is what tells the view
        // the exchange went through.
        addSubscription(apiService.addIntegralExchange(map), new BaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "save");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "save");
            }
        });
    }

    //修改兑换记录状态
    public void integralUpdateHState(Map map, boolean loading) {
        // As with the exchange call, the result is passed on unread, under the update tag.
        addSubscription(apiService.integralUpdateHState(map), new BaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "update");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "update");
            }
        });
    }

    //查询兑换码
    public void queryByCode(Map map, boolean loading) {
        // Shares the details tag with queryIntegralGoodsById, but here the payload is a
        // QueryIntegralBean.
        addSubscription(apiService.queryByCode(map), new BaseObserver<QueryIntegralBean>(context, loading) {
            @Override
            public void onSuccess(QueryIntegralBean data) {
                if (mvpView != null) mvpView.loadData(data, "details");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "details");
            }
        });
    }

    //查询小程序码，参数以JSON发送
    public void queryJiKeCode(Map map, boolean loading) {
        // Gson serializes the map into a JSON object, so a map with key code and value 123 becomes
        // {"code":123}, sent with a UTF-8 JSON content type. The body is built before the request
        // starts, so a serialization error is thrown to the caller.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addSubscription(apiService.queryJiKeCode(body), new BaseObserver<JiKeExchangeBean>(context, loading) {
            @Override
            public void onSuccess(JiKeExchangeBean data) {
                // The JiKe tag is mixed case, so the view's tag comparison must match it exactly.
                if (mvpView != null) mvpView.loadData(data, "JiKe");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "JiKe");
            }
        });
    }
}
