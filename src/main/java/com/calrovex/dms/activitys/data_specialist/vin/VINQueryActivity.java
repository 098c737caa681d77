/*
 * Reads the VIN in getExtras, shows it with an empty model list in initData, then asks the server
 * for the car models matching that VIN. The answer fills the list and the count line. No request
 * is sent when the VIN is missing or empty, so the list stays empty and the count line keeps its
 * layout text.
 */
package com.calrovex.dms.activitys.data_specialist.vin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Result of a VIN query ("vin"): the VIN, the number of car models found and their list.
 * Nothing in the app starts this screen.
 */
public class VINQueryActivity extends BaseActivity {

    TextView tvVinResult;
    TextView tvCount;
    RecyclerView recyclerView;
    MyTitleBar titleBar;

    private String mVin;
    private ModelAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vin_query);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mVin = getIntent().getStringExtra("vin");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("VIN查询");
        // getNullOrString keeps a null VIN from reaching setText.
        tvVinResult.setText(StringUtils.getNullOrString(mVin));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setNewData in the request callback replaces it.
        mAdapter = new ModelAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        if (!StringUtils.isEmpty(mVin)) {
            queryCarModels();
        }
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

    private void queryCarModels() {
        Map<String, Object> map = new HashMap<>();
        map.put("vin", mVin);
        map.put("type", 3);
        BaseObserver<List<OperateVINMoreCarModelChangeBean>> observer = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                mAdapter.setNewData(list);
                // A null list counts as zero models. For example, null shows "共0个车型" and three
                // rows show "共3个车型".
                tvCount.setText("共" + (list == null ? 0 : list.size()) + "个车型");
            }
        };
        // The call runs on the io scheduler and the observer is called on the main thread, so
        // onSuccess may update the views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Model rows: the model's description. */
    private static class ModelAdapter extends BaseQuickAdapter<OperateVINMoreCarModelChangeBean, BaseViewHolder> {
        ModelAdapter(int layoutResId, List<OperateVINMoreCarModelChangeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateVINMoreCarModelChangeBean item) {
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getValue()));
            // Each row shows only its title line. setGone with false hides the second line of
            // item_two_line, because a model has a single text.
            helper.setGone(R.id.tv_item_content, false);
        }
    }
}
