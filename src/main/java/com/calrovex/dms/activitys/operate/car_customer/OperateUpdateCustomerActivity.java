/*
 * Loads one customer record by id, fills five edit fields from it, and on save posts those fields
 * back together with the loaded record's remaining fields. Base-class hooks supply the id
 * (getExtras), start the load (initData) and attach the click handlers (setListener). queryDetails
 * stores the response in mBean, and save refuses to run until that has happened. Both requests run
 * on the IO scheduler and deliver their result on the main thread, where the views are touched.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateCustomerDetailsBean;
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
 * Edit of a customer ("id"), from the car details, customer details and customer info screens:
 * the customer's name, phone, birthday, address and remark are loaded, edited and saved under the
 * same id; the other stored fields are sent back as loaded. The calling screens reload on resume.
 */
public class OperateUpdateCustomerActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etName;
    private EditText etPhone;
    private EditText etBirthday;
    private EditText etAddress;
    private EditText etRemark;
    private TextView tvSave;

    private String mCustomerId;
    private OperateCustomerDetailsBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_update_customer);
        titleBar = findViewById(R.id.titleBar);
        etName = findViewById(R.id.et_customer_name);
        etPhone = findViewById(R.id.et_customer_phone);
        etBirthday = findViewById(R.id.et_customer_birthday);
        etAddress = findViewById(R.id.et_customer_address);
        etRemark = findViewById(R.id.et_customer_remark);
        tvSave = findViewById(R.id.tv_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Stays null when the intent carries no "id" extra; the value is sent unchanged in both
        // the load request and the save request.
        mCustomerId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("编辑客户");
        queryDetails();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click on this view id are
                // ignored, so quick repeats do not send the save request twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                save();
            }
        });
    }

    private void queryDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mCustomerId);
        BaseObserver<OperateCustomerDetailsBean> observer = new BaseObserver<OperateCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerDetailsBean bean) {
                // mBean is set only here, on a successful load; until then save() returns without
                // doing anything.
                mBean = bean;
                // Each field passes through StringUtils.getNullOrString before it is shown; the
                // same helper guards the pass-through fields in save().
                etName.setText(StringUtils.getNullOrString(bean.getCustomerName()));
                etPhone.setText(StringUtils.getNullOrString(bean.getMobilePhone()));
                etBirthday.setText(StringUtils.getNullOrString(bean.getBirthday()));
                etAddress.setText(StringUtils.getNullOrString(bean.getAddress()));
                etRemark.setText(StringUtils.getNullOrString(bean.getComment()));
            }
        };
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) brings
        // onSuccess back to it, which the setText calls need.
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void save() {
        // With no loaded record (the load is still running or has failed), the tap is ignored
        // without a message, since the pass-through fields below would be unknown.
        if (mBean == null) {
            return;
        }
        // Only the name is required. It is checked after trim, so a name of just spaces counts as
        // empty and gets the toast, while phone, birthday, address and remark may be sent as empty
        // strings.
        if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(context, "请输入客户姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", mCustomerId);
        map.put("customerName", etName.getText().toString().trim());
        map.put("mobilePhone", etPhone.getText().toString().trim());
        map.put("birthday", etBirthday.getText().toString().trim());
        map.put("address", etAddress.getText().toString().trim());
        map.put("comment", etRemark.getText().toString().trim());
        // These five fields are not editable here and are copied from mBean so the save does not
        // lose them; cusromerType is sent as stored, the others go through getNullOrString.
        map.put("cusromerType", mBean.getCusromerType());
        map.put("idType", StringUtils.getNullOrString(mBean.getIdType()));
        map.put("idCode", StringUtils.getNullOrString(mBean.getIdCode()));
        map.put("stayInTime", StringUtils.getNullOrString(mBean.getStayInTime()));
        map.put("imgs", StringUtils.getNullOrString(mBean.getImgs()));
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // The save goes to queryOperateAddCustomer with the existing id in the map; on success the
        // screen shows a toast and closes.
        RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
