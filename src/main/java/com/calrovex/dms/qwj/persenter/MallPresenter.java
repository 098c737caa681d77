/*
 * Each method subscribes one API call through addSubscription with an observer that forwards the
 * result to the view via loadData, or the message via loadFail, under a fixed tag; nothing is
 * forwarded once the view is null. Goods, categories and payment checks go through the presenter's
 * apiService with ErpBaseObserver, while the cart call uses the RetrofitUtil service with
 * BaseObserver. Payment-check pages are collected in paymentItems by keepPages.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;
import com.calrovex.dms.bean.PartsMallGoodsListBean;
import com.calrovex.dms.bean.PartsMallGoodsListTypeBean;
import com.calrovex.dms.bean.mall.CheckPaymentListObject;
import com.calrovex.dms.bean.mall.CheckPaymentObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parts-mall calls: goods list and categories of a brand, adding to the cart, payment checks.
 * The last constructor argument picks the mall (ERP) server; adding to the cart always goes to
 * the shop server. Results reach the view through loadData/loadFail with a tag.
 */
public class MallPresenter extends BasePresenter<ILoadView> {

    /**
     * Only checkPaymentList writes this list; it lives as long as the presenter, so pages
     * accumulate across calls.
     */
    private final ArrayList<CheckPaymentListObject> paymentItems = new ArrayList<>();

    public MallPresenter(ILoadView mvpView, Context context, boolean isErp) {
        super(mvpView, context, isErp);
    }

    //商品列表(品牌)
    public void goodsList(int page, Map map, boolean loading) {
        addSubscription(apiService.queryPartsMallGoodsList(map), new ErpBaseObserver<PartsMallGoodsListBean>(context, loading) {
            @Override
            public void onSuccess(PartsMallGoodsListBean data) {
                // The tag lets a view that starts several calls tell which one answered.
                if (mvpView != null) mvpView.loadData(data, "goodsList");
            }

            @Override
            protected void onFail(String message) {
                // Base failure handling runs first, then the view gets the message with the same
                // tag as a success.
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "goodsList");
            }
        });
    }

    //商品分类
    public void goodsCategory(Map map, boolean loading) {
        addSubscription(apiService.queryPartsMallGoodsListType(map), new ErpBaseObserver<List<PartsMallGoodsListTypeBean>>(context, loading) {
            @Override
            public void onSuccess(List<PartsMallGoodsListTypeBean> data) {
                if (mvpView != null) mvpView.loadData(data, "goodsCategory");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "goodsCategory");
            }
        });
    }

    //加入商城购物车
    public void addMallCart(Map map, boolean loading) {
        // Uses the RetrofitUtil service rather than the presenter's apiService, so the isErp
        // choice from the constructor does not apply.
        addSubscription(RetrofitUtil.getInstance().getApiService().queryPartsAddCart(map), new BaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.loadData(data, "addMallCart");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "addMallCart");
            }
        });
    }

    //核销单列表，第1页清空、其他页追加
    public void checkPaymentList(final int page, Map map, boolean loading) {
        addSubscription(apiService.checkPaymentList(map), new ErpBaseObserver<CheckPaymentObject>(context, loading) {
            @Override
            public void onSuccess(CheckPaymentObject data) {
                if (mvpView != null) {
                    // keepPages runs only while a view is attached, so a page arriving after
                    // detach is not added to paymentItems.
                    keepPages(paymentItems, data.getList(), page);
                    mvpView.loadData(data, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "list");
            }
        });
    }
}
