/*
 * Shows a pull-to-refresh list of transfer sheets fetched twenty at a time and opens a sheet's
 * details when it is tapped. pageNo is the shared state. Pull-to-refresh, the adapter's
 * scroll-to-end load-more and a bus notice each set or advance it and then call request. request's
 * handler replaces the rows on page 1 and appends them on later pages. The server's reported total
 * decides whether load-more stays armed, and a failed later page steps pageNo back so the next
 * attempt asks for the same page again.
 */
package com.calrovex.dms.lf.ui.transfer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.TransferSheetBean;
import com.calrovex.dms.qwj.rx.Notice;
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
 * Transfer-out sheets (转出单, menu D023), newest first and paged; a sheet opens
 * TransferSheetDetailsActivity with its "id". Notice 37 (a sheet saved or deleted) reloads it.
 */
public class TransferSheetListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private SpringView springView;
    private RecyclerView recyclerView;

    /**
     * The page about to be requested, starting at 1; page 1 means replace the rows, and any higher
     * page means append.
     */
    private int pageNo = 1;
    /**
     * Sent as the limit, so it is the most rows one response should add.
     */
    private final int pageSize = 20;
    private final SheetAdapter adapter = new SheetAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the layout is already in place when the base class's
        // onCreate runs and initData's findViewById calls have views to find.
        setContentView(R.layout.activity_transfer_sheet_list);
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
        titleBar.setTitle("转出单");
        springView.setHeader(new DefaultHeader(this));
        // The footer is off because further rows come from the adapter's own load-more near the
        // end of the list, not from a pull-up; that is why onLoadmore below is empty.
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load shows the loading indicator; refreshes and later pages pass false and
        // rely on the pull header or the adapter's footer instead.
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        RetrofitUtil.getInstance().getApiService().queryTransferSheetList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TransferSheetBean>(this, showLoading) {
                    @Override
                    public void onSuccess(TransferSheetBean data) {
                        // Ends the pull animation whether this response was for a refresh or a
                        // load-more.
                        springView.onFinishFreshAndLoad();
                        // A null body counts as no rows: on page 1 the list is replaced with
                        // nothing, and on later pages nothing is appended.
                        List<TransferSheetBean.ItemsBean> items = data == null ? null : data.getItems();
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        // The empty view is set only when no rows are loaded at all.
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // totalSize is turned into text, passed through CommonUtils.getNumber and
                        // parsed. With a total of 45 the list holds 40 after page 2, so load-more
                        // completes and stays armed; after page 3 it holds 45, and loadMoreEnd
                        // stops further loads. A null body also ends loading.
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
                        // Stepping back keeps pageNo on the last page that loaded, so the next
                        // load-more asks for the failed page again; page 1 is never decremented to
                        // 0.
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
                // A refresh restarts at page 1, which replaces the rows in onSuccess.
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
        }, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // getItem is indexed by adapter position, which matches the data index because no
            // header view is added.
            bundle.putString("id", adapter.getItem(position).getId());
            android.content.Intent intent = new android.content.Intent(this, TransferSheetDetailsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Reloads from page 1 without the loading indicator, the same as a pull-to-refresh.
        if (notice.type == 37) {
            pageNo = 1;
            request(false);
        }
    }

    /** One sheet: code and state, then out → in warehouse and date. */
    private static class SheetAdapter extends BaseQuickAdapter<TransferSheetBean.ItemsBean, BaseViewHolder> {
        SheetAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransferSheetBean.ItemsBean item) {
            // A state of 0 shows 未审核 (not audited); every other value shows 已审核.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  "
                    + (item.getInventoryState() == 0 ? "未审核" : "已审核"));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getOutStorageName()) + " → "
                    + StringUtils.getNullOrString(item.getInStorageName()) + "\n" + StringUtils.getNullOrString(item.getTransferTime()));
        }
    }
}
