/*
 * Shows stock quantity and amount per warehouse, fetched page by page. initData loads page 1 with
 * the loading indicator. Pull-to-refresh resets pageNo to 1, and the adapter's load-more listener
 * advances it; both load without the indicator. All three paths share request, which replaces the
 * list on page 1, appends on later pages, and tells the adapter whether more pages remain by
 * comparing the server's total with the rows already held. pageNo is the shared state: callers
 * move it before the call, and a failed call moves it back.
 */
package com.calrovex.dms.lf.ui.storageroom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storageroom.StorageRoomBean;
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
 * Warehouse query (仓库查询, menu D052): stock per warehouse (listSubStorageRoomQtyAppPage), paged.
 */
public class StorageRoomQueryActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private SpringView springView;
    private RecyclerView recyclerView;

    /**
     * Starts at 1 and always names the page being requested or last loaded. request reads it both
     * for the query and to decide whether to replace or append.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final RowAdapter adapter = new RowAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_storage_room_query);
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
        titleBar.setTitle("仓库查询");
        springView.setHeader(new DefaultHeader(this));
        // The SpringView footer is turned off because paging is driven by the adapter's own
        // load-more, not by pulling up.
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        RetrofitUtil.getInstance().getApiService().listSubStorageRoomQtyAppPage(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StorageRoomBean>(this, showLoading) {
                    @Override
                    public void onSuccess(StorageRoomBean data) {
                        // Ends the pull-to-refresh animation whichever path started the request.
                        springView.onFinishFreshAndLoad();
                        List<StorageRoomBean.ItemsBean> items = data == null ? null : data.getItems();
                        // Page 1 replaces everything, which is what lets a refresh drop stale
                        // rows. Later pages only append, and a null item list appends nothing.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Paging stops when the body is missing or the reported total is no larger
                        // than the rows held. For example, with a total of 45 and a pageSize of
                        // 20, page 1 leaves 20 rows and page 2 leaves 40, both below 45, so
                        // load-more stays on; page 3 brings 45 and ends it. The total is turned
                        // into a string and passed through CommonUtils.getNumber before parseInt.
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
                        // A failed load-more steps pageNo back, so the next attempt asks for the
                        // same page again. Page 1 is never decremented.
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

            @Override
            public void onLoadmore() {
            }
        });
        // pageNo is advanced before the call because request reads the page number from the field.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, recyclerView);
    }

    /** One warehouse: name, then quantity and amount in stock. */
    private static class RowAdapter extends BaseQuickAdapter<StorageRoomBean.ItemsBean, BaseViewHolder> {
        RowAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, StorageRoomBean.ItemsBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getStorageName()));
            helper.setText(R.id.txt_row_content, "数量 " + StringUtils.getNullOrStringNum(item.getQty()) + "  " + "金额 ¥" + StringUtils.getNullOrStringNum(item.getAmount()));
        }
    }
}
