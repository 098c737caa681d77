/*
 * Checks a typed VIN, looks up its car models and opens the parts list for one of them. The query
 * button validates the text and calls queryCarModels. Its onSuccess picks a path by result count:
 * a toast for none, a chooser popup for several, a direct open for one. openGoodsList then turns
 * the chosen model into the extras the parts list reads.
 */
package com.calrovex.dms.activitys.parts_mall.home.vin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMoreCarModelPopup;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Typed VIN of the mall's fitment tab: the VIN's car models are looked up (a chooser when there
 * are several) and the chosen model opens the parts list for it (PartsMallGoodsListActivity with
 * "carInfo", "vin" and "nLevelIds").
 */
public class InputVINActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etVin;
    private TextView tvQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_vin);
        titleBar = findViewById(R.id.titleBar);
        etVin = findViewById(R.id.et_vin);
        tvQuery = findViewById(R.id.tv_query);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("VIN查询");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a repeat for this view id are dropped
                // before any validation or request.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The input is trimmed and upper-cased before the length check, so 17 characters
                // with surrounding spaces pass, while 16 or 18 show the dialog and send nothing.
                String vin = etVin.getText().toString().trim().toUpperCase();
                if (vin.length() != 17) {
                    showTextDialog("请输入正确的VIN码");
                    return;
                }
                queryCarModels(vin);
            }
        });
    }

    /**
     * vin is final because the observer and the popup callback both capture it and pass it to
     * openGoodsList.
     */
    private void queryCarModels(final String vin) {
        Map<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        map.put("type", 3);
        BaseObserver<List<OperateVINMoreCarModelChangeBean>> observer = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                // A null or empty list only shows a toast, and the screen stays on the input.
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "未查询到车型", Toast.LENGTH_SHORT).show();
                } else if (list.size() > 1) {
                    // With several models the user picks one in the popup, and its callback opens
                    // the list for that bean with the same VIN.
                    MyMoreCarModelPopup popup = new MyMoreCarModelPopup(InputVINActivity.this, null, list);
                    popup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            openGoodsList(vin, bean);
                        }
                    });
                    popup.showPopupWindow();
                } else {
                    // Exactly one model skips the chooser.
                    openGoodsList(vin, list.get(0));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void openGoodsList(String vin, OperateVINMoreCarModelChangeBean bean) {
        // getCarModelInfo may be null; then carInfo gets only its content (the bean's value), and
        // "nLevelIds" goes out as an empty string.
        OperateVINMoreCarModelChangeBean.CarModelInfoBean info = bean.getCarModelInfo();
        EventCarInfoBean carInfo = new EventCarInfoBean();
        carInfo.setContent(bean.getValue());
        if (info != null) {
            carInfo.setCarBrand(StringUtils.getNullOrString(info.getBrand()));
            carInfo.setManufactor(StringUtils.getNullOrString(info.getManufactor()));
            carInfo.setCarSeries(StringUtils.getNullOrString(info.getCarSeries()));
            carInfo.setCarModel(StringUtils.getNullOrString(info.getCarModel()));
            carInfo.setBrandLogo(info.getLogo());
            // carInfo stores the level id raw, while the "nLevelIds" extra gets the same value
            // through getNullOrString.
            carInfo.setLevelID(info.getNLevelID());
        }
        // The group id is always empty on this VIN route, unlike the brand and series route, which
        // passes the group's id; the "ids" extra is sent empty too.
        carInfo.setGroupId("");
        Intent intent = new Intent(this, PartsMallGoodsListActivity.class);
        intent.putExtra("carInfo", carInfo);
        intent.putExtra("vin", vin);
        intent.putExtra("ids", "");
        intent.putExtra("nLevelIds", info == null ? "" : StringUtils.getNullOrString(info.getNLevelID()));
        startActivity(intent);
    }
}
