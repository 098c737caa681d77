/*
 * Walks a three-level drill-down in one RecyclerView: brands at level 0, the chosen brand's series
 * at level 1 and the series' model groups at level 2. Each level has its own adapter, and
 * showLevel swaps which one the list shows and updates the path label, so going back re-shows the
 * earlier list without a new request. A tap sets mBrand or mCarSeries and starts the next query,
 * and only that query's onSuccess moves the level forward. A model-group tap packs brand, series
 * and group into an EventCarInfoBean for the parts list.
 */
package com.calrovex.dms.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.calrovex.dms.adapters.PartsMallCarModelAdapter;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.bean.OperateCarBrandBean;
import com.calrovex.dms.bean.OperateCarSeriesBean;
import com.calrovex.dms.bean.PartsMallCarBrandSeriesModelBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Car model query of the mall's fitment tab: brand, then the brand's series, then the series'
 * model groups. The chosen group opens the parts list for that car (PartsMallGoodsListActivity
 * with "carInfo"). Back goes up one level.
 */
public class PartsMallCarBrandAndQueryHistoryActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvLevelPath;
    private RecyclerView recyclerView;

    /**
     * Current level, 0 to 2; showLevel is its only writer, and onBackPressed reads it to choose
     * between stepping up and closing.
     */
    private int mLevel = 0;
    /**
     * Brand picked at level 0; the level-1 and level-2 labels and every later query read it, so it
     * must be set before showLevel(1) runs.
     */
    private OperateCarBrandBean.u54c1u724cu5217u8868Bean mBrand;
    /**
     * Series picked at level 1, read by the level-2 path label, the model-group query and
     * openGoodsList.
     */
    private String mCarSeries;
    private BrandAdapter mBrandAdapter;
    private SeriesAdapter mSeriesAdapter;
    private PartsMallCarModelAdapter mModelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_car_brand_and_query_history);
        titleBar = findViewById(R.id.titleBar);
        tvLevelPath = findViewById(R.id.tv_level_path);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("车型查询");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // All three adapters start empty and live as long as the screen; each keeps the rows of
        // its last successful query.
        mBrandAdapter = new BrandAdapter(R.layout.item_two_line, null);
        mSeriesAdapter = new SeriesAdapter(R.layout.item_two_line, null);
        mModelAdapter = new PartsMallCarModelAdapter(R.layout.item_parts_mall_car_model, null);
        // Level 0 is shown before the brand request starts, so the empty brand adapter is attached
        // while it loads.
        showLevel(0);
        queryBrands();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's back arrow goes through onBackPressed, so it also steps up a level
                // instead of closing.
                onBackPressed();
            }
        });
        mBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mBrand changes at once, but the level only moves when the series query succeeds;
                // on failure the list stays on the brands.
                mBrand = mBrandAdapter.getItem(position);
                querySeries();
            }
        });
        mSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCarSeries = mSeriesAdapter.getItem(position).getCarSeries();
                queryModelGroups();
            }
        });
        mModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGoodsList(mModelAdapter.getItem(position));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from level 2 shows level 1 again with the series its adapter still holds; only back
        // at level 0 closes the screen.
        if (mLevel > 0) {
            showLevel(mLevel - 1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any level above 1 is treated as the model-group level. For example, brand "A" with series
     * "B" gives "A > B" at level 2 and just "A" at level 1.
     */
    private void showLevel(int level) {
        mLevel = level;
        if (level == 0) {
            recyclerView.setAdapter(mBrandAdapter);
            tvLevelPath.setText("品牌");
        } else if (level == 1) {
            recyclerView.setAdapter(mSeriesAdapter);
            tvLevelPath.setText(mBrand.getBrand());
        } else {
            recyclerView.setAdapter(mModelAdapter);
            tvLevelPath.setText(mBrand.getBrand() + " > " + mCarSeries);
        }
    }

    private void queryBrands() {
        BaseObserver<List<OperateCarBrandBean>> observer = new BaseObserver<List<OperateCarBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarBrandBean> list) {
                // The response is a list of groups, each holding its own brand list, and they are
                // flattened in group order. For example, groups holding 3 brands, null and 2
                // brands give 5 rows, and a null response gives an empty list.
                List<OperateCarBrandBean.u54c1u724cu5217u8868Bean> brands = new ArrayList<>();
                if (list != null) {
                    for (OperateCarBrandBean group : list) {
                        if (group.getU54c1u724cu5217u8868() != null) {
                            brands.addAll(group.getU54c1u724cu5217u8868());
                        }
                    }
                }
                // Brands are fetched only here, once from initData; returning to level 0 reuses
                // this data.
                mBrandAdapter.setNewData(brands);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarBrand()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void querySeries() {
        Map<String, Object> map = new HashMap<>();
        map.put("brand", mBrand.getBrand());
        BaseObserver<List<OperateCarSeriesBean>> observer = new BaseObserver<List<OperateCarSeriesBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarSeriesBean> list) {
                mSeriesAdapter.setNewData(list);
                // The rows are set before the adapter is attached, so level 1 appears already
                // filled with this brand's series.
                showLevel(1);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarSeries(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void queryModelGroups() {
        Map<String, Object> map = new HashMap<>();
        map.put("brand", mBrand.getBrand());
        // Model groups are requested by brand name and series name together.
        map.put("carSeries", mCarSeries);
        BaseObserver<PartsMallCarBrandSeriesModelBean> observer = new BaseObserver<PartsMallCarBrandSeriesModelBean>(this, true) {
            @Override
            public void onSuccess(PartsMallCarBrandSeriesModelBean bean) {
                // As with the series, the group list is set first and the level changes after.
                mModelAdapter.setNewData(bean.getCarGroupList());
                showLevel(2);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallCarBrandSeriesModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void openGoodsList(PartsMallCarBrandSeriesModelBean.CarGroupListBean group) {
        EventCarInfoBean carInfo = new EventCarInfoBean();
        // The group title becomes the shown content. Manufactor, car model and group id go through
        // getNullOrString, while brand, logo and series are copied as they are.
        carInfo.setContent(group.getTitle());
        carInfo.setCarBrand(mBrand.getBrand());
        carInfo.setBrandLogo(mBrand.getLogo());
        carInfo.setCarSeries(mCarSeries);
        carInfo.setManufactor(StringUtils.getNullOrString(group.getManufactor()));
        carInfo.setCarModel(StringUtils.getNullOrString(group.getCarModel()));
        carInfo.setGroupId(StringUtils.getNullOrString(group.getGroupId()));
        Intent intent = new Intent(this, PartsMallGoodsListActivity.class);
        intent.putExtra("carInfo", carInfo);
        startActivity(intent);
    }

    /** Brand rows: the brand name. */
    private static class BrandAdapter extends BaseQuickAdapter<OperateCarBrandBean.u54c1u724cu5217u8868Bean, BaseViewHolder> {
        BrandAdapter(int layoutResId, List<OperateCarBrandBean.u54c1u724cu5217u8868Bean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateCarBrandBean.u54c1u724cu5217u8868Bean item) {
            helper.setText(R.id.tv_item_title, item.getBrand());
            // setGone with false hides the item's second line, so item_two_line shows only the
            // title here and in SeriesAdapter.
            helper.setGone(R.id.tv_item_content, false);
        }
    }

    /** Series rows: the series name. */
    private static class SeriesAdapter extends BaseQuickAdapter<OperateCarSeriesBean, BaseViewHolder> {
        SeriesAdapter(int layoutResId, List<OperateCarSeriesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateCarSeriesBean item) {
            helper.setText(R.id.tv_item_title, item.getCarSeries());
            helper.setGone(R.id.tv_item_content, false);
        }
    }
}
