/*
 * Shows the ERP customer's stocked parts 20 at a time, filtered by the keyword in the search
 * field. pageNo is the shared state. A keyboard search or a pull-to-refresh sets it to 1 and the
 * rows are replaced. Reaching the end of the list raises it and the next page is appended. A
 * failed load-more lowers it again. stockGoods reads pageNo and the field's current text when it
 * builds each request. Its observer then decides whether to replace or append, whether to show the
 * empty view, and whether more pages may follow.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.newbean.StockObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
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
 * The smart warehouse's stock (智能仓库存 / 库存查询, mall "mine"): paged, with a search.
 */
public class StockInquireActivity extends BaseActivity {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * The 1-based page to request next; callers set it before calling stockGoods, because the
     * request and the replace-or-append choice both read it.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-data test: a page with fewer rows than this means no later page exists.
     */
    private final int pageSize = 20;
    private final StockAdapter adapter = new StockAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_inquire);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("库存查询");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Only the first load and keyboard searches pass true; refresh and load-more show their
        // own progress.
        stockGoods(true);
    }

    private void stockGoods(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The keyword is read at request time, trimmed, so a load-more pages through whatever the
        // field holds now.
        map.put("keyword", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        ErpRetrofitUtil.getInstance().getApiService().stockGoods(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<StockObject>(this, showLoading) {
                    @Override
                    public void onSuccess(StockObject object) {
                        // Ends the pull-to-refresh animation whichever action started the request.
                        refreshLayout.onFinishFreshAndLoad();
                        List<StockObject.ListBean> items = object == null ? null : object.getList();
                        // Page 1 replaces the rows (new search or refresh); later pages are
                        // appended, and a null later page adds nothing.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        // Tests every row held, not just this page, so an empty later page does
                        // not hide the rows already shown.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // With pageSize 20, a page of 20 rows lets the next load-more run; a page
                        // of 7 rows, or null, ends loading.
                        if (items == null || items.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        refreshLayout.onFinishFreshAndLoad();
                        // Undoes the pageNo++ made by load-more, so a retry asks for the same
                        // page; page 1 stays at 1.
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
        // A search from the keyboard starts over at page 1 and shows the loading indicator.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            stockGoods(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                stockGoods(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageNo is raised before the request; onFail lowers it again if the request fails.
            pageNo++;
            stockGoods(false);
        }, list);
    }

    /** One stocked part: code, name and brand, then location and quantity. */
    static class StockAdapter extends BaseQuickAdapter<StockObject.ListBean, BaseViewHolder> {
        StockAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockObject.ListBean item) {
            // The title joins part code, name and brand with single spaces; the second line shows
            // location and quantity, with num passed through getNullOrStringNum.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getParts_code()) + " " + StringUtils.getNullOrString(item.getParts_name())
                    + " " + StringUtils.getNullOrString(item.getBrand_name()));
            helper.setText(R.id.txt_row_content, "货位 " + StringUtils.getNullOrString(item.getLocation_name()) + "  库存 " + StringUtils.getNullOrStringNum(item.getNum()));
        }
    }
}
