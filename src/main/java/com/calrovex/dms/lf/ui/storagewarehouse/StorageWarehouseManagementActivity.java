/*
 * Loads the warehouse list from the server with empty parameters and shows each warehouse's name,
 * shop and address. request runs once from initData with the loading dialog and again on each
 * pull-down refresh without it, and both success and failure close the refresh header. A tap
 * passes the warehouse's id and name to the details screen, which reads them as string extras.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.StorageObject;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's storage warehouses for deposited tyres (仓库管理, menu A081); a warehouse opens
 * WarehouseDetailsActivity with its "id" and "name".
 */
public class StorageWarehouseManagementActivity extends BaseActivity {

    MyTitleBar titleView;
    SpringView refreshLayout;
    RecyclerView list;

    private final StorageAdapter adapter = new StorageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_storage_warehouse_management);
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
        titleView.setTitle("仓库管理");
        // Only pull-down refresh is used; the footer is off, so no load-more gesture is offered
        // and onLoadmore is left empty.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        request(true);
    }

    /**
     * showLoading is true for the first load and false on refresh, where the pull header already
     * shows progress.
     */
    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        RetrofitUtil.getInstance().getApiService().getStorageList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<StorageObject>>(this, showLoading) {
                    @Override
                    public void onSuccess(ArrayList<StorageObject> storages) {
                        refreshLayout.onFinishFreshAndLoad();
                        // A refresh replaces all rows; the empty view is added only when nothing
                        // came back.
                        adapter.setNewData(storages);
                        if (storages == null || storages.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Without this the pull header would stay open after a failed refresh; the
                        // default failure handling runs first.
                        refreshLayout.onFinishFreshAndLoad();
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            StorageObject storage = adapter.getItem(position);
            Intent intent = new Intent(this, WarehouseDetailsActivity.class);
            // Both values go as extras named id and name, which WarehouseDetailsActivity reads
            // with getStringExtra.
            intent.putExtra("id", storage.getId());
            intent.putExtra("name", storage.getName());
            startActivity(intent);
        });
    }

    /** One warehouse: its name, then its shop and address. */
    private static class StorageAdapter extends BaseQuickAdapter<StorageObject, BaseViewHolder> {
        StorageAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, StorageObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getName()));
            // Shop and address share the second line, separated by two spaces.
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getShop_name()) + "  " + StringUtils.getNullOrString(item.getAddress()));
        }
    }
}
