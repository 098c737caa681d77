/*
 * Shows a returning customer's vehicle record that was found by a plate, driving-licence or VIN
 * scan, and lets the user rescan, view the car's details or open a new order for that car. The
 * record arrives as the "data" extra and initView renders it. A rescan launches a scanner whose
 * result comes back through onActivityResult into setOldCustomerData, which queries the server. If
 * a customer matches, the record is replaced and redrawn; if none matches, the screen forwards to
 * a result page or the add-car page and closes. The field data is the record that every button
 * acts on, and type decides which scanner a rescan opens.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.MineDataBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.adapter.PopupAdapter;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddCarActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GridSpacingItemDecoration;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SupportPopupWindow;
import com.telnero.activity.VinRecogActivity;
import com.telnero.activity.VinScanActivity;
import com.telnero.plate.activity.PlateScanActivity;
import com.telnero.vehicle.activity.VehicleRecogActivity;
import com.telnero.vehicle.activity.VehicleScanActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the BaseActivity hooks getExtras, initData and setListener; the views below are bound
 * by ButterKnife in onCreate.
 */
public class ScanResultOldCustomerActivity extends BaseActivity {

    @BindView(R.id.title_scan_result)
    MyTitleBar titleBar;
    @BindView(R.id.tv_old_customer_car_number)
    TextView tvOldCustomerCarNumber;
    @BindView(R.id.tv_old_customer_name)
    TextView tvOldCustomerName;
    @BindView(R.id.tv_old_customer_phone)
    TextView tvOldCustomerPhone;
    @BindView(R.id.tv_old_customer_rank)
    TextView tvOldCustomerRank;
    @BindView(R.id.tv_old_customer_last_in_time)
    TextView tvOldCustomerLastInTime;
    @BindView(R.id.tv_old_customer_last_consume)
    TextView tvOldCustomerLastConsume;
    @BindView(R.id.tv_old_customer_next_maintain)
    TextView tvOldCustomerNextMaintain;
    @BindView(R.id.tv_old_customer_next_insurance)
    TextView tvOldCustomerNextInsurance;
    @BindView(R.id.tv_old_customer_annual_review)
    TextView tvOldCustomerAnnualReview;
    @BindView(R.id.layout_old_customer_add)
    LinearLayout layoutOldCustomerAdd;
    @BindView(R.id.layout_old_customer_details)
    LinearLayout layoutOldCustomerDetails;
    @BindView(R.id.layout_old_customer_rescan)
    LinearLayout layoutOldCustomerRescan;

    /**
     * One Intent field is shared by every navigation in this class, but each path assigns a fresh
     * Intent before adding extras, so extras from an earlier navigation never carry into a later
     * one.
     */
    private Intent intent;
    /**
     * Set from the launch extra and replaced after a successful lookup. initView and the add
     * button read it without a check, so the launching screen must pass a "data" extra.
     */
    private OperateRepairOrderCarListBean data;           //老客户OCR扫描返回数据
    /**
     * Rebuilt on each lookup and holding exactly one key, either "vin" or "plateNumber".
     */
    private Map<String, Object> map;            //老客户OCR扫描传参集合
    /**
     * A new observer is created per lookup, capturing that call's isImport, isScan, type and
     * number for use in onSuccess.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;

    /**
     * Scan kind from the "type" extra: 0 plate, 1 driving licence, 2 VIN, matching the request
     * codes handled in onActivityResult. Only the rescan button reads this field;
     * setOldCustomerData takes its own type parameter, which hides this one inside that method.
     */
    private int type = 0;   //接受类型使用

    /**
     * Kept so that building a new menu can dismiss the old one, and so the item and close handlers
     * can dismiss the current one.
     */
    private SupportPopupWindow mPopupWindow;

    private String mNumber = "";
    /**
     * Image saved by the latest scan. It is forwarded to the result pages and deleted in
     * onDestroy. Each scan result overwrites it, so only the most recent path is held.
     */
    private String mImagePath = "";
    /**
     * Licence OCR result from the most recent licence scan, or null before any. It is forwarded as
     * the "data" extra when a licence lookup finds no customer.
     */
    private CardScanResultBean mResultBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_scan_result_old_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The extra must be a Serializable of exactly this bean type, otherwise the cast throws
        // ClassCastException.
        data = (OperateRepairOrderCarListBean) intent.getSerializableExtra("data");
        // A missing "type" extra gives 0, so a rescan then uses the plate scanner.
        type = intent.getIntExtra("type", 0);

    }

    @Override
    protected void initData() {

        // All rendering lives in initView, so a successful re-lookup can redraw the same fields by
        // calling it again.
        initView();

    }

    /**
     * 初始化页面数据
     */
    private void initView() {
        tvOldCustomerCarNumber.setText(data.getPlateNumber());
        tvOldCustomerName.setText(data.getCustomerName());
        tvOldCustomerPhone.setText(data.getMobilePhone());
        tvOldCustomerRank.setText(data.getLevelName());
        // Date fields show only their first ten characters and show blank when empty. A non-empty
        // value shorter than ten characters would make substring throw, so the server strings must
        // be at least that long.
        tvOldCustomerLastInTime.setText(StringUtils.isEmpty(data.getLastTime()) ? "" : data.getLastTime().substring(0, 10));
        // The last checkout amount is shown after a "¥ " prefix; for example, 120 is shown as "¥
        // 120".
        tvOldCustomerLastConsume.setText("¥ " + data.getCheckoutMoneyLast());
        String date = StringUtils.isEmpty(data.getNextCareDate()) ? "" : data.getNextCareDate().substring(0, 10);
        // Mileage gets a " | " separator only when a date follows it, so the two parts never leave
        // a dangling separator.
        String mile = "";
        if (!StringUtils.isEmpty(date)) {
            if (!StringUtils.isEmpty(data.getNextCareMilage())) {
                mile = data.getNextCareMilage() + " km | ";
            }
        } else {
            if (!StringUtils.isEmpty(data.getNextCareMilage())) {
                mile = data.getNextCareMilage() + " km";
            }
        }
        // Examples: mileage 5000 with a date gives "5000 km | " followed by the date; 5000 without
        // a date gives "5000 km"; a date alone shows just the date; both empty show blank.
        tvOldCustomerNextMaintain.setText(mile + date);
        tvOldCustomerNextInsurance.setText(StringUtils.isEmpty(data.getInsuranceExpireDate()) ? "" : data.getInsuranceExpireDate().substring(0, 10));
        tvOldCustomerAnnualReview.setText(!StringUtils.isEmpty(data.getNextAuditDate()) ? data.getNextAuditDate().substring(0, 10) : "");

    }

    /**
     * Looks up a customer by a scanned number: a plate or licence plate for types 0 and 1, a VIN
     * for type 2. isImport comes from the scanner's "import" extra and decides what happens when
     * nothing matches. Every caller in this class passes isScan as true.
     */
    private void setOldCustomerData(final boolean isImport, final boolean isScan, final int type, String number) {
        map = new HashMap<>();
        // A VIN is sent under "vin"; plate and licence lookups both send "plateNumber". When the
        // number is empty after StringUtils.getNullOrString, the fixed value "鲁:" is sent instead.
        if (type == 2) {
            map.put("vin", number);
        } else {
            map.put("plateNumber", StringUtils.isEmpty(StringUtils.getNullOrString(number)) ? "鲁:" : number);
        }

        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean oldCustomerBean) {
                // A non-null ID means the server found a customer. The response is copied field by
                // field into the list-bean type that initView and the order pages read; the
                // response ID becomes CustomerID and UserName becomes Name.
                if (oldCustomerBean.getID() != null) {
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setBrandLogo(oldCustomerBean.getBrandLogo());
                    bean.setCardCode(oldCustomerBean.getCardCode());
                    bean.setNLevelID(oldCustomerBean.getNLevelID());
                    bean.setCarID(oldCustomerBean.getCarId());
                    bean.setCardID(oldCustomerBean.getCardID());
                    bean.setCarModel(oldCustomerBean.getCarModel());
                    bean.setCarTypeID(oldCustomerBean.getCarTypeID());
                    bean.setCommercialInsuranceDate(oldCustomerBean.getCommercialInsuranceDate());
                    bean.setCompulsoryInsuranceDate(oldCustomerBean.getCompulsoryInsuranceDate());
                    bean.setCustomerID(oldCustomerBean.getID());
                    bean.setCustomerName(oldCustomerBean.getCustomerName());
                    bean.setInsuranceCompanyID(oldCustomerBean.getInsuranceCompanyID());
                    bean.setInsuranceCompanyName(oldCustomerBean.getInsuranceCompany());
                    bean.setVIN(oldCustomerBean.getVIN());
                    bean.setInsuranceExpireDate(oldCustomerBean.getInsuranceExpireDate());
                    bean.setNextCareDate(oldCustomerBean.getNextCareDate());
                    bean.setLevelID(oldCustomerBean.getLevelID());
                    bean.setLevelName(oldCustomerBean.getLevelName());
                    bean.setMobilePhone(oldCustomerBean.getMobilePhone());
                    bean.setPlateNumber(oldCustomerBean.getPlateNumber());
                    bean.setName(oldCustomerBean.getUserName());
                    bean.setLastTime(oldCustomerBean.getLastTime());
                    bean.setCheckoutMoneyLast(oldCustomerBean.getCheckoutMoneyLast());
                    bean.setNextCareMilage(oldCustomerBean.getNextCareMilage());
                    bean.setNextAuditDate(oldCustomerBean.getNextAuditDate());
                    bean.setMilage(oldCustomerBean.getMilage());
                    bean.setManagerID(oldCustomerBean.getManagerID());
                    bean.setSongCarRen(oldCustomerBean.getSongCarRen());
                    bean.setSongCarRenPhone(oldCustomerBean.getSongCarRenPhone());
                    bean.setShopID(oldCustomerBean.getShopID());

                    // data is replaced even when isScan is false, but the screen is redrawn only
                    // for scans. Both import branches below do the same thing.
                    data = bean;
                    if (isScan) {
                        if (isImport) {
                            data = bean;
                            initView();
                        } else {
                            data = bean;
                            initView();
                        }
                    }

                } else { //没有车辆信息
                    // No customer matched. What happens next depends on isImport, and nothing
                    // happens at all when isScan is false.
                    if (isScan) {   //扫描
                        if (isImport) {

                            // Forwards the raw scan to the result page for its kind: plate to
                            // CarNumberScanResultActivity, licence to CardScanResultActivity
                            // together with mResultBean, VIN to VINScanResultActivity. Each case
                            // finishes the running scanner activity and this screen. Any other
                            // type value starts nothing and leaves this screen open.
                            switch (type) {
                                case 0:
                                    intent = new Intent(ScanResultOldCustomerActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(PlateScanActivity.class);
                                    finish();
                                    break;
                                case 1:
                                    intent = new Intent(ScanResultOldCustomerActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(VehicleScanActivity.class);
                                    finish();
                                    break;
                                case 2:
                                    intent = new Intent(ScanResultOldCustomerActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(VinScanActivity.class);
                                    finish();
                                    break;
                            }

                        } else {
                            // Adding a car needs operate permission B002. Without it, a toast
                            // shows and the user stays on this screen.
                            if(!CheckPermission.getOperatePermission("B002")) {
                                CommonUtils.showShort(context,"权限不足");
                                return;
                            }
                            // The add-car page is prefilled according to the scan kind: the plate
                            // as "carNumber", the licence result as "data", or the VIN as "vin".
                            // The matching scanner activity is finished before the page starts,
                            // and this screen then closes.
                            intent = new Intent(ScanResultOldCustomerActivity.this, MaintenanceAddCarActivity.class);
                            switch (type) {
                                case 0:
                                    intent.putExtra("carNumber", number);
                                    ActivityUtils.finishActivity(PlateScanActivity.class);
                                    break;
                                case 1:
                                    intent.putExtra("data", mResultBean);
                                    ActivityUtils.finishActivity(VehicleScanActivity.class);
                                    break;
                                case 2:
                                    intent.putExtra("vin", number);
                                    ActivityUtils.finishActivity(VinScanActivity.class);
                                    break;
                            }
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        };

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onSuccess can update views and start activities directly.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);

    }

    /**
     * Builds and shows a full-screen grid of the order types the current account may open. Tapping
     * one opens that order page for the car held in data.
     */
    private void setBottomPopup() {
        // The previous popup is dismissed first so that repeated taps do not stack windows.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        View layoutParent = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer, null);
        mPopupWindow = new SupportPopupWindow(layoutParent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View bgView = layoutParent.findViewById(R.id.view_popup_bg);
        //动态菜单
        List<MineDataBean> dataBeans = new ArrayList<>();
        // Each entry is added only when its permission code is granted; with none granted, the
        // grid is empty. The title doubles as the key the item click handler switches on, so a
        // title changed here must also be changed in the matching case.
        if (CheckPermission.getOperatePermission("A029")) {
            dataBeans.add(new MineDataBean("popup_icon_1", "洗车开单", "0", "0"));
        }
        if (CheckPermission.getOperatePermission("A002")) {
            dataBeans.add(new MineDataBean("popup_icon_2", "维修开单", "0", "1"));
        }
        if (CheckPermission.getOperatePermission("A019")) {
            dataBeans.add(new MineDataBean("popup_icon_3", "销售开单", "0", "2"));
        }
        if (CheckPermission.getOperatePermission("K001")) {
            dataBeans.add(new MineDataBean("popup_icon_4", "检测开单", "0", "3"));
        }
        if (CheckPermission.getOperatePermission("O002")) {
            dataBeans.add(new MineDataBean("popup_icon_5", "保险销售开单", "0", "4"));
        }
        if (CheckPermission.getOperatePermission("A063")) {
            dataBeans.add(new MineDataBean("popup_icon_baojia", "报价开单", "0", "5"));
        }
        if (CheckPermission.getOperatePermission("D059")) {
            dataBeans.add(new MineDataBean("popup_icon_baojia", "寄存开单", "0", "6"));
        }

        PopupAdapter popupAdapter = new PopupAdapter(R.layout.item_section_content, dataBeans);

        RecyclerView recyclerView = layoutParent.findViewById(R.id.recycler_popup);
        // Four columns with 16 dp spacing between items.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(16), false));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(popupAdapter);

        ImageView cancel = layoutParent.findViewById(R.id.img_popup_cancel);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAsDropDown(layoutParent);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoDoubleClickUtils.isDoubleClick, keyed by view id, makes a quick repeated tap
                // do nothing.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();

            }
        });

        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineDataBean listBean = (MineDataBean) adapter.getItem(position);

                // Without a record, an error dialog shows and the menu stays open.
                if (data == null) {
                    showTextDialog("数据异常");
                    return;
                }

                // Every order page receives the car ID as "id" and the whole record as "bean", and
                // the quotation page also gets "customerId". The popup is dismissed after the page
                // starts, so returning shows this screen without the menu.
                switch (listBean.getTitle()) {
                    case "洗车开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, OperateWashCarAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "维修开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, OperateRepairAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "维保开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, MaintenanceAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "销售开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, OperateSaleAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "保险销售开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, OperateInsuranceAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "报价开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, OperateQuotationAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        intent.putExtra("customerId", data.getCustomerID());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "检测开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, OperateCheckOrderAddActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "寄存开单":
                        intent = new Intent(ScanResultOldCustomerActivity.this, DepositSlipAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void setListener() {
        //标题栏左按钮点击事件回调
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutOldCustomerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Before the menu opens, CommonUtils.customerRoleType checks the current account
                // against the car's shop ID and shows the given message when the check fails, so
                // data must be set by this point.
                if (!CommonUtils.customerRoleType(ScanResultOldCustomerActivity.this,data.getShopID(),"当前账号无权限使用当前选中车辆，请联系管理员")) {
                    return;
                }
                setBottomPopup();
            }
        });
        layoutOldCustomerRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The rescan button reopens the scanner for the same kind as the original scan;
                // every branch first requests camera permission.
                switch (type) {
                    case 0:
                        // Plate rescans go through CommonUtils.plateDialog; onActivityResult
                        // handles plate results under request code 0.
                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                            @Override
                            public void onClick() {
                                CommonUtils.plateDialog(ScanResultOldCustomerActivity.this,ScanResultOldCustomerActivity.this);

                            }
                        });

                        break;
                    case 1:
                        // Licence rescans offer live scanning (position 0) or recognition from a
                        // gallery image (position 1). Both pass type "operate" and use request
                        // code 1, so onActivityResult handles them alike.
                        final ArrayList<String> lists = new ArrayList<>();
                        lists.add("扫描识别");
                        lists.add("相册识别");
                        final MyBottomPopup myBottomPopup = new MyBottomPopup(ScanResultOldCustomerActivity.this, lists);
                        myBottomPopup.showPopWindow();
                        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                switch (position) {
                                    case 0:
                                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                                            @Override
                                            public void onClick() {
                                                intent = new Intent(ScanResultOldCustomerActivity.this, VehicleScanActivity.class);
                                                intent.putExtra("type", "operate");
                                                startActivityForResult(intent, 1);

                                            }
                                        });

                                        break;
                                    case 1:
                                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                                            @Override
                                            public void onClick() {
                                                intent = new Intent(ScanResultOldCustomerActivity.this, VehicleRecogActivity.class);
                                                intent.putExtra("type", "operate");
                                                startActivityForResult(intent, 1);

                                            }
                                        });
                                        break;
                                }
                                // The choice sheet closes right after a tap, while the permission
                                // request and the launch continue on their own.
                                myBottomPopup.dismissPop();
                            }
                        });
                        break;
                    case 2:
                        // VIN rescans mirror the licence flow with the VIN scanner or recogniser
                        // and request code 2.
                        final ArrayList<String> lists_vin = new ArrayList<>();
                        lists_vin.add("扫描识别");
                        lists_vin.add("相册识别");
                        final MyBottomPopup myBottomPopup_vin = new MyBottomPopup(ScanResultOldCustomerActivity.this, lists_vin);
                        myBottomPopup_vin.showPopWindow();
                        myBottomPopup_vin.setLvClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                                            @Override
                                            public void onClick() {
                                                intent = new Intent(ScanResultOldCustomerActivity.this, VinScanActivity.class);
                                                intent.putExtra("type", "operate");
                                                startActivityForResult(intent, 2);

                                            }
                                        });

                                        break;
                                    case 1:
                                        new PermissionsMangerUtils(ScanResultOldCustomerActivity.this, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                                            @Override
                                            public void onClick() {
                                                intent = new Intent(ScanResultOldCustomerActivity.this, VinRecogActivity.class);
                                                intent.putExtra("type", "operate");
                                                startActivityForResult(intent, 2);

                                            }
                                        });
                                        break;
                                }
                                myBottomPopup_vin.dismissPop();
                            }
                        });
                        break;

                }
            }
        });
        layoutOldCustomerDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The details page needs a record and operate permission B001, and it is opened by
                // car ID only.
                if(data==null){
                    showTextDialog("数据异常,请返回重试");
                }else{
                    if(!CheckPermission.getOperatePermission("B001")){
                        CommonUtils.showShort(context,"权限不足");
                        return;
                    }
                    intent = new Intent(ScanResultOldCustomerActivity.this, OperateCarDetailsActivity.class);
                    intent.putExtra("id", data.getCarID());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 扫描结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In this method, data is the returned Intent and hides the record field of the same name.
        // Only resultCode 666 is handled; any other result, including a cancelled scan, leaves the
        // screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            switch (requestCode) {
                case 0:
                    //车牌返回
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 0, result);
                    }
                    break;
                case 1:
                    //行驶证返回
                    mResultBean = CommonUtils.licenseInfo(data);
                    if (mResultBean == null) {
                        return;
                    }
                    mImagePath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);

                    setOldCustomerData(data.getBooleanExtra("import", true), true, 1, mResultBean.getCarNumber());
                    break;
                case 2:
                    //VIN码返回
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 2, result);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The latest scan image is deleted when the screen closes, and
        // CommonUtils.updateFileFromDatabase is then called with the same path. Images from
        // earlier scans on this screen are no longer referenced here.
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.deleteFile(mImagePath);
            CommonUtils.updateFileFromDatabase(this,mImagePath);
        }

    }

}
