/*
 * Walks the user through three lists in one RecyclerView by swapping adapters: brands, then the
 * series of the chosen brand, then its versions. The brand list loads on start. A deeper list is
 * fetched when an item is tapped and is shown only when that request succeeds, through showLevel,
 * which also sets the path text. mBrand and mCarModel hold the choices made so far and feed the
 * later requests and the path. A tapped version becomes an EventCarInfoBean, which is posted
 * before the screen closes.
 */
package com.calrovex.dms.activitys.operate.carModel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateCarModelListAdapter;
import com.calrovex.dms.adapters.OperateCarSeriesListAdapter;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.bean.OperateCarBrandBean;
import com.calrovex.dms.bean.OperateCarModelListBean;
import com.calrovex.dms.bean.OperateCarSeriesListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Car model picker of the add-car and edit-car forms: brand, then the brand's models, then the
 * model versions. The chosen version is posted on EventBus as an {@link EventCarInfoBean} (the
 * forms subscribe to it) and the screen closes.
 */
public class OperateCarBrandActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvLevelPath;
    private RecyclerView recyclerView;

    /** 0 brands, 1 models of the brand, 2 versions of the model. */
    private int mLevel = 0;
    /**
     * Brand picked at level 0. showLevel(1) and showLevel(2), the two later requests and the logo
     * fallback in choose all read it, so it must be set before any of them run.
     */
    private OperateCarBrandBean.u54c1u724cu5217u8868Bean mBrand;
    /**
     * Series name picked at level 1; it is sent with the brand to fetch versions and is shown in
     * the level-2 path.
     */
    private String mCarModel;

    private BrandAdapter mBrandAdapter;
    private OperateCarSeriesListAdapter mSeriesAdapter;
    private OperateCarModelListAdapter mModelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_car_brand);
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
        titleBar.setTitle("选择车型");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // All three adapters start with no data and live as long as the screen. showLevel only
        // swaps which one the RecyclerView uses, so a list keeps its rows when the user goes back
        // up.
        mBrandAdapter = new BrandAdapter(R.layout.item_two_line, null);
        mSeriesAdapter = new OperateCarSeriesListAdapter(R.layout.item_operate_car_series_list, null);
        mModelAdapter = new OperateCarModelListAdapter(R.layout.item_operate_car_model_list, null);
        // The brand level is shown at once with an empty list, which is filled when queryBrands
        // answers.
        showLevel(0);
        queryBrands();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBrand = mBrandAdapter.getItem(position);
                // The level changes only in the success callback, so if the series request fails
                // the brand list stays on screen, with mBrand already set to the tapped brand.
                querySeries();
            }
        });
        mSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCarModel = mSeriesAdapter.getItem(position).getCarModel();
                queryModels();
            }
        });
        mModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(mModelAdapter.getItem(position));
            }
        });
    }

    /** Back goes up one level; from the brand list it closes the screen. */
    @Override
    public void onBackPressed() {
        if (mLevel > 0) {
            // Going up does not clear the deeper adapter; its old rows stay until the next
            // successful query replaces them.
            showLevel(mLevel - 1);
        } else {
            super.onBackPressed();
        }
    }

    private void showLevel(int level) {
        mLevel = level;
        if (level == 0) {
            recyclerView.setAdapter(mBrandAdapter);
            tvLevelPath.setText("品牌");
        } else if (level == 1) {
            recyclerView.setAdapter(mSeriesAdapter);
            // Reads mBrand, which the brand click always sets before querySeries can bring the
            // screen to this level.
            tvLevelPath.setText(mBrand.getBrand());
        } else {
            recyclerView.setAdapter(mModelAdapter);
            tvLevelPath.setText(mBrand.getBrand() + " > " + mCarModel);
        }
    }

    private void queryBrands() {
        BaseObserver<List<OperateCarBrandBean>> observer = new BaseObserver<List<OperateCarBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarBrandBean> list) {
                // The reply is a list of groups, each holding its own brand list, and these are
                // joined in order into one list. For example, groups with 3 and 2 brands give 5
                // rows, and a group whose list is null adds nothing.
                List<OperateCarBrandBean.u54c1u724cu5217u8868Bean> brands = new ArrayList<>();
                if (list != null) {
                    for (OperateCarBrandBean group : list) {
                        if (group.getU54c1u724cu5217u8868() != null) {
                            brands.addAll(group.getU54c1u724cu5217u8868());
                        }
                    }
                }
                mBrandAdapter.setNewData(brands);
                // Only an empty brand result gets the empty view; the series and version lists
                // show nothing special when they are empty.
                if (brands.size() == 0) {
                    mBrandAdapter.setEmptyView(showEmptyView());
                }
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
        BaseObserver<List<OperateCarSeriesListBean>> observer = new BaseObserver<List<OperateCarSeriesListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarSeriesListBean> list) {
                mSeriesAdapter.setNewData(list);
                showLevel(1);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarSeriesList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void queryModels() {
        Map<String, Object> map = new HashMap<>();
        // Versions are filtered by both the brand and the series name.
        map.put("brand", mBrand.getBrand());
        map.put("carModel", mCarModel);
        BaseObserver<List<OperateCarModelListBean>> observer = new BaseObserver<List<OperateCarModelListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarModelListBean> list) {
                mModelAdapter.setNewData(list);
                showLevel(2);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarModeGrouplList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Posts the chosen version to the form that opened this screen, then closes. */
    private void choose(OperateCarModelListBean model) {
        EventCarInfoBean bean = new EventCarInfoBean();
        // The display text is the series name, plus a space and the sales name when that is not
        // empty, then trimmed. For example, "M1" with "Sport" gives "M1 Sport", and an empty sales
        // name gives just "M1".
        String content = StringUtils.getNullOrString(model.getCarModel());
        if (!StringUtils.isEmpty(model.getSalesName())) {
            content = content + " " + model.getSalesName();
        }
        bean.setContent(content.trim());
        bean.setGuidePrice(model.getGuidePrice());
        bean.setManufactor(model.getManufactor());
        bean.setCarBrand(model.getBrand());
        bean.setCarSeries(model.getCarSeries());
        bean.setSaleName(model.getSalesName());
        bean.setProductionYear(model.getProductionYear());
        bean.setDiscontinuationYear(model.getDiscontinuationYear());
        bean.setCarModel(model.getCarModel());
        // A version with no logo of its own takes the logo of the brand chosen at level 0.
        bean.setBrandLogo(StringUtils.isEmpty(model.getLogo()) ? mBrand.getLogo() : model.getLogo());
        // The version's liyangId is passed on as the level ID.
        bean.setLevelID(model.getLiyangId());
        bean.setModelYear(model.getModelYear());
        bean.setDisplacement(model.getDisplacement());
        bean.setTransmissionType(StringUtils.getNullOrString(model.getTransmissionType()));
        bean.setCylinderNum(model.getCylinderNum());
        bean.setDrivingForm(model.getDrivingForm());
        bean.setGroupId(model.getGroupId());
        // The post is not sticky, so only subscribers registered at this moment receive the
        // choice; the form that opened this picker must stay registered while the picker is on
        // top.
        EventBus.getDefault().post(bean);
        finish();
    }

    /** Brand rows: the brand name. */
    private static class BrandAdapter extends BaseQuickAdapter<OperateCarBrandBean.u54c1u724cu5217u8868Bean, BaseViewHolder> {
        BrandAdapter(int layoutResId, List<OperateCarBrandBean.u54c1u724cu5217u8868Bean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateCarBrandBean.u54c1u724cu5217u8868Bean item) {
            // setGone with false hides the second text line, so brand rows show only the title.
            helper.setText(R.id.tv_item_title, item.getBrand());
            helper.setGone(R.id.tv_item_content, false);
        }
    }
}
