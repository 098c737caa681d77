/*
 * Checks a typed VIN and asks the server which customer owns that car, then routes by the answer.
 * A click trims and upper-cases the text, rejects anything that is not 17 characters long, and
 * calls queryCar. onSuccess runs on the main thread: a non-null customer ID leads to the
 * old-customer screen and anything else leads to the add-car form, each behind its own operate
 * permission code.
 */
package com.calrovex.dms.activitys.operate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * VIN entry of the plate-input screen (its title): the car is looked up by the typed VIN. A
 * known car opens the old-customer screen (type 1, as a typed plate does); an unknown one opens
 * the add-car form with the VIN.
 */
public class OperateInputVINActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etVin;
    private TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_input_vin);
        titleBar = findViewById(R.id.titleBar);
        etVin = findViewById(R.id.et_vin);
        tvOk = findViewById(R.id.tv_ok);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("输入VIN码");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a repeat for this view id is dropped,
                // so a quick second press does not send a second query.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The text is normalized first so the length check and the server see the same
                // value: "  lsvab1234c5678901 " becomes "LSVAB1234C5678901", which is 17
                // characters.
                String vin = etVin.getText().toString().trim().toUpperCase();
                // Only the length is checked, not the characters; 16 or 18 characters show the
                // hint dialog and no request is made.
                if (vin.length() != 17) {
                    showTextDialog("请输入正确的VIN码");
                    return;
                }
                queryCar(vin);
            }
        });
    }

    private void queryCar(final String vin) {
        Map<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        BaseObserver<OperateOldCustomerBean> observer = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean o) {
                Intent intent;
                // A car counts as known only when the response and its ID are both non-null; a
                // null body, or a body with a null ID, takes the add-car path.
                if (o != null && o.getID() != null) {
                    // Opening the old-customer screen needs permission A002; without it a toast
                    // reports the missing permission and this screen stays open with the VIN still
                    // typed.
                    if (!CheckPermission.getOperatePermission("A002")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The response is copied field by field into the bean that the old-customer
                    // screen reads from its "data" extra. ID becomes CustomerID and UserName
                    // becomes Name, so a field added to either bean needs a line here.
                    OperateRepairOrderCarListBean data = new OperateRepairOrderCarListBean();
                    data.setBrandLogo(o.getBrandLogo());
                    data.setCardCode(o.getCardCode());
                    data.setCarID(o.getCarId());
                    data.setNLevelID(o.getNLevelID());
                    data.setCardID(o.getCardID());
                    data.setCarModel(o.getCarModel());
                    data.setCarTypeID(o.getCarTypeID());
                    data.setCustomerID(o.getID());
                    data.setCustomerName(o.getCustomerName());
                    data.setVIN(o.getVIN());
                    data.setLevelID(o.getLevelID());
                    data.setLevelName(o.getLevelName());
                    data.setMobilePhone(o.getMobilePhone());
                    data.setPlateNumber(o.getPlateNumber());
                    data.setName(o.getUserName());
                    data.setMilage(o.getMilage());
                    data.setShopID(o.getShopID());
                    intent = new Intent(OperateInputVINActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    // This screen closes after handing over, so Back from the old-customer screen
                    // skips VIN entry. The add-car branch below does not finish, so returning from
                    // that form lands here again.
                    finish();
                } else {
                    if (!CheckPermission.getOperatePermission("B002")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(OperateInputVINActivity.this, OperateAddCarActivity.class);
                    intent.putExtra("vin", vin);
                    startActivity(intent);
                }
            }
        };
        // The request runs on the io scheduler and its result arrives on the main thread, which
        // the Toast and startActivity calls in onSuccess need.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
