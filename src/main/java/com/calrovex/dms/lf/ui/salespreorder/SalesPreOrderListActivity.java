/*
 * Lists sales pre-orders page by page, filtered by one state tab. getExtras reads the tab list and
 * start index, initData shows the tab name and asks for page 1, and request sends the shop, user,
 * permission and state with pageNo and pageSize. currentIndex picks the status and pageNo the
 * page, while the adapter's data holds every row loaded so far. The state wheel and
 * pull-to-refresh reset pageNo to 1, and the adapter's load-more raises it. Tapping a row opens
 * the detail screen.
 */
package com.calrovex.dms.lf.ui.salespreorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.MineDataBean;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.lf.bean.salespreorder.SalesPreOrderBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sales pre-orders (报价单) of the mall "Mine" page. The caller sends the state tabs as "titles"
 * (MineDataBean rows, "全部" first, each with its state code as type) and the tab to open as
 * "currentIndex" (absent = 全部); "orderType", "index" and "orderIndex" come along unused. The
 * list is read from quotationList with the same shop/user keys as the state counts; a row opens
 * SalesPreOrderDetailsActivity.
 */
public class SalesPreOrderListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView stateTxt;
    private SpringView springView;
    private RecyclerView recyclerView;

    /**
     * Stays empty when the caller sends no titles; the header then reads 全部 and status is sent
     * empty.
     */
    private List<MineDataBean> titles = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Page 1 replaces the list; any higher page is appended.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final RowAdapter adapter = new RowAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_pre_order_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // titles is replaced only when the extra is a List; its elements are cast to MineDataBean
        // without a check.
        if (bundle.getSerializable("titles") instanceof List) {
            titles = (List<MineDataBean>) bundle.getSerializable("titles");
        }
        currentIndex = bundle.getInt("currentIndex", 0);
        // An out-of-range index, or any index when there are no titles, falls back to 0 so
        // titles.get(currentIndex) stays in bounds; for example index 5 with 3 tabs becomes 0.
        if (currentIndex < 0 || currentIndex >= titles.size()) {
            currentIndex = 0;
        }
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.title_bar);
        stateTxt = findViewById(R.id.txt_state);
        springView = findViewById(R.id.spring_view);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("报价单");
        stateTxt.setText(titles.isEmpty() ? "全部" : StringUtils.getNullOrString(titles.get(currentIndex).getTitle()));
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("sorg_id", ShareUtils.getShopId());
        map.put("user_id", ShareUtils.getUserId());
        // Holders of mall permission B027 send is_self 2, everyone else 1.
        map.put("is_self", CheckPermission.getMallPermission("B027") ? "2" : "1");
        map.put("status", titles.isEmpty() ? "" : StringUtils.getNullOrString(titles.get(currentIndex).getType()));
        map.put("page", pageNo);
        map.put("limit", pageSize);
        ErpRetrofitUtil.getInstance().getApiService().quotationList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<SalesPreOrderBean>(this, showLoading) {
                    @Override
                    public void onSuccess(SalesPreOrderBean data) {
                        // Stops the pull-to-refresh spinner on every reply; onFail does the same.
                        springView.onFinishFreshAndLoad();
                        List<SalesPreOrderBean.ListBean> items = data == null ? null : data.getList();
                        // Page 1 replaces the rows even with a null list; a later page appends
                        // only when it has items.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Paging ends once the reported total is no more than the rows held. With
                        // total 45 and 20 per page, 20 and 40 rows call loadMoreComplete and 45
                        // calls loadMoreEnd; a null body also ends paging.
                        if (data == null || Integer.parseInt(CommonUtils.getNumber(data.getTotal() + "")) <= adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        springView.onFinishFreshAndLoad();
                        // Undoes the increment made by load-more so the same page is asked for
                        // next time, never going below 1.
                        pageNo = Math.max(1, pageNo - 1);
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        stateTxt.setOnClickListener(v -> {
            if (titles.isEmpty()) {
                return;
            }
            List<String> names = new ArrayList<>();
            for (MineDataBean title : titles) {
                names.add(StringUtils.getNullOrString(title.getTitle()));
            }
            // Choosing a state resets to page 1 and reloads with the loading indicator.
            new BottomWheelView(this, "状态", stateTxt, names).setWheelViewOKListener((str, index) -> {
                currentIndex = index;
                pageNo = 1;
                request(true);
            });
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading indicator.
                pageNo = 1;
                request(false);
            }

            // Left empty because the footer is disabled; paging runs through the adapter's
            // load-more listener below.
            @Override
            public void onLoadmore() {
            }
        });
        // Raises pageNo before asking; onFail lowers it again if the request fails.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            SalesPreOrderBean.ListBean item = adapter.getItem(position);
            Intent intent = new Intent(this, SalesPreOrderDetailsActivity.class);
            // The id goes as both orderId and id; the detail screen reads orderId first and falls
            // back to id.
            intent.putExtra("orderId", item.getId());
            intent.putExtra("id", item.getId());
            intent.putExtra("orderType", 0);
            startActivity(intent);
        });
    }

    /** One pre-order: number and state, then supplier, amount and date. */
    private static class RowAdapter extends BaseQuickAdapter<SalesPreOrderBean.ListBean, BaseViewHolder> {
        RowAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesPreOrderBean.ListBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getOrder_sn()) + "  " + StringUtils.getNullOrString(item.getStatusTxt()));
            // Supplier and amount share the second line, and the creation time goes on a third.
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getSupplier_name()) + "  ¥"
                    + StringUtils.getNullOrStringNum(item.getTotal_amount()) + "\n" + StringUtils.getNullOrString(item.getCreated_at()));
        }
    }
}
