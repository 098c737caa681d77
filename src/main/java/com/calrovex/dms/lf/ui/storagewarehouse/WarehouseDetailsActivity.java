/*
 * Shows one warehouse: the title comes from the name extra, and the id drives two separate server
 * calls, one for the warehouse's province, type and shop and one for its area list. request starts
 * both together, first from initData, then on every pull-down refresh and on taps on the info
 * rows. Only the area call uses the loading dialog and closes the refresh header; the info call
 * never shows a dialog and keeps the old texts when it returns null.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.AddAreaObject;
import com.calrovex.dms.lf.bean.storagewarehouse.StorageObject;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One storage warehouse, opened with its "id" and "name" from the warehouse list: where it is,
 * its type and shop, and its areas with their places.
 */
public class WarehouseDetailsActivity extends BaseActivity {

    RecyclerView recyclerView;
    SpringView springView;
    TextView txt_province;
    TextView txt_warehouse_type;
    TextView txt_store;
    TextView txt_title;
    LinearLayout ll_more;

    private String id = "";
    private String name = "";
    private final AreaAdapter adapter = new AreaAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_warehouse_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Read once here; request uses id for both calls and initData shows name as the title.
        id = StringUtils.getNullOrString(getIntent().getStringExtra("id"));
        name = StringUtils.getNullOrString(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initData() {
        txt_title.setText(name);
        // Pull-down only: the footer is disabled, so the load-more callback is left empty.
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        request(true);
    }

    /**
     * showLoading applies to the area call only; it is true on first load and on row taps, false
     * on pull refresh where the header shows progress.
     */
    private void request(boolean showLoading) {
        // The info call has no failure handler of its own, so a failure leaves the three texts as
        // they were and does not touch the refresh header.
        RetrofitUtil.getInstance().getApiService().getStorageInfo(id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StorageObject>(this, false) {
                    @Override
                    public void onSuccess(StorageObject storage) {
                        if (storage == null) {
                            return;
                        }
                        txt_province.setText(StringUtils.getNullOrString(storage.getProvince_name()));
                        txt_warehouse_type.setText(StringUtils.getNullOrString(storage.getType_name()));
                        txt_store.setText(StringUtils.getNullOrString(storage.getShop_name()));
                    }
                });
        RetrofitUtil.getInstance().getApiService().getAreaList(id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<AddAreaObject>>(this, showLoading) {
                    @Override
                    public void onSuccess(ArrayList<AddAreaObject> areas) {
                        springView.onFinishFreshAndLoad();
                        // Each reply replaces all area rows.
                        adapter.setNewData(areas);
                        if (areas == null || areas.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Closes the pull header after a failed area load, once the default
                        // failure handling has run.
                        springView.onFinishFreshAndLoad();
                    }
                });
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // These three rows share one action: all cases fall through to the same full reload
            // with the loading dialog.
            case R.id.ll_more:
            case R.id.ll_warehouse_type:
            case R.id.ll_store:
                // The warehouse's own data is fixed here; the controls read it again.
                request(true);
                break;
        }
    }

    /** One area: its name, then its number of places. */
    private static class AreaAdapter extends BaseQuickAdapter<AddAreaObject, BaseViewHolder> {
        AreaAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddAreaObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getName()));
            // The space count goes through getNullOrStringNum, so the row reads 库位 followed by
            // that text.
            helper.setText(R.id.txt_row_content, "库位 " + StringUtils.getNullOrStringNum(item.getSpace_num()));
        }
    }
}
