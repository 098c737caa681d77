/*
 * Shows the storage locations of one warehouse and returns the tapped one to the caller, together
 * with the index of the form row it was opened for. getExtras reads the warehouse id and the row
 * index. initData builds the adapter and loads the list once. setListener registers the row click
 * on that adapter, so it must come after initData. There is no search box, so the list is fetched
 * only once each time the screen opens.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.FindLocationBean;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Storage-location picker of the purchase and stock-take forms: lists the locations of the
 * warehouse "storageID" and returns the chosen one with result code 29 ("position" of the form
 * row, "location", "locationID").
 */
public class OperateSelectLocationActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    private LocationAdapter mAdapter;
    /**
     * The warehouse id sent as storageID. It is null if the caller did not pass it, and is then
     * sent as null.
     */
    private String mStorageId;
    /**
     * The calling form's row index, echoed back unchanged so the caller knows which row to fill.
     * It defaults to 0 when absent.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are found before super.onCreate so they exist when the setup hooks run.
        setContentView(R.layout.activity_operate_select_location);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mStorageId = getIntent().getStringExtra("storageID");
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择库位");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LocationAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        queryLocations();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindLocationBean bean = mAdapter.getItem(position);
                Intent intent = new Intent();
                // The returned extras pair the echoed row index with the chosen location's name
                // and id. Code 29 is the value the caller must match.
                intent.putExtra("position", mPosition);
                intent.putExtra("location", bean.getName());
                intent.putExtra("locationID", bean.getId());
                setResult(29, intent);
                finish();
            }
        });
    }

    private void queryLocations() {
        Map<String, Object> map = new HashMap<>();
        // Only the warehouse filters this query, and each opening sends a single request.
        map.put("storageID", mStorageId);
        BaseObserver<List<FindLocationBean>> observer = new BaseObserver<List<FindLocationBean>>(this, true) {
            @Override
            public void onSuccess(List<FindLocationBean> list) {
                // The new data replaces the list even when it is empty; the empty view is set only
                // for a null or empty result.
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().findLocationList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Location rows: the location name. */
    private static class LocationAdapter extends BaseQuickAdapter<FindLocationBean, BaseViewHolder> {
        LocationAdapter(int layoutResId, List<FindLocationBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindLocationBean item) {
            helper.setText(R.id.tv_item_title, item.getName());
            // Hides the second text line, because each row shows only the location name.
            helper.setGone(R.id.tv_item_content, false);
        }
    }
}
