/*
 * getExtras reads goodId, partsTop and partsBottom, leaving the field defaults when there are no
 * extras. initData shows the two texts, then requests goodsCarmodel for the stored ERP customer
 * and this part, and fills ModelAdapter with the bean's car_model list. The request is subscribed
 * directly here, on the io scheduler and observed on the main thread, and nothing keeps or
 * disposes of it. Each row shows one brand with its model names, one name per line.
 */
package com.calrovex.dms.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.PartsMallGoodsDetailsBean;
import com.calrovex.dms.bean.mall.GoodsCarModelObject;
import com.calrovex.dms.bean.mall.TreeDataBean;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The car models a mall goods fits (适用车型), opened from the goods details with its "goodId",
 * "partsTop" (brand and name) and "partsBottom" (model code): per brand, the fitting models.
 */
public class GoodsCarModelActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView partsTopTxt;
    TextView partsBottomTxt;
    RecyclerView list;

    private String goodId = "";
    private String partsTop = "";
    private String partsBottom = "";
    /**
     * Created once with the activity; as a static nested class it holds no reference to the
     * activity.
     */
    private final ModelAdapter adapter = new ModelAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_car_model);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras the fields keep their defaults, and the request still goes out with that
        // goodId.
        if (extras == null) {
            return;
        }
        goodId = StringUtils.getNullOrString(extras.getString("goodId"));
        partsTop = StringUtils.getNullOrString(extras.getString("partsTop"));
        partsBottom = StringUtils.getNullOrString(extras.getString("partsBottom"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        partsTopTxt = findViewById(R.id.txt_parts_top);
        partsBottomTxt = findViewById(R.id.txt_parts_bottom);
        list = findViewById(R.id.list);
        titleView.setTitle("适用车型");
        partsTopTxt.setText(partsTop);
        partsBottomTxt.setText(partsBottom);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("parts_id", goodId);
        // Runs the request and its unsubscription on io and delivers results on the main thread,
        // so the adapter is only touched on the UI thread.
        ErpRetrofitUtil.getInstance().getApiService().goodsCarmodel(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<PartsMallGoodsDetailsBean>(this, true) {
                    @Override
                    public void onSuccess(PartsMallGoodsDetailsBean bean) {
                        // A null bean is treated like a bean whose model list is null.
                        List<GoodsCarModelObject> models = bean == null ? null : bean.getCar_model();
                        adapter.setNewData(models);
                        // The empty view is added only when there is nothing to show; failures
                        // fall to ErpBaseObserver, because onFail is not overridden.
                        if (models == null || models.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    /** One brand and the names of its fitting models. */
    private static class ModelAdapter extends BaseQuickAdapter<GoodsCarModelObject, BaseViewHolder> {
        ModelAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCarModelObject item) {
            // Joins the brand's model names with line breaks; for example, three models A, B and C
            // become "A\nB\nC". Whether a break comes first is judged by the builder's length.
            StringBuilder models = new StringBuilder();
            if (item.getList() != null) {
                for (TreeDataBean model : item.getList()) {
                    models.append(models.length() == 0 ? "" : "\n").append(StringUtils.getNullOrString(model.getName()));
                }
            }
            // The brand goes in the row title and the joined names in its content.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getBrand()));
            helper.setText(R.id.txt_row_content, models.toString());
        }
    }
}
