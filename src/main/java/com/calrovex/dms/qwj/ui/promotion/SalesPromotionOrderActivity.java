/*
 * Lists the shop's promotion orders page by page, filtered by a tab. showTab colours the chosen
 * tab, resets paging to page 1 and calls orderList. orderList posts page, limit, customer id and a
 * status filter to the ERP service. The reply either replaces the adapter's rows (page 1) or
 * appends to them (later pages). Tab clicks, pull-to-refresh and the adapter's load-more all go
 * through orderList and share pageNo and currentIndex, so the callback decides between replacing
 * and appending from pageNo as it stands when the reply arrives.
 */
package com.calrovex.dms.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.promotion.SalesPromotionOrderObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's promotion orders (促销订单, mall "mine" and after paying), on the tab of the
 * "currentIndex" extra: 0 all, 1 待提交 (status "0"), 2 已提交 (status "1").
 */
public class SalesPromotionOrderActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView allTabTxt;
    TextView unSubmitTabTxt;
    TextView submitTabTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Tab index, from 0 to 2. It is kept here so that refresh and load-more keep filtering by the
     * tab last shown.
     */
    private int currentIndex = 0;
    /**
     * Page number, starting at 1. It is reset to 1 by a tab switch or a refresh, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Used both as the request limit and as the end-of-list test: a page with fewer rows than this
     * means there are no more pages.
     */
    private final int pageSize = 20;
    private final OrderAdapter adapter = new OrderAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        allTabTxt = findViewById(R.id.txt_tab_all);
        unSubmitTabTxt = findViewById(R.id.txt_tab_unsubmit);
        submitTabTxt = findViewById(R.id.txt_tab_submit);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("促销订单");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first load goes through showTab, so the tab named by the extra is coloured and
        // fetched with the loading indicator on.
        showTab(currentIndex);
    }

    private void showTab(int index) {
        currentIndex = index;
        int on = R.color.color_FF8113;
        int off = R.color.color_3C3C3C;
        allTabTxt.setTextColor(ContextCompat.getColor(this, index == 0 ? on : off));
        unSubmitTabTxt.setTextColor(ContextCompat.getColor(this, index == 1 ? on : off));
        submitTabTxt.setTextColor(ContextCompat.getColor(this, index == 2 ? on : off));
        // Each tab switch starts again at page 1, so the reply replaces the rows of the previous
        // tab instead of being appended to them.
        pageNo = 1;
        orderList(true);
    }

    private void orderList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        // Tab 0 sends an empty status, meaning no filter. Tabs 1 and 2 send index minus one, so
        // tab 1 sends "0" (待提交) and tab 2 sends "1" (已提交).
        map.put("status", currentIndex == 0 ? "" : String.valueOf(currentIndex - 1));
        ErpRetrofitUtil.getInstance().getApiService().salesPromotionOrderList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<SalesPromotionOrderObject>(this, showLoading) {
                    @Override
                    public void onSuccess(SalesPromotionOrderObject bean) {
                        // The refresh header is closed on every reply, whether the request came
                        // from a pull or not.
                        refreshLayout.onFinishFreshAndLoad();
                        // A null reply is treated like an empty page.
                        List<SalesPromotionOrderObject.ListBean> items = bean == null ? null : bean.getList();
                        // Page 1 replaces the rows, even with null, so a refresh or tab switch
                        // clears the old list. Later pages append only when rows came back.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        // The empty view is set only when no rows are shown in total, not merely
                        // when this page is empty.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // With pageSize 20, a page of 20 rows marks load-more complete, so
                        // scrolling asks for the next page. A page of 7 rows, or null, marks the
                        // list as ended.
                        if (items == null || items.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        refreshLayout.onFinishFreshAndLoad();
                        // The page that failed is given back. For example, if page 3 fails, pageNo
                        // drops to 2 and the next load-more asks for page 3 again. A failing page
                        // 1 stays at 1.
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
        allTabTxt.setOnClickListener(v -> showTab(0));
        unSubmitTabTxt.setOnClickListener(v -> showTab(1));
        submitTabTxt.setOnClickListener(v -> showTab(2));
        // Only the refresh callback is used, because the SpringView footer is turned off in
        // initData and further pages come from the adapter's load-more.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                orderList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // pageNo is raised before the request, so the callback sees a value above 1 and appends.
        // The list is passed so the adapter can watch its scrolling.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            orderList(false);
        }, list);
    }

    /** One promotion order: its number and promotion, then money, state and time. */
    private static class OrderAdapter extends BaseQuickAdapter<SalesPromotionOrderObject.ListBean, BaseViewHolder> {
        OrderAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesPromotionOrderObject.ListBean item) {
            // The content shows 待提交 only for status "0"; any other status, including null, shows
            // 已提交.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getOrder_sn()) + "  " + StringUtils.getNullOrString(item.getName()));
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getTotal_amount()) + "  "
                    + ("0".equals(item.getStatus()) ? "待提交" : "已提交") + "\n" + StringUtils.getNullOrString(item.getCreated_at()));
        }
    }
}
