/*
 * Lets the user pick a vehicle, then opens the order or car screen that fits the launch type. A
 * plate can be typed on a popup plate keyboard or in a free-text box, taken from a plate, license
 * or VIN scan, or chosen from a car list. The plate or VIN goes to an existing-customer lookup in
 * setOldCustomerData. That lookup's answer, the scan flag and mType decide which screen opens. A
 * retail-customer lookup at start can add shortcut icons that skip the search. The fields hold the
 * state that these callbacks pass between each other, such as the last plate, the scan image path
 * and the retail car and customer ids.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCustomerActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.activitys.operate.scan.CarNumberScanResultActivity;
import com.calrovex.dms.activitys.operate.scan.CardScanResultActivity;
import com.calrovex.dms.activitys.operate.scan.VINScanResultActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.maintenance.RetailBean;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.LimitInputTextWatcher;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyTitleBar;
import com.telnero.VL.VLCardOcrApi;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every navigation goes through startActivity, and no result is read back except the scan results
 * handled in onActivityResult.
 */
public class OperateSelectCarActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_change_scan)
    ImageView imgChangeScan;
    @BindView(R.id.img_change_car_list)
    ImageView imgChangeCarList;
    @BindView(R.id.input)
    InputView mInputView;
    @BindView(R.id.layout_car_number)
    LinearLayout layoutCarNumber;
    @BindView(R.id.edt_car_number)
    EditText edtCarNumber;
    @BindView(R.id.bt_change_car)
    Button btChangeCar;
    @BindView(R.id.bt_change_ok)
    Button btChangeOk;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_Quotation)
    LinearLayout layoutQuotation;
    @BindView(R.id.img_quotation)
    ImageView imgQuotation;
    @BindView(R.id.img_retail)
    ImageView imgRetail;
    @BindView(R.id.img_add_customer)
    ImageView imgAddCustomer;
    @BindView(R.id.view_retail)
    View viewRetail;
    @BindView(R.id.view_add_customer)
    View viewAddCustomer;
    /**
     * Besides the listed values, 3, 8, 9 and 10 each get their own branch in setOldCustomerData,
     * and 9 also drives the quotation shortcut.
     */
    private int mType = 0;//0洗车接单 1维修接单  2销售开单  5维修预约 7保险开单
    private PopupKeyboard mPopupKeyboard;
    /**
     * One shared field reused by every navigation path; each path assigns a fresh Intent to it
     * before calling startActivity.
     */
    private Intent intent;
    /**
     * Replaced with a new observer on each lookup, so only the latest one is kept here.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Request parameters for the customer lookup, rebuilt from empty on each call so a VIN key and
     * a plate key never sit side by side.
     */
    private Map<String, Object> map;
    /**
     * Last complete plate from the keyboard or the text box; it stays empty until input is
     * complete, and it is what the OK button sends.
     */
    private String mNumber = "";
    /**
     * Image path from the latest scan result; it is only forwarded to the scan-result screens when
     * no customer is found.
     */
    private String mImagePath = "";
    /**
     * Filled by getRetailCustomer; the retail and quotation shortcuts read it and get an empty
     * string if that lookup found no car.
     */
    private String carId = "";
    private String customerId = "";
    /**
     * License OCR result from request code 1; it is forwarded as "data" when the scan type is 1.
     */
    private CardScanResultBean mResultBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so any hook the superclass
        // calls already sees bound views.
        setContentView(R.layout.activity_operate_select_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once in onCreate, so returning from another screen
        // repeats it.
        CommonUtils.initLicenseFile(context);
    }

    @Override
    protected void getExtras() {

        intent = getIntent();
        // A missing extra falls back to 0, the wash-car flow.
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // Limits what can be typed into the free-text plate box; the box is the fallback input
        // used after the keyboard's custom key is pressed.
        edtCarNumber.setFilters(new InputFilter[]{new LimitInputTextWatcher()});
        // Pre-fills the plate input with the shop's first plate prefix from the server.
        queryShopPlateNumber();
        // Kept disabled until the plate keyboard reports a complete plate or the text box holds
        // more than six characters.
        btChangeOk.setEnabled(false);

        // Only types 0, 2 and 9 have shortcuts in the bottom bar, so the other types skip this
        // request.
        if (mType == 0 || mType == 2 || mType == 9) {
            getRetailCustomer();
        }
    }

    /**
     * Asks the server for the shop's retail customer and uses the answer to show the bottom bar
     * and choose which shortcut icons appear. It also stores the car and customer ids that the
     * shortcut click handlers send on.
     */
    private void getRetailCustomer() {

        map = new HashMap<>();
        BaseObserver<RetailBean> callBack = new BaseObserver<RetailBean>(this, true) {
            @Override
            public void onSuccess(RetailBean bean) {
                // A non-empty car id means a retail car exists. The bar is shown and the ids are
                // kept even when the icon rules below hide every icon.
                if (bean != null && !StringUtils.isEmpty(bean.getCarID())) {
                    layoutBottom.setVisibility(View.VISIBLE);
                    carId = bean.getCarID();
                    customerId = bean.getCustomerID();

                    // With type 9 only the quotation row is touched; the retail and add-customer
                    // icons keep their layout visibility.
                    if (mType == 9){//报价单

                        if(!StringUtils.isEmpty(carId)){
                            layoutQuotation.setVisibility(View.VISIBLE);
                            imgQuotation.setVisibility(View.VISIBLE);
                        }else {
                            layoutQuotation.setVisibility(View.GONE);
                            imgQuotation.setVisibility(View.GONE);
                        }
                    }else {
                        // Example: shop type "1", mType 2 and permission B002 granted show both
                        // icons with their separators hidden. Any other combination shows only the
                        // retail icon with its separator.
                        if (ShareUtils.getShopType().equals("1") && mType == 2 && CheckPermission.getOperatePermission("B002")){
                            imgAddCustomer.setVisibility(View.VISIBLE);
                            imgRetail.setVisibility(View.VISIBLE);
                            viewRetail.setVisibility(View.GONE);
                            viewAddCustomer.setVisibility(View.GONE);
                        }else {
                            imgRetail.setVisibility(View.VISIBLE);
                            viewRetail.setVisibility(View.VISIBLE);
                            imgAddCustomer.setVisibility(View.GONE);
                            viewAddCustomer.setVisibility(View.GONE);
                        }

                    }

                } else {

                    // With no retail car, the bar is only shown for sales in shop type "1" with
                    // permission B002, and then only the add-customer icon. Otherwise the bar
                    // keeps whatever visibility the layout gave it.
                    if (ShareUtils.getShopType().equals("1") && mType == 2 && CheckPermission.getOperatePermission("B002")){
                        layoutBottom.setVisibility(View.VISIBLE);
                        imgAddCustomer.setVisibility(View.VISIBLE);
                        viewAddCustomer.setVisibility(View.VISIBLE);
                        imgRetail.setVisibility(View.GONE);
                        viewRetail.setVisibility(View.GONE);
                    }

                }
                // Each icon's word shows and hides with it.
                findViewById(R.id.reception_txt_retail).setVisibility(imgRetail.getVisibility());
                findViewById(R.id.reception_txt_add_customer).setVisibility(imgAddCustomer.getVisibility());
            }
        };
        // The request runs on the IO scheduler and the callback on the main thread, so onSuccess
        // can change views directly.
        RetrofitUtil.getInstance().getApiService().getRetailCustomer()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Loads the shop's plate prefixes and writes the first one into the plate input so the user
     * does not type it.
     */
    private void queryShopPlateNumber() {

        BaseObserver<ArrayList<String>> callBack = new BaseObserver<ArrayList<String>>(this, true) {
            @Override
            public void onSuccess(ArrayList<String> list) {

                // A null or empty list leaves the input untouched.
                if (list != null) {
                    if (list.size() > 0) {
                        mInputView.updateNumber(list.get(0));
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopPlateNumber()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Looks up an existing customer and routes on the answer. aBoolean is the scan result's
     * "import" flag, isScan says the content came from a scanner, type is 0 for plate, 1 for
     * license and 2 for VIN, and content is the plate or VIN.
     */
    private void setOldCustomerData(boolean aBoolean, boolean isScan, int type, String content) {

        map = new HashMap<>();

        // Only VIN scans query by "vin"; plate entry, plate scans and license scans query by
        // "plateNumber", since the license path passes the car number it read.
        if (type == 2) {
            map.put("vin", content);
        } else {
            map.put("plateNumber", content);
        }

        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {

                // A non-null customer ID means the vehicle already has an owner; a null ID sends
                // the user to the car screens instead.
                if (bean.getID() != null) {

                    OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();

                    // The shop-role check runs before anything is copied; a false result returns
                    // with no screen opened.
                    if (!CommonUtils.customerRoleType(OperateSelectCarActivity.this, bean.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
                        return;
                    }

                    // Converts the lookup bean into the list bean the order screens expect. Note
                    // that the customer ID comes from getID and the name from getUserName.
                    mBean.setBrandLogo(bean.getBrandLogo());
                    mBean.setCardCode(bean.getCardCode());
                    mBean.setCarID(bean.getCarId());
                    mBean.setNLevelID(bean.getNLevelID());
                    mBean.setCardID(bean.getCardID());
                    mBean.setCarModel(bean.getCarModel());
                    mBean.setCarTypeID(bean.getCarTypeID());
                    mBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    mBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    mBean.setCustomerID(bean.getID());
                    mBean.setCustomerName(bean.getCustomerName());
                    mBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    mBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    mBean.setVIN(bean.getVIN());
                    mBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    mBean.setNextCareDate(bean.getNextCareDate());
                    mBean.setLevelID(bean.getLevelID());
                    mBean.setLevelName(bean.getLevelName());
                    mBean.setMobilePhone(bean.getMobilePhone());
                    mBean.setPlateNumber(bean.getPlateNumber());
                    mBean.setName(bean.getUserName());
                    mBean.setLastTime(bean.getLastTime());
                    mBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    mBean.setNextCareMilage(bean.getNextCareMilage());
                    mBean.setNextAuditDate(bean.getNextAuditDate());
                    mBean.setMilage(bean.getMilage());
                    mBean.setManagerID(bean.getManagerID());
                    mBean.setSongCarRen(bean.getSongCarRen());
                    mBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    mBean.setShopID(bean.getShopID());
                    mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                    mBean.setWxOpenID(bean.getWxOpenID());
                    mBean.setWxNickName(bean.getWxNickName());


                    // Any scan that finds an owner opens the old-customer scan result screen with
                    // the scan type, whatever the import flag says.
                    if (isScan) {
                        if (aBoolean) {
                            intent = new Intent(OperateSelectCarActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                            intent.putExtra("data", mBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            intent = new Intent(OperateSelectCarActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                            intent.putExtra("data", mBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    } else {
                        // For manual entry, each mType first checks its own permission code. If it
                        // is missing, a toast shows and nothing opens. Types 5 and 8 both open the
                        // reservation screen under the same code.
                        if (mType == 0) {

                            if (!CheckPermission.getOperatePermission("A029")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(OperateSelectCarActivity.this, OperateWashCarAddOrderActivity.class);
                        } else if (mType == 1) {

                            if (!CheckPermission.getOperatePermission("A002")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(OperateSelectCarActivity.this, OperateRepairAddOrderActivity.class);
                        } else if (mType == 2) {

                            if (!CheckPermission.getOperatePermission("A019")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(OperateSelectCarActivity.this, OperateSaleAddOrderActivity.class);
                        } else if (mType == 3) {

                            if (!CheckPermission.getOperatePermission("K001")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(OperateSelectCarActivity.this, OperateCheckOrderAddActivity.class);
                        } else if (mType == 7) {
                            if (!CheckPermission.getOperatePermission("O002")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateInsuranceAddOrderActivity.class);
                        } else if (mType == 8) {

                            if (!CheckPermission.getOperatePermission("L001")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(OperateSelectCarActivity.this, OperateReservationAddOrderActivity.class);
                        } else if (mType == 9) {
                            if (!CheckPermission.getOperatePermission("A063")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateQuotationAddOrderActivity.class);
                        }else if (mType == 5) {

                            if (!CheckPermission.getOperatePermission("L001")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(OperateSelectCarActivity.this, OperateReservationAddOrderActivity.class);
                        } else if (mType == 10) {

                            if (!CheckPermission.getOperatePermission("D059")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(OperateSelectCarActivity.this, DepositSlipAddOrderActivity.class);
                        }

                        if (intent != null) {

                            // The chosen order screen gets the car id and the full bean, so it can
                            // start without another lookup.
                            intent.putExtra("id", bean.getCarId());
                            intent.putExtra("bean", mBean);
                            startActivity(intent);
                        }

                    }
                } else {
                    // No owner was found. A scan with the import flag set opens the result screen
                    // for that scan type, and the license scan also passes the OCR bean.
                    if (isScan) {
                        if (aBoolean) {
                            switch (type) {
                                case 0:
                                    intent = new Intent(OperateSelectCarActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", content);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(OperateSelectCarActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", content);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2:

                                    intent = new Intent(OperateSelectCarActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", content);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);

                                    break;
                            }
                        } else {

                            // Without the import flag, opening a car screen needs permission B002.
                            if (!CheckPermission.getOperatePermission("B002")) {
                                Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }


                            // A car id without a customer means the car is on file but has no
                            // owner. It opens in the update screen with the flags set for
                            // completing it. Example: a VIN scan of such a car opens that screen
                            // with "vin" and "id".
                            if (bean.getCarId() != null) {

                                intent = new Intent(OperateSelectCarActivity.this, OperateUpdateCarActivity.class);
                                switch (type) {
                                    case 0:
                                        intent.putExtra("carNumber", content);
                                        break;
                                    case 1:
                                        intent.putExtra("data", mResultBean);
                                        break;
                                    case 2:
                                        intent.putExtra("vin", content);
                                        break;
                                }
                                intent.putExtra("id", bean.getCarId());
                                intent.putExtra("isShowCustomer", true);
                                intent.putExtra("perfect", true);
                                intent.putExtra("isCarOwners", true);
                                intent.putExtra("mType", mType);
                                startActivity(intent);
                            } else {

                                // No car exists, so the add-car screen opens, pre-filled with the
                                // plate, the license OCR bean or the VIN, depending on the scan
                                // type.
                                intent = new Intent(OperateSelectCarActivity.this, OperateAddCarActivity.class);
                                switch (type) {
                                    case 0:
                                        intent.putExtra("carNumber", content);
                                        break;
                                    case 1:
                                        intent.putExtra("data", mResultBean);
                                        break;
                                    case 2:
                                        intent.putExtra("vin", content);
                                        break;
                                }
                                intent.putExtra("type", mType);
                                startActivity(intent);
                            }
                        }

                    } else {

                        // Manual entry follows the same rule, but only the add-car screen gets the
                        // typed plate; the update screen is found by id alone.
                        if (!CheckPermission.getOperatePermission("B002")) {
                            Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }


                        if (bean.getCarId() != null) {

                            intent = new Intent(OperateSelectCarActivity.this, OperateUpdateCarActivity.class);
                            intent.putExtra("id", bean.getCarId());
                            intent.putExtra("isShowCustomer", true);
                            intent.putExtra("perfect", true);
                            intent.putExtra("isCarOwners", true);
                            intent.putExtra("mType", mType);
                            startActivity(intent);
                        } else {

                            intent = new Intent(OperateSelectCarActivity.this, OperateAddCarActivity.class);
                            intent.putExtra("carNumber", content);
                            intent.putExtra("type", mType);
                            startActivity(intent);
                        }
                    }
                }
            }
        };
        // The same scheduler pattern as the other requests, so every routing above runs on the
        // main thread.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title bar's back area closes this screen without a result.
                finish();
            }
        });

        // The popup plate keyboard is bound to the InputView, with its OK key left visible.
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);

        // Ties btChangeCar to the keyboard's plate-type lock. The label always names the other
        // mode, "ordinary vehicle" or "new-energy vehicle", so a tap shows where it will switch
        // to.
        mPopupKeyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
            @Override
            public void onNumberTypeChanged(final boolean numberType) {
                super.onNumberTypeChanged(numberType);

                if (numberType) {
                    btChangeCar.setText("普通车辆");
                } else {
                    btChangeCar.setText("新能源车辆");
                }
            }
        });

        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {

                // Each change disables OK first and re-enables it only for a complete plate.
                // mNumber is only overwritten on completion, so after a partial edit it may still
                // hold the last complete plate while OK is disabled.
                btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                btChangeOk.setEnabled(false);
                if (isCompleted) {

                    btChangeOk.setEnabled(true);
                    mNumber = number;
                    btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {

                Log.e("onCompleted: ", number);
                // The popup closes once a plate is completed, and the enabled OK button takes
                // over.
                mPopupKeyboard.dismiss(OperateSelectCarActivity.this);
            }

            @Override
            public void onCustomize() {
                // 自定义确定按键被点击

                mPopupKeyboard.dismiss(OperateSelectCarActivity.this);
                // Swaps the plate input for the free-text box and asks for the soft keyboard, for
                // plates the popup keyboard cannot express.
                layoutCarNumber.setVisibility(View.GONE);
                edtCarNumber.setVisibility(View.VISIBLE);
                edtCarNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edtCarNumber, InputMethodManager.SHOW_IMPLICIT);
                }

            }
        });

        edtCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only reacts while the text box is shown, so these text changes cannot override
                // the keyboard path. Example: seven characters enable OK, six disable it. mNumber
                // is not cleared when OK is disabled.
                if (edtCarNumber.getVisibility() == View.VISIBLE) {
                    if (s.toString().length() > 6) {
                        btChangeOk.setEnabled(true);
                        mNumber = s.toString();
                        btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                    } else {
                        btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                        btChangeOk.setEnabled(false);
                    }
                }
            }
        });
        // The keyboard opens at once, so entry can start with no extra tap.
        mPopupKeyboard.show(this);

        btChangeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores a repeated tap on the same view id, so a fast double tap cannot send two
                // lookups.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // A manual lookup: not a scan, so it is type 0 by plate, with the import flag
                // unused.
                setOldCustomerData(false, false, 0, mNumber);

            }
        });

        imgRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only wash-car (0) and sales (2) are handled; for any other type a tap on the
                // retail icon does nothing.
                switch (mType) {

                    case 0:
                        if (!CheckPermission.getOperatePermission("A029")) {
                            Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        intent = new Intent(OperateSelectCarActivity.this, OperateWashCarAddOrderActivity.class);
                        intent.putExtra("type", mType);
                        intent.putExtra("id", carId);
                        startActivity(intent);
                        break;
                    case 2:
                        if (!CheckPermission.getOperatePermission("A019")) {
                            Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        intent = new Intent(OperateSelectCarActivity.this, OperateSaleAddOrderActivity.class);
                        intent.putExtra("type", mType);
                        intent.putExtra("id", carId);
                        startActivity(intent);
                        break;
                }
            }
        });

        imgQuotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CheckPermission.getOperatePermission("A063")) {
                    Toast.makeText(OperateSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The quotation screen gets both retail ids, so it opens for the shop's retail
                // customer without a search.
                intent = new Intent(OperateSelectCarActivity.this, OperateQuotationAddOrderActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("id", carId);
                startActivity(intent);
            }
        });

        imgAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the add-customer screen in sales mode; this handler checks no permission
                // itself.
                intent = new Intent(OperateSelectCarActivity.this, OperateAddCustomerActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("isSale", true);
                startActivity(intent);

            }
        });

        imgChangeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The order of these entries is the position mapping used in setMyBottomPopup: 0
                // is plate, 1 is license, 2 is VIN.
                List<String> mData = new ArrayList<>();
                mData.add("车牌号");
                mData.add("行驶证");
                mData.add("VIN");
                // The picker only opens through the callback, after the camera permission step.
                new PermissionsMangerUtils(OperateSelectCarActivity.this, "camera", () -> {
                    setMyBottomPopup(mData);
                });


            }
        });

        imgChangeCarList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                intent = new Intent(OperateSelectCarActivity.this, OperateSelectCarListActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the scan-type picker and starts the chosen scanner through CommonUtils with this
     * activity as host. The popup is closed after any choice.
     */
    private void setMyBottomPopup(List<String> mData) {
        MyBottomPopup puop = new MyBottomPopup(OperateSelectCarActivity.this, mData);
        puop.showPopWindow();
        puop.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {

                    case 0:
                        CommonUtils.plateDialog(OperateSelectCarActivity.this, OperateSelectCarActivity.this);
                        break;
                    case 1:
                        CommonUtils.vehicle(OperateSelectCarActivity.this, OperateSelectCarActivity.this);
                        break;
                    case 2:
                        CommonUtils.vinDialog(OperateSelectCarActivity.this, OperateSelectCarActivity.this, "operate");
                        break;
                }
                puop.dismissPop();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 666 is handled, and any other result is ignored. The "import" flag
        // defaults to true when the scanner leaves it out.
        switch (resultCode) {
            case 666:
                boolean aBoolean = data.getBooleanExtra("import", true);

                switch (requestCode) {
                    case 0:
                        // A plate scan with no "content" is dropped without a lookup.
                        if (data.getStringExtra("content") != null) {
                            String content = data.getStringExtra("content");
                            mImagePath = data.getStringExtra("image");
                            setOldCustomerData(aBoolean, true, 0, content);

                        }
                        break;
                    case 1:

                        // The license result is parsed into mResultBean first, because
                        // setOldCustomerData later forwards it. A null parse stops here.
                        mResultBean = CommonUtils.licenseInfo(data);

                        if (mResultBean == null)
                            return;

                        // The license image path comes from the OCR library's own key, not from
                        // "image" as in the other two scan types.
                        mImagePath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);
                        setOldCustomerData(aBoolean, true, 1, mResultBean.getCarNumber());

                        break;
                    case 2:
                        // A VIN scan without content is dropped; otherwise the lookup runs with
                        // "vin" as its key.
                        if (data.getStringExtra("content") != null) {
                            String content = data.getStringExtra("content");
                            mImagePath = data.getStringExtra("image");
                            setOldCustomerData(aBoolean, true, 2, content);
                        }
                        break;
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the OCR engine when this screen is destroyed. The keyboard is only dismissed if
        // setListener created it.
        VLCardOcrApi.releaseVLKernal();
        if (mPopupKeyboard != null)
            mPopupKeyboard.dismiss(this);
    }
}
