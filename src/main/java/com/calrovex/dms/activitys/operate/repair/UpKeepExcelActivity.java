/*
 * Loads and shows a maintenance plan table for one car. The level id and mileage arrive as intent
 * extras, and the car bean may come with them. The mileage is printed in a header line, and
 * queryPlan posts all three values to the server. The reply is a list of rows, each a list of
 * strings. RowAdapter renders one row per item: the first cell is the title and the remaining
 * cells are joined into the content line. getExtras has to run before initData, because queryPlan
 * reads the fields that getExtras fills.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Maintenance table (保养表) of a car model at a mileage: "action_level" (the model's level id)
 * and "action_midle" (the mileage), with the car as "action_form_key". The server's plan table is
 * shown row by row, the first row as the header.
 */
public class UpKeepExcelActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvMileage;
    private RecyclerView recyclerView;
    private RowAdapter mAdapter;
    /**
     * May be null when the "action_form_key" extra is absent. queryPlan checks for that and then
     * leaves carID out of the request.
     */
    private OperateRepairOrderCarListBean mCarBean;
    private String mMileage;
    private String mLevelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up before super.onCreate, so the fields are already set when
        // anything started from the base class's onCreate reads them.
        setContentView(R.layout.activity_up_keep_excel);
        titleBar = findViewById(R.id.titleBar);
        tvMileage = findViewById(R.id.tv_mileage);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        mCarBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("action_form_key");
        mMileage = intent.getStringExtra("action_midle");
        mLevelId = intent.getStringExtra("action_level");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("保养表");
        tvMileage.setText("当前里程：" + StringUtils.getNullOrStringNum(mMileage) + " km");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. Rows appear only when queryPlan's request succeeds.
        mAdapter = new RowAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        queryPlan();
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

    private void queryPlan() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("levelID", StringUtils.getNullOrString(mLevelId));
        map.put("mileage", StringUtils.getNullOrString(mMileage));
        // carID is added only when a car bean was passed, so without one the request carries just
        // levelID and mileage.
        if (mCarBean != null) {
            map.put("carID", StringUtils.getNullOrString(mCarBean.getCarID()));
        }
        BaseObserver<ArrayList<ArrayList<String>>> observer = new BaseObserver<ArrayList<ArrayList<String>>>(this, true) {
            @Override
            public void onSuccess(ArrayList<ArrayList<String>> rows) {
                // The rows replace whatever the adapter held. On a null or empty reply the list is
                // cleared and the empty view takes its place.
                mAdapter.setNewData(rows);
                if (rows == null || rows.size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which is what lets onSuccess update the adapter directly.
        RetrofitUtil.getInstance().getApiService().queryPlan(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Table rows: the first cell, then the other cells of the row. */
    private static class RowAdapter extends BaseQuickAdapter<ArrayList<String>, BaseViewHolder> {
        RowAdapter(int layoutResId, List<ArrayList<String>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArrayList<String> row) {
            // A null or empty row blanks both lines, because a recycled view holder could still
            // carry text from an earlier row.
            if (row == null || row.size() == 0) {
                helper.setText(R.id.tv_item_title, "");
                helper.setText(R.id.tv_item_content, "");
                return;
            }
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(row.get(0)));
            // Every cell after the first is joined with "  |  ". A row of "Oil", "Change", "Check"
            // shows "Oil" as the title and "Change  |  Check" as the content. A one-cell row gets
            // an empty content line, since subList(1, 1) is empty.
            helper.setText(R.id.tv_item_content, TextUtils.join("  |  ", row.subList(1, row.size())));
        }
    }
}
