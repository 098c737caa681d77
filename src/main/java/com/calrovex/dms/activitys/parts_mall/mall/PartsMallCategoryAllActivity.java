/*
 * Shows a two-pane category browser: top categories from the ERP service on the left, and the
 * children of the selected one on the right. queryCategories fetches the list with the stored ERP
 * customer id, seeds mCheckedMap with false for every index, and then selects index 0. choose
 * keeps exactly one index true, redraws the left list and replaces the right list's data with the
 * chosen category's children. mCheckedMap is keyed by left-list position, so it is rebuilt
 * whenever the left data is replaced.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartsMallCategoryAllLeftAdapter;
import com.calrovex.dms.adapters.PartsMallCategoryAllRightAdapter;
import com.calrovex.dms.bean.MallCategoryAllBean;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All mall categories: the top categories on the left, the chosen one's sub-categories on the
 * right. A sub-category opens the goods query (or the brand goods screen when that is open), as
 * PartsMallCategoryAllRightAdapter does.
 */
public class PartsMallCategoryAllActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;
    private PartsMallCategoryAllLeftAdapter mLeftAdapter;
    private PartsMallCategoryAllRightAdapter mRightAdapter;
    /**
     * Maps each position in the left list to whether it is selected. The field is final, so the
     * instance given to the left adapter in initData is the one choose and queryCategories update.
     */
    private final Map<Integer, Boolean> mCheckedMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_category_all);
        titleBar = findViewById(R.id.titleBar);
        recyclerViewLeft = findViewById(R.id.recyclerView_left);
        recyclerViewRight = findViewById(R.id.recyclerView_right);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("全部分类");
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new PartsMallCategoryAllLeftAdapter(R.layout.item_parts_mall_category_all_left, null);
        mLeftAdapter.setCheckedMap(mCheckedMap);
        recyclerViewLeft.setAdapter(mLeftAdapter);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        mRightAdapter = new PartsMallCategoryAllRightAdapter(R.layout.item_parts_mall_category_all_right, null);
        recyclerViewRight.setAdapter(mRightAdapter);
        queryCategories();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mLeftAdapter is created in initData, so this must run after initData. BaseQuickAdapter
        // reports child clicks only for views the adapter registers, so a tap elsewhere in a row
        // selects nothing.
        mLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                choose(position);
            }
        });
    }

    /**
     * Example: with three categories and position 1, the map becomes {0=false, 1=true, 2=false}
     * and the right list then shows getItem(1).getChildren().
     */
    private void choose(int position) {
        for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
            mCheckedMap.put(i, i == position);
        }
        // A full refresh is used because both the previously selected row and the newly selected
        // row change.
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.setNewData(mLeftAdapter.getItem(position).getChildren());
    }

    private void queryCategories() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<List<MallCategoryAllBean>> observer = new ErpBaseObserver<List<MallCategoryAllBean>>(this, true) {
            @Override
            public void onSuccess(List<MallCategoryAllBean> list) {
                // The map is rebuilt before setNewData, so it matches the new list by the time the
                // adapter draws it.
                mCheckedMap.clear();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        mCheckedMap.put(i, false);
                    }
                }
                mLeftAdapter.setNewData(list);
                if (list != null && list.size() > 0) {
                    // Selecting the first category fills the right list at once. With no
                    // categories the right list keeps its empty data, and only the left list gets
                    // the empty view.
                    choose(0);
                } else {
                    mLeftAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryMallCategoryAll(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
