/*
 * Lists points exchanges page by page from integralExchangePageList with a keyword filter, and
 * lets the user open one or start a new exchange. The pageNo field is shared by every request
 * path: search, pull-to-refresh and onResume reset it to 1 and replace the rows, load-more
 * increments it and appends, and a failed later page rolls it back. Whether more pages remain is
 * judged by comparing the server's total with the rows the adapter holds. Views are looked up in
 * initData and listeners attached in setListener, and both rely on the layout set in onCreate.
 */
package com.calrovex.dms.lf.ui.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.integral.IntegralExchangeHistoryListBean;
import com.calrovex.dms.lf.bean.integral.IntegralExchangeHistoryListItemBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Member points exchanges (会员积分兑换, menu B041): the exchanges, paged, with a search; one opens
 * IntegralExchangeDetailsActivity with it as "item", and "兑换" starts a new exchange by picking
 * the customer.
 */
public class IntegralExchangeHistoryListActivity extends BaseActivity {

    /**
     * Looked up in initData rather than bound, so they are null until that runs.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    TextView addTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * 1-based page index sent as "page"; it must always match the page whose reply is being
     * handled, since onSuccess uses it to choose between replace and append.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per page, sent as "limit".
     */
    private final int pageSize = 20;
    /**
     * One adapter for the activity's life: page 1 replaces its rows, later pages append to them.
     */
    private final HistoryAdapter adapter = new HistoryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set ahead of super.onCreate; the findViewById calls in initData depend on
        // it already being in place.
        setContentView(R.layout.activity_integral_exchange_history_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        addTxt = findViewById(R.id.txt_add);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("积分兑换");
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only SpringView's pull-down is used; further pages come from the adapter's load-more
        // instead.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exchanges and write-offs made from here change the list, so it is read on every return.
        pageNo = 1;
        request(true);
    }

    /**
     * Fetches page pageNo with the current search text; showLoading goes to BaseObserver, true for
     * onResume and keyboard searches, false for pull-to-refresh and load-more, where the list's
     * own indicators already show.
     */
    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("keywords", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        // Network work runs on the io scheduler and the callbacks on the main thread, since
        // onSuccess touches the views.
        RetrofitUtil.getInstance().getApiService().integralExchangePageList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegralExchangeHistoryListBean>(this, showLoading) {
                    @Override
                    public void onSuccess(IntegralExchangeHistoryListBean object) {
                        // Stops the pull-down indicator whichever path started the request.
                        refreshLayout.onFinishFreshAndLoad();
                        // A null body is handled as a page with no rows.
                        List<IntegralExchangeHistoryListItemBean> items = object == null ? null : object.getItems();
                        if (pageNo == 1) {
                            // Replacing on page 1 drops the rows of the previous search or
                            // refresh; a later page that comes back null appends nothing.
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        // The empty view is set only when no rows are held at all, whether page 1
                        // was empty or a null body left nothing.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Example: total 45 with pageSize 20. After pages 1 and 2 the adapter
                        // holds 40, and 45 > 40 calls loadMoreComplete so page 3 can load; then it
                        // holds 45 and loadMoreEnd stops further loads. A null body also ends
                        // loading. The total passes through CommonUtils.getNumber and is then
                        // parsed as an int.
                        if (object == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        refreshLayout.onFinishFreshAndLoad();
                        // Lets the adapter offer the same load-more again.
                        adapter.loadMoreFail();
                        // Undoes the increment made by the load-more listener, so the retry asks
                        // for the same page; page 1 is never decremented.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // Opens the customer picker; the list is read again in onResume when the user comes back.
        addTxt.setOnClickListener(v -> startActivity(new Intent(this, IntegralSelectCustomListActivity.class)));
        // A keyboard search restarts at page 1, so its results replace the old list instead of
        // being appended.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            request(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // Called by the adapter when the list reaches its end and loading has not been ended;
        // pageNo moves forward before request reads it.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, IntegralExchangeDetailsActivity.class);
            // The row bean is sent whole as "item", so it must be Serializable for this cast and
            // the intent extra to work.
            intent.putExtra("item", (Serializable) adapter.getItem(position));
            startActivity(intent);
        });
    }

    /** One exchange: code and customer, then goods, points and time. */
    private static class HistoryAdapter extends BaseQuickAdapter<IntegralExchangeHistoryListItemBean, BaseViewHolder> {
        HistoryAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralExchangeHistoryListItemBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getCustomerName()));
            // Second line is goods, quantity and points, with the creation time below, e.g. goods
            // "Oil", qty 2 and 300 points gives "Oil x2  300积分" and then the time.
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getGoodsName()) + " x" + StringUtils.getNullOrStringNum(item.getQty())
                    + "  " + StringUtils.getNullOrStringNum(item.getIntegral()) + "积分\n" + StringUtils.getNullOrString(item.getCreatetime()));
        }
    }
}
