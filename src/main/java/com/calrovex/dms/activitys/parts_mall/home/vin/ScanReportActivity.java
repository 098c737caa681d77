/*
 * Shows a list of records fetched once when the screen opens; each record is a list of strings.
 * onCreate inflates the layout and looks up the title bar and list before BaseActivity takes over.
 * initData attaches RowAdapter and subscribes to queryVinMarker, and the rows it returns go
 * straight into the adapter on the main thread. A null or empty reply shows the base class's empty
 * view, and the title bar's left area closes the screen.
 */
package com.calrovex.dms.activitys.parts_mall.home.vin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * VIN scan records of the mall's fitment tab ("扫码记录"): the shop's VIN query records, one row
 * each (the first cell as the title, the rest below it).
 */
public class ScanReportActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    private RowAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the lookups come before super.onCreate, so titleBar and recyclerView are
        // already set if BaseActivity runs initData and setListener from there.
        setContentView(R.layout.activity_scan_report);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("扫码记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through setNewData in the observer
        // below.
        mAdapter = new RowAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        BaseObserver<ArrayList<ArrayList<String>>> observer = new BaseObserver<ArrayList<ArrayList<String>>>(this, true) {
            @Override
            public void onSuccess(ArrayList<ArrayList<String>> rows) {
                mAdapter.setNewData(rows);
                // The empty view is attached only for a null or zero-length reply.
                if (rows == null || rows.size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        // The request sends an empty parameter map. It runs on the io scheduler and reports on the
        // main thread, so onSuccess may update the adapter directly.
        RetrofitUtil.getInstance().getApiService().queryVinMarker(new ArrayMap<String, Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Record rows: the first cell, then the others. */
    private static class RowAdapter extends BaseQuickAdapter<ArrayList<String>, BaseViewHolder> {
        RowAdapter(int layoutResId, List<ArrayList<String>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArrayList<String> row) {
            // A null or empty row blanks both text views rather than returning early, since a
            // recycled holder would otherwise keep an earlier row's text.
            if (row == null || row.size() == 0) {
                helper.setText(R.id.tv_item_title, "");
                helper.setText(R.id.tv_item_content, "");
                return;
            }
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(row.get(0)));
            // Cells after the first are joined with two spaces: ["A","B","C"] gives title A and
            // content "B  C". A one-cell row gives subList(1, 1), so its content is empty.
            helper.setText(R.id.tv_item_content, TextUtils.join("  ", row.subList(1, row.size())));
        }
    }
}
