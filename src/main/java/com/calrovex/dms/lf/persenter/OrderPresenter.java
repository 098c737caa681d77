/*
 * Fetches one page of out-orders for a query map built by the caller and hands the reply to the
 * view under the tag "list", or the failure message under the same tag. Before the view sees a
 * page, keepPages folds that page's items into outItems, using the page number captured when the
 * request was made.
 */
package com.calrovex.dms.lf.persenter;

import android.content.Context;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.bean.order.EntryOrderItemObject;
import com.calrovex.dms.lf.bean.order.EntryOrderListObject;
import com.calrovex.dms.qwj.base.BasePresenter;
import com.calrovex.dms.qwj.base.ILoadView;
import java.util.ArrayList;
import java.util.Map;

/**
 * Vehicle out-orders (出车单) list. Results reach the view through loadData/loadFail with a tag.
 */
public class OrderPresenter extends BasePresenter<ILoadView> {

    /**
     * Accumulates items across the pages fetched by listOutSheetPage; it lives as long as the
     * presenter and is changed only through keepPages.
     */
    private final ArrayList<EntryOrderItemObject> outItems = new ArrayList<>();

    public OrderPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    //出车单列表，第1页清空、其他页追加
    public void listOutSheetPage(final int page, Map map, boolean loading) {
        addSubscription(apiService.listOutSheetPage(map), new BaseObserver<EntryOrderListObject>(context, loading) {
            @Override
            public void onSuccess(EntryOrderListObject data) {
                // keepPages sits inside this check, so a reply that arrives with no view set is
                // neither shown nor merged into outItems.
                if (mvpView != null) {
                    keepPages(outItems, data.getItems(), page);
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
