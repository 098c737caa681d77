/*
 * Shows the car and owner passed in as the serialized "data" extra and offers two ways on:
 * starting a maintenance order, which needs the A086 operate permission and closes this screen, or
 * viewing the car's details, which keeps this screen underneath. getExtras reads the bean,
 * initData binds the views and fills the five text fields, and setListener wires the clicks. Every
 * path checks data for null first, so a missing extra leaves the fields as laid out and makes both
 * buttons do nothing.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * A known car found by a plate, licence or VIN lookup (老客户), opened with the car as "data" and
 * the lookup "type": its plate, model, owner and last visit; "维保开单" opens
 * MaintenanceAddOrderActivity for it, "车辆详情" the car details.
 */
public class MaintenanceScanResultOldCustomerActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView plateTxt;
    TextView carModelTxt;
    TextView customerTxt;
    TextView phoneTxt;
    TextView lastTimeTxt;
    TextView orderTxt;
    TextView carTxt;

    /**
     * Car row handed over by the caller; null when the extra is absent, which every later use
     * checks.
     */
    private OperateRepairOrderCarListBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData looks up views with findViewById, which needs this layout, so the layout is put
        // in place before the base onCreate runs.
        setContentView(R.layout.activity_maintenance_scan_result_old_customer);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        data = (OperateRepairOrderCarListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        plateTxt = findViewById(R.id.txt_plate);
        carModelTxt = findViewById(R.id.txt_car_model);
        customerTxt = findViewById(R.id.txt_customer);
        phoneTxt = findViewById(R.id.txt_phone);
        lastTimeTxt = findViewById(R.id.txt_last_time);
        orderTxt = findViewById(R.id.txt_order);
        carTxt = findViewById(R.id.txt_car);
        titleView.setTitle("识别结果");
        if (data != null) {
            plateTxt.setText(StringUtils.getNullOrString(data.getPlateNumber()));
            carModelTxt.setText(StringUtils.getNullOrString(data.getCarModel()));
            customerTxt.setText(StringUtils.getNullOrString(data.getCustomerName()));
            phoneTxt.setText(StringUtils.getNullOrString(data.getMobilePhone()));
            lastTimeTxt.setText(StringUtils.getNullOrString(data.getLastTime()));
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        orderTxt.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            // Permission is checked on click, not on opening, so the button shows for everyone and
            // users without A086 get only a toast.
            if (!CheckPermission.getOperatePermission("A086")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            // The order screen gets both the car id and the whole bean. This screen finishes, so
            // going back from the order skips the lookup result.
            Intent intent = new Intent(this, MaintenanceAddOrderActivity.class);
            intent.putExtra("id", data.getCarID());
            intent.putExtra("bean", data);
            startActivity(intent);
            finish();
        });
        carTxt.setOnClickListener(v -> {
            if (data != null) {
                // Details get only the car id, and this screen stays open beneath them.
                Intent intent = new Intent(this, OperateCarDetailsActivity.class);
                intent.putExtra("id", data.getCarID());
                startActivity(intent);
            }
        });
    }
}
