/*
 * Loads one maintenance order by the "id" extra, shows its plate, and puts its mileage, fault
 * description and remark into editable fields; it then saves the edited values back. initData
 * binds the views and also starts the details request, whose success fills the fields on the main
 * thread. The save click reads the fields as they stand, so saving before the load returns sends
 * whatever has been typed, empty fields included. A successful save shows a toast and closes the
 * screen.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits a maintenance order (维保单编辑), opened with its "id" from the completion-return car
 * lookup and the order details: its mileage, fault and remark.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView plateTxt;
    EditText mileageEdt;
    EditText faultEdt;
    EditText remarksEdt;
    TextView saveTxt;

    /**
     * Order id sent as sheetID in both the details and the update request. It starts empty, and
     * getExtras replaces it with the "id" extra.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_update_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = StringUtils.getNullOrString(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        plateTxt = findViewById(R.id.txt_plate);
        mileageEdt = findViewById(R.id.edt_mileage);
        faultEdt = findViewById(R.id.edt_fault);
        remarksEdt = findViewById(R.id.edt_remarks);
        saveTxt = findViewById(R.id.txt_save);
        titleView.setTitle("编辑维保单");
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", id);
        // The request runs on the io scheduler and the callback on the main thread, which
        // onSuccess needs because it writes to views.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
                    @Override
                    public void onSuccess(OperateRepairDetailsOrderBean bean) {
                        plateTxt.setText(StringUtils.getNullOrString(bean.getPlateNumber()));
                        // The one mileage field filled here is the value that save later sends
                        // under two keys.
                        mileageEdt.setText(StringUtils.getNullOrString(bean.getMilage()));
                        faultEdt.setText(StringUtils.getNullOrString(bean.getFaultDescription()));
                        remarksEdt.setText(StringUtils.getNullOrString(bean.getComment()));
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        saveTxt.setOnClickListener(v -> {
            // Double taps on save are dropped, so one tap sends one update.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("sheetID", id);
            // The same trimmed mileage goes out as both milage and currentMileage: typing "12500"
            // sends milage=12500 and currentMileage=12500.
            map.put("milage", mileageEdt.getText().toString().trim());
            map.put("currentMileage", mileageEdt.getText().toString().trim());
            map.put("faultDescription", faultEdt.getText().toString().trim());
            map.put("comment", remarksEdt.getText().toString().trim());
            RetrofitUtil.getInstance().getApiService().queryOperateUpdateRepairOrder(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<OperateAddRepairOrderBean>(this, true) {
                        @Override
                        public void onSuccess(OperateAddRepairOrderBean order) {
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                            // On success the screen closes back to the caller. No failure override
                            // is given here, so on failure the screen stays open with the typed
                            // values.
                            finish();
                        }
                    });
        });
    }
}
