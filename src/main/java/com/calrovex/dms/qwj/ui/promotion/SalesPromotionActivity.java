/*
 * Shows promotions page by page, with pull-to-refresh and load-more. pageNo is the shared state:
 * refresh resets it to 1, and load-more increments it. Each answer either replaces the list (page
 * 1) or appends to it. A failed later page steps pageNo back, so the same page is asked for again.
 * A page shorter than pageSize ends load-more, and a tapped promotion opens its detail by id.
 */
package com.calrovex.dms.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.CoalitionActivitiesAdapter;
import com.calrovex.dms.bean.CoalitionHomeStatisticsPromotionBean;
import com.calrovex.dms.bean.promotion.SalesPromotionListBean;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The mall's sales promotions (促销活动, mall home): paged; a promotion opens
 * SalesPromotionDetailActivity with its "id".
 */
public class SalesPromotionActivity extends BaseActivity {

    MyTitleBar titleView;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * The page the current or next request asks for; it starts at 1.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final CoalitionActivitiesAdapter adapter = new CoalitionActivitiesAdapter(R.layout.item_main_coalition_activities, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("促销活动");
        refreshLayout.setHeader(new DefaultHeader(this));
        // The spring view's footer is off, so further pages come from the adapter's load-more, not
        // from onLoadmore.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        salesPromotionList(true);
    }

    private void salesPromotionList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        ErpRetrofitUtil.getInstance().getApiService().salesPromotionList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<SalesPromotionListBean>(this, showLoading) {
                    @Override
                    public void onSuccess(SalesPromotionListBean bean) {
                        // Success and failure both end the pull animation, whichever action
                        // started the request.
                        refreshLayout.onFinishFreshAndLoad();
                        List<CoalitionHomeStatisticsPromotionBean.ListBean> items = bean == null ? null : bean.getList();
                        // Page 1 replaces the rows, so a refresh drops everything loaded before. A
                        // later page with null items leaves the list unchanged.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        // Checks the adapter's whole data, so an empty later page does not show
                        // the empty view over rows already loaded.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // With pageSize 20, a full page of 20 keeps load-more on, while 7 items or
                        // none ends it.
                        if (items == null || items.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        refreshLayout.onFinishFreshAndLoad();
                        // Only later pages are stepped back: a failed page 3 sets pageNo to 2, so
                        // the next load-more asks for 3 again; a failed page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Refresh and load-more pass false for showLoading; only the first load in
                // initData passes true.
                salesPromotionList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // Incremented before the request is sent; onFail undoes it if a later page fails.
            pageNo++;
            salesPromotionList(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            android.content.Intent intent = new android.content.Intent(this, SalesPromotionDetailActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
    }
}
