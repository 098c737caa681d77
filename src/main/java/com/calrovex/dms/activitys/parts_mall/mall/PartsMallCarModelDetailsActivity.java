/*
 * Fetches and shows a car model's details for an id passed in as "nLevelIds". getExtras keeps the
 * id, and initData sends it to queryOperateGetCarModelInfo under the key "liyangid". The reply
 * fills eight read-only lines, each a Chinese label followed by one field of the reply. Nothing is
 * shown until the reply arrives, and the title bar's left area closes the screen.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateGetCarModelInfoBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Details of the car model of a VIN ("nLevelIds"), from the parts list: brand, series, model,
 * sales name, year, displacement, transmission, engine and fuel, read-only.
 */
public class PartsMallCarModelDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvBrand;
    private TextView tvModel;
    private TextView tvSalesName;
    private TextView tvYear;
    private TextView tvDisplacement;
    private TextView tvTransmission;
    private TextView tvEngine;
    private TextView tvFuel;
    /**
     * The raw extra value; it is null when the caller passes no "nLevelIds", and it is read only
     * in initData.
     */
    private String mNLevelIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and lookups come before super.onCreate, so the text fields are set before any
        // hook BaseActivity may run from it.
        setContentView(R.layout.activity_parts_mall_car_model_details);
        titleBar = findViewById(R.id.titleBar);
        tvBrand = findViewById(R.id.tv_model_brand);
        tvModel = findViewById(R.id.tv_model_name);
        tvSalesName = findViewById(R.id.tv_model_sales_name);
        tvYear = findViewById(R.id.tv_model_year);
        tvDisplacement = findViewById(R.id.tv_model_displacement);
        tvTransmission = findViewById(R.id.tv_model_transmission);
        tvEngine = findViewById(R.id.tv_model_engine);
        tvFuel = findViewById(R.id.tv_model_fuel);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mNLevelIds = getIntent().getStringExtra("nLevelIds");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("车型详情");
        Map<String, Object> map = new HashMap<>();
        // The id goes out under a differently named key, and it is passed through
        // StringUtils.getNullOrString instead of being put in raw.
        map.put("liyangid", StringUtils.getNullOrString(mNLevelIds));
        BaseObserver<OperateGetCarModelInfoBean> observer = new BaseObserver<OperateGetCarModelInfoBean>(this, true) {
            @Override
            public void onSuccess(OperateGetCarModelInfoBean bean) {
                // Brand and series share one line, separated by a space: brand X and series Y give
                // "品牌：X Y".
                tvBrand.setText("品牌：" + StringUtils.getNullOrString(bean.getBrand()) + " " + StringUtils.getNullOrString(bean.getCarSeries()));
                tvModel.setText("车型：" + StringUtils.getNullOrString(bean.getCarModel()));
                tvSalesName.setText("销售名称：" + StringUtils.getNullOrString(bean.getSalesName()));
                tvYear.setText("年款：" + StringUtils.getNullOrString(bean.getModelYear()));
                tvDisplacement.setText("排量：" + StringUtils.getNullOrString(bean.getDisplacement()));
                tvTransmission.setText("变速箱：" + StringUtils.getNullOrString(bean.getTransmissionDescription()));
                tvEngine.setText("发动机：" + StringUtils.getNullOrString(bean.getEngineModel()));
                tvFuel.setText("燃油：" + StringUtils.getNullOrString(bean.getFuelType()));
            }
        };
        // The request runs on the io scheduler and reports on the main thread, so onSuccess may
        // set the text views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateGetCarModelInfo(map)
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
}
