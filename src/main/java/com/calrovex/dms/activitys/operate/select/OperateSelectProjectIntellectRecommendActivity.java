/*
 * Fetches the maintenance projects recommended for the form's car level and mileage, lets the user
 * check any number of them, and posts the checked ones on EventBus before closing. The adapter
 * keeps the checked rows as a set of list positions. Taps toggle that set, and confirm collects
 * the checked items in list order. Nothing is returned through the activity result, so the caller
 * has to be subscribed to the event when confirm is tapped.
 */
package com.calrovex.dms.activitys.operate.select;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.EventIntellectRecommendProjectBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Project recommendation of the repair and quotation forms: lists the maintenance projects
 * recommended for the car model ("data", the form's car) and the entry mileage ("mileage"). The
 * checked projects are posted on EventBus as an {@link EventIntellectRecommendProjectBean} (the
 * forms subscribe to it) and the screen closes.
 */
public class OperateSelectProjectIntellectRecommendActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    private TextView tvConfirm;
    private ProjectAdapter mAdapter;
    /**
     * Null when the caller passes no "data" extra; queryProjects then sends an empty level.
     */
    private OperateRepairOrderCarListBean mCarBean;
    private String mMileage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_project_intellect_recommend);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        tvConfirm = findViewById(R.id.tv_confirm);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // An absent extra gives null here, and the cast of null passes; queryProjects handles that
        // case.
        mCarBean = (OperateRepairOrderCarListBean) getIntent().getSerializableExtra("data");
        mMileage = getIntent().getStringExtra("mileage");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("智能推荐");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        queryProjects();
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
                // Only the checked state changes; the item itself is not modified.
                mAdapter.toggle(position);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap on the same view id is ignored, so one confirm cannot post the
                // event twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<OperateProjectIntellectListBean> chosen = mAdapter.getChosen();
                // With nothing checked, the screen stays open and shows a hint instead of posting
                // an empty event.
                if (chosen.size() == 0) {
                    Toast.makeText(context, "请选择项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                EventIntellectRecommendProjectBean event = new EventIntellectRecommendProjectBean();
                event.setProject_intellect_data(chosen);
                // The goods part is set to an empty list rather than null, so subscribers can
                // iterate it without a null check.
                event.setGoods_intellect_data(new ArrayList<OperateGoodsIntellectRecommendBean>());
                // The event is posted before finish. It reaches the forms only if they are
                // registered on the default bus.
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    private void queryProjects() {
        Map<String, Object> map = new HashMap<>();
        // Without a car the level is sent as an empty string. The mileage is trimmed, so " 12000 "
        // is sent as "12000".
        map.put("levelID", mCarBean == null ? "" : StringUtils.getNullOrString(mCarBean.getNLevelID()));
        map.put("mileage", StringUtils.getNullOrString(mMileage).trim());
        BaseObserver<List<OperateProjectIntellectListBean>> observer = new BaseObserver<List<OperateProjectIntellectListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProjectIntellectListBean> list) {
                // The overridden setNewData also clears the checked positions, because they would
                // otherwise point at rows of the old list.
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(showEmptyView("暂无推荐项目"));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectProjectIntellectList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Project rows: a check mark and the name, then the price; a tap toggles the row. */
    private static class ProjectAdapter extends BaseQuickAdapter<OperateProjectIntellectListBean, BaseViewHolder> {
        /**
         * Holds the positions of the checked rows in getData(), not the items themselves. These
         * are valid only for the current list, which is why setNewData clears the set.
         */
        private final Set<Integer> mChecked = new HashSet<>();

        ProjectAdapter(int layoutResId, List<OperateProjectIntellectListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void setNewData(List<OperateProjectIntellectListBean> data) {
            // Cleared before the base call, so rows bound for the new data never show stale
            // checks.
            mChecked.clear();
            super.setNewData(data);
        }

        void toggle(int position) {
            // Set has only remove(Object), so position is boxed and compared by value. A false
            // result means the row was unchecked, so it is added. Tapping row 2 twice first checks
            // it and then unchecks it.
            if (!mChecked.remove(position)) {
                mChecked.add(position);
            }
            // Rebinds only that row, so convert redraws its mark.
            notifyItemChanged(position);
        }

        List<OperateProjectIntellectListBean> getChosen() {
            List<OperateProjectIntellectListBean> list = new ArrayList<>();
            // Walks the data in order, so tapping rows 3 then 1 yields [row 1, row 3]. Positions
            // beyond the current list are never reached.
            for (int i = 0; i < getData().size(); i++) {
                if (mChecked.contains(i)) {
                    list.add(getData().get(i));
                }
            }
            return list;
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateProjectIntellectListBean item) {
            // The mark is keyed by the row's layout position, which is the index toggle stores, so
            // the check box matches mChecked.
            String mark = mChecked.contains(helper.getLayoutPosition()) ? "☑ " : "☐ ";
            helper.setText(R.id.tv_item_title, mark + StringUtils.getNullOrString(item.getItemName()));
            helper.setText(R.id.tv_item_content, "¥ " + StringUtils.getNullOrStringNum(item.getUnitPrice()));
        }
    }
}
