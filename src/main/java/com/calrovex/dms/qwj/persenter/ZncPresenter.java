/*
 * Wraps each warehouse, sales-order and purchase request in an observer that reports to the view
 * under a short string tag. The view tells results apart only by that tag. Most requests use the
 * inherited apiService with ErpBaseObserver and honour the caller's loading flag. The
 * intelligent-purchase query and signing instead go through RetrofitUtil's service with
 * BaseObserver. The purchase and purchase-return lists share one accumulating list, purchaseItems,
 * which a page-1 answer resets and later pages extend. Every callback does nothing when mvpView is
 * null.
 */
package com.calrovex.dms.qwj.persenter;

import android.content.Context;

import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseBean;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.bean.check.PurchaseMoneyRateObject;
import com.calrovex.dms.bean.newbean.PurchaseDetailObject;
import com.calrovex.dms.bean.newbean.PurchaseListObject;
import com.calrovex.dms.bean.newbean.PurchaseObject;
import com.calrovex.dms.bean.znc.PurchasObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.utils.GsonTools;
import com.calrovex.dms.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Smart-warehouse (ZNC) calls: sales and return orders of the warehouse, purchase and
 * purchase-return orders, stock-in/out, locations. Most go to the mall (ERP) server; the
 * intelligent-purchase query and signing go to the shop server. Results reach the view through
 * loadData/loadFail with a tag.
 */
public class ZncPresenter extends BasePresenter<ILoadView> {

    /**
     * Holds every page received so far for both purchasList and purchasReturnList, since both use
     * purchaseListObserver. A return-list page that arrives while a purchase list is loading lands
     * in the same list. The view receives this very instance, not a copy, so later pages change
     * what it already holds.
     */
    private final ArrayList<PurchaseListObject> purchaseItems = new ArrayList<>();

    public ZncPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, true);
    }

    //销售订单详情
    public void queryPartsMallSalesOrderWarehouseDetails(Map map, boolean loading) {
        // loading is passed straight to the observer, so the caller decides whether the request
        // shows loading.
        addSubscription(apiService.queryPartsMallSalesOrderWarehouseDetails(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(context, loading) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean bean) {
                if (mvpView != null) mvpView.loadData(bean, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //智能仓退回单详情
    public void queryPartsMallSalesReturnOrderWarehouseDetails(Map map, boolean loading) {
        // Uses the same bean type and the same "detail" tag as the sales-order detail, so the view
        // can only tell them apart by which one it asked for.
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouseDetails(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(context, loading) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean bean) {
                if (mvpView != null) mvpView.loadData(bean, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //取消销售订单
    public void cancelSellOrder(Map map, boolean loading) {
        // The cancel goes to queryPartsMallSalesOrderWarehouseCancel and answers with an untyped
        // Object under "cancel".
        addSubscription(apiService.queryPartsMallSalesOrderWarehouseCancel(map), new ErpBaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) mvpView.loadData(o, "cancel");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "cancel");
            }
        });
    }

    //取消智能仓退回单
    public void cancelSellReturnOrder(Map map, boolean loading) {
        // Shares the "cancel" tag with cancelSellOrder.
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouseCancel(map), new ErpBaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) mvpView.loadData(o, "cancel");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "cancel");
            }
        });
    }

    //销售订单列表，page为-1时只刷新单项("item")
    public void sellOrderList(int page, Map map, boolean loading) {
        // page only chooses the tag: -1 gives "item", and any other value, such as 3, gives
        // "list". The page number is not put in the map, so the caller must include it there.
        // Unlike the purchase lists, nothing accumulates, and each bean goes to the view as
        // received.
        final String tag = page == -1 ? "item" : "list";
        addSubscription(apiService.queryPartsMallSalesOrderWarehouse(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseBean>(context, loading) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseBean bean) {
                if (mvpView != null) mvpView.loadData(bean, tag);
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, tag);
            }
        });
    }

    //智能仓退回单列表，page为-1时只刷新单项("item")
    public void sellReturnOrderList(int page, Map map, boolean loading) {
        // Same tag rule as sellOrderList: -1 gives "item", and anything else gives "list".
        final String tag = page == -1 ? "item" : "list";
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouse(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseBean>(context, loading) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseBean bean) {
                if (mvpView != null) mvpView.loadData(bean, tag);
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, tag);
            }
        });
    }

    //智能仓状态
    public void dmsQtyState(Map map, boolean loading) {
        // The state comes back as a plain String and is passed on untouched under "state".
        addSubscription(apiService.dmsQtyState(map), new ErpBaseObserver<String>(context, loading) {
            @Override
            public void onSuccess(String state) {
                if (mvpView != null) mvpView.loadData(state, "state");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "state");
            }
        });
    }

    //订单是否已入智能仓
    public void queryIntelligentPurchaseList(Map map) {
        // Defaults single to false, so the result arrives under "intell".
        queryIntelligentPurchaseList(map, false);
    }

    //订单是否已入智能仓，single为true时结果为单项("intellSingle")
    public void queryIntelligentPurchaseList(Map map, boolean single) {
        final String tag = single ? "intellSingle" : "intell";
        // Goes to RetrofitUtil's service rather than apiService, and always runs with loading
        // false whatever the caller wants.
        addSubscription(RetrofitUtil.getInstance().getApiService().queryIntelligentPurchaseList(map), new BaseObserver<ArrayList<PartsMallSalesOrderWarehouseDetailsBean>>(context, false) {
            @Override
            public void onSuccess(ArrayList<PartsMallSalesOrderWarehouseDetailsBean> list) {
                if (mvpView != null) mvpView.loadData(list, tag);
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, tag);
            }
        });
    }

    //采购单列表：page为-1时只刷新单项("item")，否则第1页清空、其他页追加，view收到累计的列表("list")
    public void purchasList(int page, Map map, boolean loading) {
        // As in sellOrderList, the page number reaches the server only if the caller put it in the
        // map; here page steers the merging.
        addSubscription(apiService.purchasList(map), purchaseListObserver(page, loading));
    }

    //采购退货单列表，同purchasList
    public void purchasReturnList(int page, Map map, boolean loading) {
        addSubscription(apiService.purchasReturnList(map), purchaseListObserver(page, loading));
    }

    /**
     * Builds the observer shared by both purchase lists, with a captured page that decides whether
     * an answer replaces, extends or bypasses purchaseItems.
     */
    private ErpBaseObserver<PurchaseObject> purchaseListObserver(final int page, boolean loading) {
        // Only onFail uses this tag; onSuccess chooses its tag literally below.
        final String tag = page == -1 ? "item" : "list";
        return new ErpBaseObserver<PurchaseObject>(context, loading) {
            @Override
            public void onSuccess(PurchaseObject object) {
                if (mvpView == null) {
                    return;
                }
                // A page of -1 refreshes a single item: the object goes out as received and
                // purchaseItems is left untouched.
                if (page == -1) {
                    mvpView.loadData(object, "item");
                    return;
                }
                // Page 1 starts over and any other page appends, even 0. For example, page 1 with
                // 10 rows followed by page 2 with 8 rows leaves 18 rows in the list.
                if (page == 1) purchaseItems.clear();
                // A null object or null list adds nothing, but the view is still sent the list. An
                // empty first page therefore yields an empty list once it has been cleared.
                if (object != null && object.getList() != null) purchaseItems.addAll(object.getList());
                mvpView.loadData(purchaseItems, "list");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, tag);
            }
        };
    }

    //签收采购单，view收到签收的单据("qs")
    public void purchasQs(final PurchaseListObject object, boolean loading) {
        // Only the order's id is sent; object must be non-null, or getId throws before any request
        // is made.
        Map<String, Object> map = new HashMap<>();
        map.put("id", object.getId());
        // Signing goes through RetrofitUtil's service with BaseObserver, not through the
        // presenter's ERP service.
        addSubscription(RetrofitUtil.getInstance().getApiService().purchasQs(map), new BaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    // The server's answer is ignored. The view gets the order passed in, turned
                    // into a JSON string and read back as a PurchasObject, both with GsonTools.
                    mvpView.loadData(GsonTools.changeGsonToBean(GsonTools.createGsonString(object), PurchasObject.class), "qs");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "qs");
            }
        });
    }

    //采购单详情
    public void purchasDetail(Map map, boolean loading) {
        // Purchase detail shares the "detail" tag with the other detail requests.
        addSubscription(apiService.purchasDetail(map), new ErpBaseObserver<PurchaseDetailObject>(context, loading) {
            @Override
            public void onSuccess(PurchaseDetailObject object) {
                if (mvpView != null) mvpView.loadData(object, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //采购退货单详情
    public void purchasReturnDetail(Map map, boolean loading) {
        // Same result type and "detail" tag as purchasDetail.
        addSubscription(apiService.purchasReturnDetail(map), new ErpBaseObserver<PurchaseDetailObject>(context, loading) {
            @Override
            public void onSuccess(PurchaseDetailObject object) {
                if (mvpView != null) mvpView.loadData(object, "detail");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "detail");
            }
        });
    }

    //入库/出库
    public void purchaseLaid(Map map, boolean loading) {
        // One call serves both stock-in and stock-out; which one happens depends only on the
        // caller's map.
        addSubscription(apiService.purchasLaid(map), new ErpBaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) mvpView.loadData(o, "laid");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "laid");
            }
        });
    }

    //货位分区列表
    public void subregions(boolean loading) {
        Map<String, Object> map = new HashMap<>();
        // The caller passes no map, and the customer is always the stored ERP id.
        map.put("customer_id", ShareUtils.getErpId());
        addSubscription(apiService.subregions(map), new ErpBaseObserver<List<String>>(context, loading) {
            @Override
            public void onSuccess(List<String> list) {
                if (mvpView != null) mvpView.loadData(list, "subregions");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "subregions");
            }
        });
    }

    //修改货位
    public void changeStorageLocation(Map map, boolean loading) {
        // Reports under "location" with an untyped result.
        addSubscription(apiService.changeStorageLocation(map), new ErpBaseObserver<Object>(context, loading) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) mvpView.loadData(o, "location");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "location");
            }
        });
    }

    //扫码查询商品
    public void queryGoodsBycode(Map map) {
        // Always shows loading; there is no loading parameter, unlike most calls here.
        addSubscription(apiService.queryGoodsBycode(map), new ErpBaseObserver<PurchaseMoneyRateObject>(context, true) {
            @Override
            public void onSuccess(PurchaseMoneyRateObject object) {
                if (mvpView != null) mvpView.loadData(object, "goods");
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) mvpView.loadFail(message, "goods");
            }
        });
    }
}
