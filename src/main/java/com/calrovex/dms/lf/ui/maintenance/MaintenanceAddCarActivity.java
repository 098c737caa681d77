/*
 * Creates a customer and car through queryOperateAddCar from a form prefilled by the extras. Plate
 * and VIN come from the extras first; a scanned licence then fills VIN, name and model, and fills
 * the plate only when none was passed. save checks plate and name, posts the form, and on a
 * non-empty reply opens MaintenanceAddOrderActivity for the first car when the "A086" permission
 * check passes; once a car comes back the screen closes either way.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.OperateAddCarBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds a new customer and car from a lookup that found nothing (新建客户), opened with the looked-up
 * "carNumber", "vin" or driving licence ("data"). After saving, the maintenance order form opens
 * for the new car.
 */
public class MaintenanceAddCarActivity extends BaseActivity {

    MyTitleBar titleView;
    EditText plateEdt;
    EditText vinEdt;
    EditText carModelEdt;
    EditText nameEdt;
    EditText phoneEdt;
    EditText mileageEdt;
    TextView saveTxt;

    /**
     * Empty when not passed, so the matching field starts blank.
     */
    private String carNumber = "";
    private String vin = "";
    /**
     * Null unless a "data" extra was passed.
     */
    private CardScanResultBean licence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_add_car);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras the form starts empty and no licence is used.
        if (extras == null) {
            return;
        }
        carNumber = StringUtils.getNullOrString(extras.getString("carNumber"));
        vin = StringUtils.getNullOrString(extras.getString("vin"));
        licence = (CardScanResultBean) extras.getSerializable("data");
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        plateEdt = findViewById(R.id.edt_plate);
        vinEdt = findViewById(R.id.edt_vin);
        carModelEdt = findViewById(R.id.edt_car_model);
        nameEdt = findViewById(R.id.edt_name);
        phoneEdt = findViewById(R.id.edt_phone);
        mileageEdt = findViewById(R.id.edt_mileage);
        saveTxt = findViewById(R.id.txt_save);
        titleView.setTitle("新建客户");
        plateEdt.setText(carNumber);
        vinEdt.setText(vin);
        if (licence != null) {
            // A passed plate takes priority over the licence's, while the licence's VIN replaces a
            // passed vin: vin "X" passed with a licence VIN "Y" shows "Y".
            if (StringUtils.isEmpty(carNumber)) {
                plateEdt.setText(StringUtils.getNullOrString(licence.getCarNumber()));
            }
            vinEdt.setText(StringUtils.getNullOrString(licence.getVin()));
            nameEdt.setText(StringUtils.getNullOrString(licence.getName()));
            carModelEdt.setText(StringUtils.getNullOrString(licence.getCarBrandModel()));
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        saveTxt.setOnClickListener(v -> {
            // Repeated taps are dropped, so one form is not posted twice.
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                save();
            }
        });
    }

    private void save() {
        // Uppercased, so a plate typed as "abc123" is checked and sent as "ABC123".
        String plate = plateEdt.getText().toString().trim().toUpperCase();
        if (StringUtils.isEmpty(plate)) {
            Toast.makeText(context, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only plate and name are required; VIN, model, phone and mileage are sent as trimmed
        // text, empty if left blank.
        if (StringUtils.isEmpty(nameEdt.getText().toString().trim())) {
            Toast.makeText(context, "请输入客户名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", plate);
        // The same uppercased plate goes under both keys.
        map.put("plateNumberInput", plate);
        map.put("vIN", vinEdt.getText().toString().trim());
        map.put("carModel", carModelEdt.getText().toString().trim());
        map.put("customerName", nameEdt.getText().toString().trim());
        map.put("mobilePhone", phoneEdt.getText().toString().trim());
        map.put("milage", mileageEdt.getText().toString().trim());
        map.put("source", 0);
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateAddCarBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateAddCarBean> cars) {
                        // An empty reply is shown as an error and the screen stays open, so the
                        // user can save again.
                        if (cars == null || cars.isEmpty()) {
                            showTextDialog("数据异常,请重试");
                            return;
                        }
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        // The order form opens only when CheckPermission grants "A086"; without it
                        // the user simply returns to the previous screen.
                        if (CheckPermission.getOperatePermission("A086")) {
                            Intent intent = new Intent(MaintenanceAddCarActivity.this, MaintenanceAddOrderActivity.class);
                            // The first returned car's CarID becomes the order form's "id".
                            intent.putExtra("id", cars.get(0).getCarID());
                            startActivity(intent);
                        }
                        // Closes after starting the form, so going back from the form skips this
                        // screen.
                        finish();
                    }
                });
    }
}
