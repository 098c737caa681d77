/*
 * Shows visit sheets that match the search box, twenty per page, and opens a sheet's details when
 * it is tapped. initData only sets up the views. The first load and every later reload of page 1
 * happen in onResume. Every request sends the current trimmed search text as keywords, so search,
 * refresh and load-more stay filtered by whatever is in the box. Page 1 replaces the rows and
 * later pages append, while a failed later page steps pageNo back so it is asked for again.
 */
package com.calrovex.dms.lf.ui.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.visit.VisitListBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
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
 * Follow-up visits (回访, menu B040): the visit sheets, paged, with a search; a sheet opens
 * VisitDetailsActivity with its "ids" and "bizType".
 */
public class VisitListActivity extends BaseActivity {

    /**
     * Package-private view fields assigned in initData; each one is null before that.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * The page about to be requested; page 1 replaces the rows, and higher pages append.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final VisitAdapter adapter = new VisitAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visit_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        // The layout was set before super.onCreate, so these lookups have views to find.
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("回访");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        // No request is made here; onResume, which follows onCreate, makes the first one.
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visit recorded in the details changes its row, so the list is read on every return.
        pageNo = 1;
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The search text is read from the box on every request, including load-more, so all pages
        // share one filter as long as the text is unchanged.
        map.put("keywords", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        RetrofitUtil.getInstance().getApiService().getListVisitSheetAppPage(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VisitListBean>(this, showLoading) {
                    @Override
                    public void onSuccess(VisitListBean object) {
                        refreshLayout.onFinishFreshAndLoad();
                        List<VisitListBean.ItemsBean> items = object == null ? null : object.getItems();
                        if (pageNo == 1) {
                            // On page 1 the rows are replaced even when items is null, so an empty
                            // response clears the list.
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        // The empty view is set only when no rows are loaded at all.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // getTotalSize goes to getNumber as it is and is then parsed. With a total
                        // of 30, page 1 (20 rows) keeps load-more armed and page 2 (30 rows) ends
                        // it; a null body ends loading too.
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
                        // Stepping back keeps pageNo on the last page that loaded, so the next
                        // load-more repeats the failed one; page 1 never drops to 0.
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
        // The search action restarts at page 1 with the loading indicator, replacing the rows with
        // the first page of matches.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            request(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps the current search text and restarts at page 1 without the
                // loading indicator.
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageNo is advanced before the request, and onFail undoes this if the page does not
            // arrive.
            pageNo++;
            request(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // getItem is indexed by adapter position, which matches the data index because no
            // header view is added.
            VisitListBean.ItemsBean item = adapter.getItem(position);
            Intent intent = new Intent(this, VisitDetailsActivity.class);
            intent.putExtra("ids", item.getID());
            intent.putExtra("bizType", item.getBizType());
            startActivity(intent);
        });
    }

    /** One visit: customer and plate, then the sheet codes and the next visit day. */
    private static class VisitAdapter extends BaseQuickAdapter<VisitListBean.ItemsBean, BaseViewHolder> {
        VisitAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, VisitListBean.ItemsBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCustomerName()) + "  " + StringUtils.getNullOrString(item.getPlateNumber()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getCodes()) + "\n" + StringUtils.getNullOrString(item.getNextVisitDay()));
        }
    }
}
