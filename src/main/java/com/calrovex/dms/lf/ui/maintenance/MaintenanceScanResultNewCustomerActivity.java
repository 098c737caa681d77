/*
 * Lets a user enter a licence plate through a popup plate keyboard, a free-text fallback field or
 * a camera scan, then looks up an existing customer for it. Every entry path ends in
 * setOldCustomerData, which posts a plate number or VIN to queryOperateOldCustomerBean on an IO
 * thread and handles the reply on the main thread. A found customer is copied into an
 * OperateRepairOrderCarListBean and handed to MaintenanceScanResultOldCustomerActivity, and this
 * screen closes. Otherwise the entered number is kept in carNumber, shown in the input view and
 * later forwarded by the create button to MaintenanceAddCarActivity. The image from the latest
 * scan result is deleted when the activity is destroyed.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SupportPopupWindow;
import com.telnero.plate.activity.PlateScanActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//新建客户
public class MaintenanceScanResultNewCustomerActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar          titleBar;
    @BindView(R.id.input_view)
    InputView           mInputView;
    @BindView(R.id.bt_change_car)
    Button              btChangeCar;
    @BindView(R.id.edt_car_number)
    EditText edt_car_number;
    @BindView(R.id.txt_create)
    TextView            txt_create;
    @BindView(R.id.iv_scan)
    ImageView           iv_scan;
    @BindView(R.id.bt_change_ok)
    Button              bt_change_ok;
    @BindView(R.id.layout_car_number)
    LinearLayout        layoutCarNumber;
    /**
     * Set to the copied customer record just before this screen is replaced by the old-customer
     * screen.
     */
    private OperateRepairOrderCarListBean data;

    /**
     * Shared by the incoming intent and every outgoing launch, so each click or lookup reply
     * overwrites it.
     */
    private Intent                             intent          = null;
    private SupportPopupWindow                 mPopupWindow    = null;
    private PopupKeyboard                      mPopupKeyboard;
    /**
     * Holds the keyboard number only once the keyboard reports it as complete, and stays empty
     * until then.
     */
    private String                             mNumber         = "";
    /**
     * Path of the image from the latest scan result; each new result overwrites it, and onDestroy
     * deletes the file it names when it is non-empty.
     */
    private String                             mImagePath      = "";
    /**
     * Request body for the lookup, rebuilt on every setOldCustomerData call with exactly one key,
     * vin or plateNumber.
     */
    private Map<String, Object>                map;
    private CardScanResultBean                 mResultBean     = null;
    private OperateRepairOrderCarListBean carListBean;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Plate number shown in the input view and forwarded to the add-car screen; it starts as the
     * launch extra and is replaced by the text of the last lookup that found no customer.
     */
    private String                             carNumber;
    /**
     * Launch extra that defaults to 0 when absent.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view bindings are set up before super.onCreate, so the bound view fields are
        // already non-null if the base class runs its hooks during that call.
        setContentView(R.layout.activity_maintenance_scan_result_new_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent data = getIntent();
        intent = data;
        // A missing carNumber extra leaves the field null, which initView treats the same as
        // empty.
        carNumber = intent.getStringExtra("carNumber");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        // Null or empty carNumber leaves whatever is already in the plate input view untouched.
        if (!StringUtils.isEmpty(carNumber)) {
            mInputView.updateNumber(carNumber);
        }
    }

    /**
     * 获取客户信息
     *
     * @param type      type=2按车架号查询，其他按车牌查询
     */
    private void setOldCustomerData(boolean isVertical, boolean isVideoShot, int type, String content) {
        // A fresh map per call keeps an earlier query's key out of a later one: type 2 sends only
        // vin, and every other type sends only plateNumber.
        map = new HashMap<>();
        if (type == 2) {
            map.put("vin", content);
        } else {
            // A blank plate is replaced by a fixed default string rather than being sent empty.
            map.put("plateNumber", StringUtils.isEmpty(StringUtils.getNullOrString(content)) ? "鲁:" : content);
        }
        // The reply reaches this observer on the main thread because observeOn below switches to
        // it, so the view updates and activity launches here run on the UI thread.
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean data) {
                // A non-null customer ID is the only test for an existing customer; every other
                // field is copied as is, even when null.
                if (data.getID() != null) {
                    carListBean = new OperateRepairOrderCarListBean();
                    carListBean.setBrandLogo(data.getBrandLogo());
                    carListBean.setCardCode(data.getCardCode());
                    carListBean.setNLevelID(data.getNLevelID());
                    carListBean.setCarID(data.getCarId());
                    carListBean.setCardID(data.getCardID());
                    carListBean.setCarModel(data.getCarModel());
                    carListBean.setCarTypeID(data.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(data.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(data.getCompulsoryInsuranceDate());
                    carListBean.setCustomerID(data.getID());
                    carListBean.setCustomerName(data.getCustomerName());
                    carListBean.setInsuranceCompanyID(data.getInsuranceCompanyID());
                    carListBean.setInsuranceCompanyName(data.getInsuranceCompany());
                    carListBean.setVIN(data.getVIN());
                    carListBean.setInsuranceExpireDate(data.getInsuranceExpireDate());
                    carListBean.setNextCareDate(data.getNextCareDate());
                    carListBean.setLevelID(data.getLevelID());
                    carListBean.setLevelName(data.getLevelName());
                    carListBean.setMobilePhone(data.getMobilePhone());
                    carListBean.setPlateNumber(data.getPlateNumber());
                    carListBean.setName(data.getUserName());
                    carListBean.setLastTime(data.getLastTime());
                    carListBean.setCheckoutMoneyLast(data.getCheckoutMoneyLast());
                    carListBean.setNextCareMilage(data.getNextCareMilage());
                    carListBean.setNextAuditDate(data.getNextAuditDate());
                    carListBean.setMilage(data.getMilage());
                    carListBean.setManagerID(data.getManagerID());
                    carListBean.setSongCarRen(data.getSongCarRen());
                    carListBean.setSongCarRenPhone(data.getSongCarRenPhone());
                    // ShopID is copied only when non-empty, so an empty server value leaves the
                    // bean's ShopID unset.
                    if (!StringUtils.isEmpty(data.getShopID())) {
                        carListBean.setShopID(data.getShopID());
                    }
                    MaintenanceScanResultNewCustomerActivity.this.data = carListBean;
                    initView();
                    intent = new Intent(MaintenanceScanResultNewCustomerActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                    intent.putExtra("data", carListBean);
                    // type here is the method parameter (0 for a plate scan, 1 for typed or
                    // licence input, 2 for a VIN), not the field read from the launch intent.
                    intent.putExtra("type", type);
                    startActivity(intent);
                    // Finishing removes this screen, so Back from the old-customer screen does not
                    // return here.
                    finish();
                }
                else{
                    // No match: the queried text becomes carNumber, so the create button carries
                    // it to the add-car screen; after a VIN lookup this value is the VIN.
                    carNumber = content;
                    initView();
                }
            }
        };
        // subscribeOn and unsubscribeOn keep both the network call and its disposal on the IO
        // scheduler.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    @Override
    protected void setListener() {
        //新建客户
        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a customer requires the B002 operation permission; without it a toast
                // is shown and nothing is launched.
                if (!CheckPermission.getOperatePermission("B002")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(MaintenanceScanResultNewCustomerActivity.this, MaintenanceAddCarActivity.class);
                intent.putExtra("carNumber", carNumber);
                // The add-car screen always receives type 0 from here, whatever type this screen
                // was launched with.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * ================================ 车牌输入键盘 ============================
         */
        //初始化多样式输入键盘，方便多样式切换
        mPopupKeyboard = new PopupKeyboard(this);
        // Attaching links the popup keyboard to mInputView, so key presses edit that view's
        // number.
        mPopupKeyboard.attach(mInputView, this);
        //是否隐藏[OK]按钮
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        //为更换车牌按钮绑定提示文字的变化,显示"普通车辆","新能源车辆"
        mPopupKeyboard.getController()
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
                    @Override
                    public void onNumberTypeChanged(boolean numberType) {
                        super.onNumberTypeChanged(numberType);
                        // The change-car button label swaps between its two texts according to the
                        // keyboard's current number type.
                        if (numberType) {
                            btChangeCar.setText("普通车辆");
                        } else {
                            btChangeCar.setText("新能源车辆");
                        }
                    }
                });
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        //输入完整的时候才赋值
                        if (isCompleted) {
                            mNumber = number;
                        }
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {
                        // Auto-completed input is ignored; only a completion the user confirms
                        // dismisses the keyboard and queries by plate with type 1.
                        if (!isAutoCompleted) {
                            mPopupKeyboard.dismiss(MaintenanceScanResultNewCustomerActivity.this);
                            setOldCustomerData(false, true, 1, number);
                        }
                    }

                    @Override
                    public void onCustomize() {
                        mPopupKeyboard.dismiss(MaintenanceScanResultNewCustomerActivity.this);
                        //自定就是用EditText输入
                        // 例如:这里使用EditText来处理
                        layoutCarNumber.setVisibility(View.GONE);
                        edt_car_number.setVisibility(View.VISIBLE);
                        bt_change_ok.setVisibility(View.VISIBLE);
                        edt_car_number.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // getSystemService can return null, so the soft keyboard is requested only
                        // when a manager exists.
                        if (imm != null) {
                            imm.showSoftInput(edt_car_number, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });

        // The keyboard opens as soon as the listeners are set, without waiting for a tap on the
        // input view.
        mPopupKeyboard.show(this);
        /**
         * ================================ 车牌输入键盘 ============================
         */
        //自定义输入确认
        bt_change_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed free text as a plate query; an empty field falls back to the
                // default plate string in setOldCustomerData.
                setOldCustomerData(false, true, 1, edt_car_number.getText().toString().trim());
            }
        });
        //车辆扫描
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid second tap is ignored so the scanner is not launched twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Launching the plate scanner with request code 0 is handed to
                // PermissionsMangerUtils together with the camera permission name.
                new PermissionsMangerUtils(MaintenanceScanResultNewCustomerActivity.this, "camera", () -> {
                    intent = new Intent(MaintenanceScanResultNewCustomerActivity.this, PlateScanActivity.class);
                    startActivityForResult(intent, 0);
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 666 are handled; any other result code, including a cancelled
        // scan, leaves the screen unchanged.
        if (resultCode == 666) {
            switch (requestCode) {
                // Request 0 comes from the plate scanner started by iv_scan, and its content is
                // queried as a plate with type 0.
                case 0:
                    if (data.getStringExtra("content") != null) {
                        //车牌号
                        String carNumber = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        //进行网络请求
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 0, carNumber);
                    }
                    break;
                case 1:
                    // Request 1 is parsed by CommonUtils.licenseInfo; a null result stops here
                    // without a query or an image path update.
                    mResultBean = CommonUtils.licenseInfo(data);
                    if (mResultBean == null) {
                        return;
                    }
                    //获取路径
                    mImagePath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);
                    //进行网络请求
                    setOldCustomerData(data.getBooleanExtra("import", true), true, 1, mResultBean.getCarNumber());
                    break;
                // Request 2 carries a VIN in content, so the query uses the vin key.
                case 2:
                    if (data.getStringExtra("content") != null) {
                        //车架号
                        String carNumber = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        //进行网络请求
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 2, carNumber);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan image file is removed when the screen goes away, and the deleted path is then
        // passed to CommonUtils.updateFileFromDatabase.
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.deleteFile(mImagePath);
            CommonUtils.updateFileFromDatabase(this, mImagePath);
        }
    }
}
