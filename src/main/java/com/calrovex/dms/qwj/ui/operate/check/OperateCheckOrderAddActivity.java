/*
 * Builds a check order form for one car. It prefills the reception time and receiver from the
 * current clock and logged-in user, optionally overlays data from a repair order, then asks the
 * presenter for the car's details, which come back through loadData under "detail". The receiver,
 * adviser and business-type pickers also ask the presenter, get their list back through loadData
 * and open a wheel that writes the chosen name into its TextView. Save requires the into-factory
 * mileage and sends the form's current text together with the stored IDs.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.operate.OperateRepairObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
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
 * Check order form (检测开单, menu K001). Opened for a car with its "id" (and "bean") from the
 * car lookup, car details and the add-car follow-up, or from a repair order with "id", "work"
 * (its receiver, business type, mileage and oil) and "repairId". Saving opens the check details.
 */
public class OperateCheckOrderAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    TextView tvCheckOrderCarNumber;
    ImageView imgCarDetailsLogo;
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    ImageView wechat2Img;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    LinearLayout layoutRepairOrderCarInfo;
    TextView tvCheckOrderReceiver;
    ImageView imgCheckOrderReceiver;
    TextView tvCheckOrderServicePeople;
    ImageView imgCheckOrderServicePeople;
    EditText etCheckOrderIntoMileage;
    TextView tvCheckOrderLastMileage;
    EditText etCheckOrderVin;
    ImageView imgCheckOrderVinScan;
    LinearLayout layoutCheckOrderVinScan;
    TextView tvCheckOrderCarModel;
    ImageView imgCheckOrderCarModel;
    EditText etCheckOrderEnterDemand;
    TextView tvCheckOrderShow;
    ImageView imgCheckOrderShow;
    LinearLayout layoutCheckOrderShow;
    TextView tvCheckOrderBusinessType;
    ImageView imgCheckOrderBusinessType;
    TextView tvCheckOrderOil;
    ImageView imgCheckOrderOil;
    TextView tvCheckOrderReceiveTime;
    ImageView imgCheckOrderReceiveTime;
    TextView tvCheckOrderExpectReceiveTime;
    ImageView imgCheckOrderExpectReceiveTime;
    EditText etCheckOrderRepairman;
    EditText etCheckOrderRepairmanPhone;
    TextView tvCheckOrderLastTime;
    ImageView imgCheckOrderLastTime;
    EditText etCheckOrderLastMileage;
    LinearLayout layoutCheckOrderMore;
    LinearLayout historyLayout;
    ImageView historyImg;
    LinearLayout historyHiddenLayout;
    TextView tvCheckOrderLastCheck;
    TextView tvCheckOrderEnterFactory;
    TextView tvCheckOrderShopName;
    TextView tvCheckOrderProblem;
    TextView tvCheckOrderLastProject;
    TextView tvCheckOrderAllProblem;
    TextView tvCheckOrderMaintainProject;
    TextView tvCheckOrderMaintainBook;
    RecyclerView recyclerViewMileage;
    RecyclerView recyclerViewProject;
    TextView tvCheckOrderFinish;

    /**
     * carId comes from the "id" extra and customerId from the car details reply; both stay ""
     * until filled.
     */
    private String carId = "";
    private String repairId = "";
    private String customerId = "";
    /**
     * receiverId and serviceId hold the ID of the name shown in the receiver and adviser fields,
     * and save sends them beside the text. Choosing in a wheel updates both; cancelling leaves the
     * old ID.
     */
    private String receiverId = "";
    private String serviceId = "";
    /**
     * work is set only when the "work" extra is an OperateRepairObject. carBean is the last car
     * details reply.
     */
    private OperateRepairObject work;
    private OperateCarDetailsBean carBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_order_add);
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
        repairId = StringUtils.getNullOrString(extras.getString("repairId"));
        // instanceof is false for null as well as for any other type, so a missing or mismatched
        // "work" extra leaves work null.
        if (extras.getSerializable("work") instanceof OperateRepairObject) {
            work = (OperateRepairObject) extras.getSerializable("work");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("检测开单");
        // The receive time starts as the device's current local time, and onTimeClick can change
        // it.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        tvCheckOrderReceiveTime.setText(now);
        // The receiver defaults to the logged-in user's name and ID.
        tvCheckOrderReceiver.setText(ShareUtils.getUserName());
        receiverId = ShareUtils.getUserId();
        // The extra section and the history panel start hidden; onClick toggles them.
        layoutCheckOrderMore.setVisibility(View.GONE);
        historyHiddenLayout.setVisibility(View.GONE);
        if (work != null) {
            // A check opened from a repair order starts with that order's reception data.
            if (!StringUtils.isEmpty(work.getServiceName())) {
                tvCheckOrderReceiver.setText(work.getServiceName());
                receiverId = StringUtils.getNullOrString(work.getServiceId());
            }
            tvCheckOrderBusinessType.setText(StringUtils.getNullOrString(work.getType()));
            etCheckOrderIntoMileage.setText(StringUtils.getNullOrString(work.getNewMliige()));
            tvCheckOrderOil.setText(StringUtils.getNullOrString(work.getOil()));
        }
        // Requests the car details by carId. That reply does not touch the into-factory mileage,
        // oil or business type, so the repair-order values above survive it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", carId);
        mvpPresenter.carCustomerDetailsData(map);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    public void onTimeClick(View view) {
        // The dialog writes the picked time into the clicked view, so this handler may only be
        // bound to TextViews.
        TimerDialogUtil.showDateAccurateSeconds(this, (TextView) view);
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_receiver:
                // Each of these three lookups answers later through loadData, under "receiver",
                // "adviser" and "bustype" respectively.
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.layout_service_people:
                mvpPresenter.queryOperateAdviser();
                break;
            case R.id.layout_business_type:
                mvpPresenter.queryOperateRepairOrderBusinessType();
                break;
            case R.id.layout_oil:
                // Offers five fixed fuel levels. The chosen text lands in tvCheckOrderOil, which
                // save sends as oilQuantity.
                List<String> oil = new ArrayList<>();
                oil.add("空");
                oil.add("1/4");
                oil.add("1/2");
                oil.add("3/4");
                oil.add("满");
                new BottomWheelView(this, "选择油量", tvCheckOrderOil, oil);
                break;
            case R.id.img_check_order_vin_scan:
                // The scan result comes back through onActivityResult and fills the VIN field.
                CommonUtils.vinDialog(this, this, "operate");
                break;
            case R.id.tv_check_order_car_model:
                Intent carIntent = new Intent(this, OperateCarDetailsActivity.class);
                carIntent.putExtra("id", carId);
                startActivity(carIntent);
                break;
            case R.id.layout_check_order_show:
                layoutCheckOrderMore.setVisibility(layoutCheckOrderMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_history:
            case R.id.tv_check_order_all_problem:
            case R.id.tv_check_order_maintain_book:
                // Three different views toggle the same history panel.
                historyHiddenLayout.setVisibility(historyHiddenLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_check_order_finish:
                save();
                break;
        }
    }

    private void save() {
        // The trimmed into-factory mileage is the only required field. Everything else is sent as
        // it currently reads, even if empty.
        if (StringUtils.isEmpty(etCheckOrderIntoMileage.getText().toString().trim())) {
            Toast.makeText(context, "请输入进厂里程", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("carID", carId);
        // customerId is still "" if the car details reply has not arrived or failed.
        map.put("customerID", customerId);
        map.put("plateNumber", tvCheckOrderCarNumber.getText().toString());
        map.put("vIN", etCheckOrderVin.getText().toString().trim());
        map.put("pickName", tvCheckOrderReceiver.getText().toString());
        map.put("pickNameID", receiverId);
        map.put("serviceName", tvCheckOrderServicePeople.getText().toString());
        map.put("serviceID", serviceId);
        map.put("bizTag", tvCheckOrderBusinessType.getText().toString());
        map.put("milage", etCheckOrderIntoMileage.getText().toString().trim());
        map.put("oilQuantity", tvCheckOrderOil.getText().toString());
        map.put("pickTime", tvCheckOrderReceiveTime.getText().toString());
        map.put("estimatedDeliveryTime", tvCheckOrderExpectReceiveTime.getText().toString());
        map.put("songCarRen", etCheckOrderRepairman.getText().toString().trim());
        map.put("songCarRenPhone", etCheckOrderRepairmanPhone.getText().toString().trim());
        map.put("comment", etCheckOrderEnterDemand.getText().toString().trim());
        // billSheetID is sent only when the form was opened from a repair order, so the new check
        // is tied to that order.
        if (!StringUtils.isEmpty(repairId)) {
            map.put("billSheetID", repairId);
        }
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().saveSheet(map),
                new BaseObserver<OperateRepairCardPrePaidBuyDetailBean>(this, true) {
                    @Override
                    public void onSuccess(OperateRepairCardPrePaidBuyDetailBean bean) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        // The check details open only when the reply carries a non-empty id, but
                        // the form closes after any successful save.
                        if (bean != null && !StringUtils.isEmpty(bean.getId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getId());
                            readyGo(OperateCheckDetailActivity.class, bundle);
                        }
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The VIN scanner answers request code 2 with result code 666 and the recognised text in "content".
        if (requestCode == 2 && resultCode == 666 && data != null && data.getStringExtra("content") != null) {
            etCheckOrderVin.setText(data.getStringExtra("content"));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        // The unchecked casts below rely on each tag always carrying the matching bean or list
        // type.
        switch (tag) {
            case "detail":
                // Filling from the car details overwrites the VIN, the repairman's name and phone,
                // and the other car fields. Anything typed into those fields before the reply
                // arrives is replaced.
                carBean = (OperateCarDetailsBean) data;
                customerId = StringUtils.getNullOrString(carBean.getCustomerID());
                tvCheckOrderCarNumber.setText(StringUtils.getNullOrString(carBean.getPlateNumber()));
                tvCarDetailsCarModel.setText(StringUtils.getNullOrString(carBean.getCarModel()));
                tvCheckOrderCarModel.setText(StringUtils.getNullOrString(carBean.getCarModel()));
                tvRepairOrderName.setText(StringUtils.getNullOrString(carBean.getCustomerName()));
                tvRepairOrderPhone.setText(StringUtils.getNullOrString(carBean.getMobilePhone()));
                etCheckOrderVin.setText(StringUtils.getNullOrString(carBean.getVIN()));
                tvCheckOrderLastMileage.setText(StringUtils.getNullOrString(carBean.getMilage()));
                etCheckOrderRepairman.setText(StringUtils.getNullOrString(carBean.getSongCarRen()));
                etCheckOrderRepairmanPhone.setText(StringUtils.getNullOrString(carBean.getSongCarRenPhone()));
                tvCheckOrderLastTime.setText(StringUtils.getNullOrString(carBean.getLastDate()));
                tvCheckOrderShopName.setText(StringUtils.getNullOrString(carBean.getShopName()));
                wechatTxt.setText(StringUtils.getNullOrString(carBean.getWxNickName()));
                break;
            case "receiver":
                List<OperateRepairOrderReceiverBean> receivers = (List<OperateRepairOrderReceiverBean>) data;
                List<String> receiverNames = new ArrayList<>();
                for (OperateRepairOrderReceiverBean bean : receivers) {
                    receiverNames.add(StringUtils.getNullOrString(bean.getName()));
                }
                // The wheel opens only for a non-empty list. The names are built in the same order
                // as the list, so the picked index also selects the matching receiver's ID.
                if (!receiverNames.isEmpty()) {
                    new BottomWheelView(this, "接车人", tvCheckOrderReceiver, receiverNames)
                            .setWheelViewOKListener((str, index) -> receiverId = receivers.get(index).getID());
                }
                break;
            case "adviser":
                List<OperateAdviserBean> advisers = (List<OperateAdviserBean>) data;
                List<String> adviserNames = new ArrayList<>();
                for (OperateAdviserBean bean : advisers) {
                    adviserNames.add(StringUtils.getNullOrString(bean.getName()));
                }
                if (!adviserNames.isEmpty()) {
                    new BottomWheelView(this, "服务顾问", tvCheckOrderServicePeople, adviserNames)
                            .setWheelViewOKListener((str, index) -> serviceId = advisers.get(index).getID());
                }
                break;
            case "bustype":
                List<OperateRepairOrderBusinessTypeBean> types = (List<OperateRepairOrderBusinessTypeBean>) data;
                List<String> typeNames = new ArrayList<>();
                for (OperateRepairOrderBusinessTypeBean bean : types) {
                    typeNames.add(StringUtils.getNullOrString(bean.getName()));
                }
                if (!typeNames.isEmpty()) {
                    // The business-type wheel keeps only the name. Save sends that text as bizTag,
                    // and no ID is stored for it.
                    new BottomWheelView(this, "业务类型", tvCheckOrderBusinessType, typeNames);
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
