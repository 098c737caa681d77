/*
 * Builds a new maintenance repair order for one car. getBundleExtras reads the car id and any
 * quotation or check sheet passed in. initData preselects the signed-in user as receiver and asks
 * the presenter for the car's details. loadData takes those details under tag "detail" and the
 * receiver choices under tag "receiver". save does nothing until the car details have arrived,
 * then posts the whole form as one flat map, carrying the quotation's project and goods lists as
 * JSON strings. On success it opens MaintenanceDetailsActivity for the new order and closes this
 * form.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maintenance order form (维保开单, menu A086). Opened for a car with its "id" (and "bean") from
 * the car lookups, car details, scan results and the add-car follow-up; from a quotation with its
 * details ("detailsBean", "offerSheetId", "offerSheetCode"), whose projects and goods it takes
 * over; from a check sheet with "checkSheetId". Saving opens the order's details.
 */
public class MaintenanceAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView plateTxt;
    TextView carModelTxt;
    TextView customerTxt;
    TextView receiverTxt;
    EditText mileageEdt;
    EditText faultEdt;
    EditText remarksEdt;
    TextView itemsTxt;
    TextView saveTxt;

    /**
     * These ids start as empty strings and are overwritten from the launch extras in
     * getBundleExtras.
     */
    private String carId = "";
    private String offerSheetId = "";
    private String offerSheetCode = "";
    private String checkSheetId = "";
    /**
     * Starts as the signed-in user's id and changes only when a receiver is picked from the wheel.
     * It is sent as pickNameID, while receiverTxt's text is sent as pickName, so the two must
     * change together.
     */
    private String receiverId = "";
    /**
     * Stays null unless the "detailsBean" extra is an OperateWorkOrderDetailsBean. When it is
     * null, the order is saved with empty project and goods arrays and without offer sheet fields.
     */
    private OperateWorkOrderDetailsBean quotation;
    /**
     * Null until the "detail" result reaches loadData. save returns silently while it is null, so
     * a tap before loading finishes sends nothing.
     */
    private OperateCarDetailsBean car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        carId = StringUtils.getNullOrString(extras.getString("id"));
        offerSheetId = StringUtils.getNullOrString(extras.getString("offerSheetId"));
        offerSheetCode = StringUtils.getNullOrString(extras.getString("offerSheetCode"));
        checkSheetId = StringUtils.getNullOrString(extras.getString("checkSheetId"));
        // The instanceof test guards the cast. A missing extra, or a bean of another type, leaves
        // quotation null instead of throwing.
        if (extras.getSerializable("detailsBean") instanceof OperateWorkOrderDetailsBean) {
            quotation = (OperateWorkOrderDetailsBean) extras.getSerializable("detailsBean");
        }
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        plateTxt = findViewById(R.id.txt_plate);
        carModelTxt = findViewById(R.id.txt_car_model);
        customerTxt = findViewById(R.id.txt_customer);
        receiverTxt = findViewById(R.id.txt_receiver);
        mileageEdt = findViewById(R.id.edt_mileage);
        faultEdt = findViewById(R.id.edt_fault);
        remarksEdt = findViewById(R.id.edt_remarks);
        itemsTxt = findViewById(R.id.txt_items);
        saveTxt = findViewById(R.id.txt_save);
        titleView.setTitle("维保开单");
        receiverTxt.setText(ShareUtils.getUserName());
        receiverId = ShareUtils.getUserId();
        if (quotation != null) {
            // A null list counts as zero. For example, three projects and no part list shows the
            // summary with 3 projects and 0 goods.
            int projects = quotation.getBillItemDetailList() == null ? 0 : quotation.getBillItemDetailList().size();
            int goods = quotation.getBillPartDetailList() == null ? 0 : quotation.getBillPartDetailList().size();
            itemsTxt.setText("报价单 " + offerSheetCode + "：项目 " + projects + " 项，商品 " + goods + " 项");
        }
        // The car is looked up by carId even when it is empty. car is only set when the result
        // comes back through loadData under the "detail" tag.
        Map<String, Object> map = new HashMap<>();
        map.put("id", carId);
        mvpPresenter.carCustomerDetailsData(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        receiverTxt.setOnClickListener(v -> {
            // Taps that NoDoubleClickUtils reports as repeats for this view id are ignored, so a
            // quick double tap sends one query.
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                mvpPresenter.queryOperateRepairOrderReceiver();
            }
        });
        saveTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                save();
            }
        });
    }

    private void save() {
        if (car == null) {
            return;
        }
        // Mileage is the only field checked here; fault description and remarks may be left empty.
        if (StringUtils.isEmpty(mileageEdt.getText().toString().trim())) {
            Toast.makeText(context, "请输入进厂里程", Toast.LENGTH_SHORT).show();
            return;
        }
        // One timestamp, in device local time, is used for both billDate and pickTime, so the two
        // always match.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("billDate", now);
        map.put("pickTime", now);
        map.put("f2cSheet", "1");
        map.put("carID", carId);
        map.put("customerID", StringUtils.getNullOrString(car.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(car.getCustomerName()));
        map.put("mobilePhone", StringUtils.getNullOrString(car.getMobilePhoneReal()));
        map.put("plateNumber", StringUtils.getNullOrString(car.getPlateNumber()));
        map.put("carModel", StringUtils.getNullOrString(car.getCarModel()));
        map.put("carTypeId", StringUtils.getNullOrString(car.getCarTypeID()));
        map.put("vIN", StringUtils.getNullOrString(car.getVIN()));
        map.put("pickName", receiverTxt.getText().toString());
        map.put("pickNameID", receiverId);
        // The same trimmed input goes out as both milage and currentMileage, while the car's
        // stored mileage goes out as formerMileage.
        map.put("milage", mileageEdt.getText().toString().trim());
        map.put("currentMileage", mileageEdt.getText().toString().trim());
        map.put("formerMileage", StringUtils.getNullOrString(car.getMilage()));
        map.put("faultDescription", faultEdt.getText().toString().trim());
        map.put("comment", remarksEdt.getText().toString().trim());
        if (quotation != null) {
            map.put("BillItemDetail", new Gson().toJson(quotation.getBillItemDetailList()));
            map.put("BillPartDetail", new Gson().toJson(quotation.getBillPartDetailList()));
            map.put("offerSheetId", offerSheetId);
            map.put("offerSheetCode", offerSheetCode);
        } else {
            map.put("BillItemDetail", "[]");
            map.put("BillPartDetail", "[]");
        }
        // checkSheetID is only added when the order was opened from a check sheet.
        if (!StringUtils.isEmpty(checkSheetId)) {
            map.put("checkSheetID", checkSheetId);
        }
        // The request is registered through the presenter's addSubscription. The true flag is
        // passed the same way the details screen passes its showLoading value.
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(map),
                new BaseObserver<OperateAddRepairOrderBean>(this, true) {
                    @Override
                    public void onSuccess(OperateAddRepairOrderBean order) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MaintenanceAddOrderActivity.this, MaintenanceDetailsActivity.class);
                        // The new order's id goes under "id", the key MaintenanceDetailsActivity
                        // reads. finish then takes the filled form off the back stack, so Back
                        // cannot reach it and save it twice.
                        intent.putExtra("id", order.getId());
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        // Only the "detail" and "receiver" tags are handled; any other tag is ignored.
        switch (tag) {
            case "detail":
                car = (OperateCarDetailsBean) data;
                plateTxt.setText(StringUtils.getNullOrString(car.getPlateNumber()));
                carModelTxt.setText(StringUtils.getNullOrString(car.getCarModel()));
                // The screen shows getMobilePhone, whereas save sends getMobilePhoneReal as
                // mobilePhone.
                customerTxt.setText(StringUtils.getNullOrString(car.getCustomerName()) + " " + StringUtils.getNullOrString(car.getMobilePhone()));
                break;
            case "receiver":
                List<OperateRepairOrderReceiverBean> receivers = (List<OperateRepairOrderReceiverBean>) data;
                List<String> names = new ArrayList<>();
                for (OperateRepairOrderReceiverBean bean : receivers) {
                    names.add(StringUtils.getNullOrString(bean.getName()));
                }
                // The wheel only opens when at least one receiver came back. names is built in the
                // same order as receivers, so the picked index maps straight back to that
                // receiver's ID.
                if (!names.isEmpty()) {
                    new BottomWheelView(this, "接车人", receiverTxt, names)
                            .setWheelViewOKListener((str, index) -> receiverId = receivers.get(index).getID());
                }
                break;
        }
    }

    /**
     * Failures leave the screen as it is; nothing is reset or retried here.
     */
    @Override
    public void loadFail(String message, String tag) {
    }
}
