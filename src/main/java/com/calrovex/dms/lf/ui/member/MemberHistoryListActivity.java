/*
 * Lists paid membership sheets twenty at a time, with pull-to-refresh and load-more paging. pageNo
 * is shared by the refresh listener, the load-more listener and the request callback. Refresh
 * resets it to 1, load-more raises it before requesting, and a failed later page lowers it back so
 * the next attempt asks for the same page. The first page replaces the adapter's rows, later pages
 * are appended, and paging stops once the adapter holds as many rows as the server's total.
 */
package com.calrovex.dms.lf.ui.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.member.MemberListBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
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
 * Paid-membership sheets (小程序登记记录, a menu entry without permission check)
 * (listCustomerLevelSheetPage), paged.
 */
public class MemberHistoryListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private SpringView springView;
    private RecyclerView recyclerView;

    /**
     * One-based page number sent as page; only page 1 replaces the rows.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final RowAdapter adapter = new RowAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_history_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.title_bar);
        springView = findViewById(R.id.spring_view);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("小程序登记记录");
        springView.setHeader(new DefaultHeader(this));
        // The footer pull is off, so more rows come only from the adapter's load-more.
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only this first load shows the loading indicator; refresh and load-more pass false.
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        RetrofitUtil.getInstance().getApiService().listCustomerLevelSheetPage(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberListBean>(this, showLoading) {
                    @Override
                    public void onSuccess(MemberListBean data) {
                        // Ends the pull-to-refresh animation whether or not the page had rows.
                        springView.onFinishFreshAndLoad();
                        List<MemberListBean.ItemsBean> items = data == null ? null : data.getItems();
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        // The empty view is set only when, after merging this page, no rows are
                        // held at all.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Paging ends when the reported total is no more than the rows held. For
                        // example, a total of 45 ends after the third page (20+20+5), while 45
                        // with 40 held keeps load-more open. A null body ends paging at once.
                        if (data == null || Integer.parseInt(CommonUtils.getNumber(data.getTotalSize() + "")) <= adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        springView.onFinishFreshAndLoad();
                        // Undoes the increment from the load-more listener so the failed page is
                        // requested again; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            // Left empty because the footer is disabled and the adapter drives paging.
            @Override
            public void onLoadmore() {
            }
        });
        // Raises pageNo before each request, and onFail undoes the raise if that page fails.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, recyclerView);
    }

    /** One sheet: customer and level, then phone and date. */
    private static class RowAdapter extends BaseQuickAdapter<MemberListBean.ItemsBean, BaseViewHolder> {
        /**
         * Every row uses the shared two-line title and content layout.
         */
        RowAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberListBean.ItemsBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCustomerName()) + "  " + StringUtils.getNullOrString(item.getLevelName()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getMobilePhone()) + "  " + StringUtils.getNullOrString(item.getCreateTime()));
        }
    }
}
