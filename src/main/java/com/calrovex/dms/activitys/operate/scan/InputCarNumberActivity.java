/*
 * Lets the user enter a vehicle plate with the popup plate keyboard or, after its customize key,
 * with a free-text field, or get a plate, driving-license or VIN value from a scan screen, then
 * looks up an existing customer for that value. setListener wires the inputs so that a valid plate
 * enables the confirm button and is stored in mNumber. Both the button and onActivityResult call
 * setOldCustomerData, which queries the server on an IO thread and chooses the next screen on the
 * main thread. mImagePath and mResultBean carry scan output into that choice, and onDestroy
 * deletes the last scan image.
 */
package com.calrovex.dms.activitys.operate.scan;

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
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateInputVINActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddCarActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.LimitInputTextWatcher;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.MyTopPopup;
import com.telnero.VL.VLCardOcrApi;
import com.telnero.activity.VinRecogActivity;
import com.telnero.activity.VinScanActivity;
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

public class InputCarNumberActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.bt_change_car)
    Button btChangeCar;
    @BindView(R.id.input_view)
    InputView inputView;
    @BindView(R.id.bt_change_ok)
    Button btChangeOk;
    @BindView(R.id.layout_car_number)
    LinearLayout layoutCarNumber;
    @BindView(R.id.edt_car_number)
    EditText edtCarNumber;

    /**
     * Query parameters for the customer lookup; rebuilt on each call to setOldCustomerData with
     * exactly one key, "vin" or "plateNumber".
     */
    private Map<String, Object> map;  //请求参数
    /**
     * Holds the last completed keyboard plate or the last typed text longer than six characters;
     * it is only written when the input is valid, so it can keep an earlier value while the
     * confirm button is disabled.
     */
    private String mNumber = "";   //车牌号码
    /**
     * Image path of the most recent scan result; each new scan replaces it, and onDestroy deletes
     * the file at whatever path it holds then.
     */
    private String mImagePath = "";   //文件路径
    /**
     * Reused for every screen this activity launches.
     */
    private Intent intent;
    /**
     * Set by a driving-license scan result and passed on as "data" for type 1; it keeps the
     * previous license bean until the next license scan.
     */
    private CardScanResultBean mResultBean = null;
    /**
     * Replaced on each lookup; its onSuccess holds all of the routing after a query.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    private PopupKeyboard mPopupKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so any setup the base class runs during that call
        // already finds the bound fields set.
        setContentView(R.layout.activity_input_car_number);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after a scan screen closes.
        CommonUtils.initLicenseFile(context);
    }

    /**
     * 获取Intent数据
     */
    @Override
    protected void getExtras() {

    }

    /**
     * 初始化View
     */
    @Override
    protected void initData() {
        // Puts the cursor on the first plate character so input starts there.
        inputView.performFirstFieldView();
        // Restricts the characters accepted by the free-text field that onCustomize shows.
        edtCarNumber.setFilters(new InputFilter[]{new LimitInputTextWatcher()});   // 限制输入的字符
        // Stays disabled until a complete keyboard plate or more than six typed characters are
        // present.
        btChangeOk.setEnabled(false);
    }


    /**
     * 设置老客户列表网络数据
     */
    private void setOldCustomerData(boolean isImport, boolean isExist, int type, String number) {

        // Scan results pass the "import" extra as isImport and true as isExist, while the confirm
        // button passes false for both; type is 0 for plate, 1 for driving license, 2 for VIN.
        // Only type 2 sends "vin"; types 0 and 1 both send "plateNumber". Example: a VIN scan
        // calls (import, true, 2, vin), so the map becomes {"vin": vin}.
        map = new HashMap<>();
        if (type == 2)  //vin
            map.put("vin", number);
        else
            map.put("plateNumber", number);

        // Results are observed on the main thread (see observeOn below), so onSuccess can show
        // toasts and start activities directly.
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean data) {
                Log.e("onSuccess: ", data.toString() + "nhao");
                // A non-null ID means the server found an existing customer; its fields are copied
                // into the car-list bean that the old-customer screen receives as "data".
                if (data.getID() != null) {
                    OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                    carListBean.setBrandLogo(data.getBrandLogo());
                    carListBean.setCardCode(data.getCardCode());
                    carListBean.setCarID(data.getCarId());
                    carListBean.setNLevelID(data.getNLevelID());
                    carListBean.setCardID(data.getCardID());
                    carListBean.setCarModel(data.getCarModel());
                    carListBean.setCarTypeID(data.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(data.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(data.getCompulsoryInsuranceDate());
                    // The customer ID goes into CustomerID, while CarID comes from the separate
                    // car ID field.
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
                    // The display phone and the real phone both take the same value.
                    carListBean.setMobilePhoneReal(data.getMobilePhone());
                    carListBean.setPlateNumber(data.getPlateNumber());
                    carListBean.setName(data.getUserName());
                    carListBean.setLastTime(data.getLastTime());    //客户上次到店时间
                    carListBean.setCheckoutMoneyLast(data.getCheckoutMoneyLast());  // 上次消费金额
                    carListBean.setNextCareMilage(data.getNextCareMilage());        //下次保养公里数
                    carListBean.setNextAuditDate(data.getNextAuditDate());          //待审效日期
                    carListBean.setMilage(data.getMilage());                        //里程数
                    carListBean.setManagerID(data.getManagerID());                  //接待人编号
                    carListBean.setSongCarRen(data.getSongCarRen());            //送车人
                    carListBean.setSongCarRenPhone(data.getSongCarRenPhone());
                    carListBean.setShopID(data.getShopID());

                    // Scan path: for either value of isImport the old-customer screen opens with
                    // the scan's own type, and this screen stays open underneath.
                    if (isExist)
                        if (isImport) {
                            intent = new Intent(InputCarNumberActivity.this, MaintenanceScanResultOldCustomerActivity.class);  //老客户界面
                            intent.putExtra("data", carListBean);   //老客户网络数据
                            intent.putExtra("type", type);   //类型
                            startActivity(intent);
                        } else {
                            intent = new Intent(InputCarNumberActivity.this, MaintenanceScanResultOldCustomerActivity.class);  //老客户界面
                            intent.putExtra("data", carListBean);   //老客户数据
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    else {
                        // Manual entry of a known customer needs operate permission "A002";
                        // without it only a toast is shown and nothing opens.
                        if (!CheckPermission.getOperatePermission("A002")) {
                            Toast.makeText(InputCarNumberActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        intent = new Intent(InputCarNumberActivity.this, MaintenanceScanResultOldCustomerActivity.class);  //老客户界面
                        intent.putExtra("data", carListBean);   //老客户数据
                        // The manual path always passes type 1 and closes this screen, unlike the
                        // scan path.
                        intent.putExtra("type", 1);   //类型
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // No customer found: scanned values with isImport true go to the result screen
                    // for their type, with isImport false to the maintenance add-car screen, and
                    // typed plates go to the operate add-car screen.
                    if (isExist)
                        if (isImport)
                            switch (type) {
                                case 0:  //车牌
                                    // Example: a plate scan with "import" true and no match opens
                                    // the plate result screen with the plate and its image path.
                                    intent = new Intent(InputCarNumberActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1:  //车辆行驶证
                                    intent = new Intent(InputCarNumberActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    // Only the license case also passes the parsed license bean.
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2:  //VIN
                                    intent = new Intent(InputCarNumberActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                            }
                        else {
                            // Creating a car needs permission "B002" on both add-car paths;
                            // without it only a toast is shown.
                            if (!CheckPermission.getOperatePermission("B002")) {
                                Toast.makeText(InputCarNumberActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            intent = new Intent(InputCarNumberActivity.this, MaintenanceAddCarActivity.class);
                            // Each type passes a different extra: the plate as "carNumber", the
                            // license bean as "data", or the VIN as "vin"; a type outside 0 to 2
                            // opens the screen with none of them.
                            switch (type) {
                                case 0:  //车牌
                                    intent.putExtra("carNumber", number);
                                    break;
                                case 1:  //车辆行驶证
                                    intent.putExtra("data", mResultBean);
                                    break;
                                case 2:  //VIN
                                    intent.putExtra("vin", number);
                                    break;
                            }
                            startActivity(intent);
                        }
                    else {
                        if (!CheckPermission.getOperatePermission("B002")) {
                            Toast.makeText(InputCarNumberActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        intent = new Intent(InputCarNumberActivity.this, OperateAddCarActivity.class);  //新用户新建车辆界面
                        // Uses mNumber, which on this path is the same value the confirm button
                        // passed as number.
                        intent.putExtra("carNumber", mNumber);   //车牌号码
                        startActivity(intent);
                    }
                }
            }

        };

        //查询老客户详情
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    /**
     * 设置监听器
     */
    @Override
    protected void setListener() {
        // The back arrow on the title bar just closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap on the same view is ignored, so the VIN input screen is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;

                startActivity(new Intent(InputCarNumberActivity.this,
                        OperateInputVINActivity.class));
            }
        });

        // 创建弹出键盘
        mPopupKeyboard = new PopupKeyboard(this);
        // 附着到View上
        mPopupKeyboard.attach(inputView, this);
        // 显示OK按键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);

        // 【可选配置】绑定按钮的状态变更
        mPopupKeyboard.getController()
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
                    // Keeps the vehicle-type button caption in step with the numberOnly flag: true
                    // shows the ordinary-vehicle caption, false the new-energy one.
                    @Override
                    public void onNumberTypeChanged(boolean numberOnly) {
                        super.onNumberTypeChanged(numberOnly);
                        if (numberOnly)
                            btChangeCar.setText("普通车辆");
                        else
                            btChangeCar.setText("新能源车辆");
                    }
                });

        // 设置输入框变化监听
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        // Every change first disables the button, so editing a complete plate back
                        // to incomplete blocks confirmation; only a completed plate re-enables it,
                        // stores it in mNumber and closes the keyboard.
                        btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                        btChangeOk.setEnabled(false);
                        if (isCompleted) {
                            btChangeOk.setEnabled(true);
                            mNumber = number;
                            btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                            mPopupKeyboard.dismiss(InputCarNumberActivity.this);
                        }
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {
                        Log.e("onCompleted: ", number);
                        mPopupKeyboard.dismiss(InputCarNumberActivity.this);
                    }

                    @Override
                    public void onCustomize() {
                        // Swaps the plate keyboard for the free-text field: hides the plate
                        // layout, focuses the field and asks for the system soft keyboard,
                        // skipping that request if the service is null.
                        mPopupKeyboard.dismiss(InputCarNumberActivity.this);
                        layoutCarNumber.setVisibility(View.GONE);
                        edtCarNumber.setVisibility(View.VISIBLE);
                        edtCarNumber.requestFocus();

                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.showSoftInput(edtCarNumber, InputMethodManager.SHOW_IMPLICIT);
                    }
                });

        //监听输入框变化
        edtCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Changes are ignored while the field is hidden, so only free-text mode drives the
                // button here.
                if (edtCarNumber.getVisibility() == View.VISIBLE) {
                    // Needs at least seven characters: "ABC1234" (7) enables the button and stores
                    // the text, "ABC123" (6) disables it without touching mNumber.
                    if (editable.toString().length() > 6) {
                        btChangeOk.setEnabled(true);
                        mNumber = editable.toString();
                        btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                    } else {
                        btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                        btChangeOk.setEnabled(false);
                    }
                }
            }
        });

        btChangeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same double-tap guard as the title click, so one confirmation starts one lookup.
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;

                // Manual confirmation: not from a scan (both flags false), type 0 plate, using the
                // stored mNumber.
                setOldCustomerData(false, false, 0, mNumber);
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan menu is shown only from the camera-permission callback.
                new PermissionsMangerUtils(InputCarNumberActivity.this, "camera", () -> setMyTopPopup());
            }
        });
    }

    //设置扫一扫
    private void setMyTopPopup() {
        // Anchored to the title bar's second right image.
        MyTopPopup myTopPopup = new MyTopPopup(this, titleBar.getRightImage2());
        myTopPopup.setClickListener(new MyTopPopup.PopupCallBack() {
            @Override
            public void position(int position) {
                switch (position) {
                    case 0:  //车牌识别
                        CommonUtils.plateDialog(InputCarNumberActivity.this, InputCarNumberActivity.this);

                        break;
                    case 1: //行驶证识别
                        // The license scan asks for camera permission again before starting.
                        PermissionsMangerUtils.IAppPermissionsInterface iapi = () -> {
                            CommonUtils.vehicle(InputCarNumberActivity.this, InputCarNumberActivity.this);
                        };

                        new PermissionsMangerUtils(InputCarNumberActivity.this, "camera",
                                iapi);

                        break;
                    case 2: //VIN识别
                        // Two VIN options, offered in a bottom popup.
                        List<String> vinList = new ArrayList<>();
                        vinList.add("扫描识别");
                        vinList.add("相册识别");

                        final MyBottomPopup myBottomPopup = new MyBottomPopup(InputCarNumberActivity.this, vinList);
                        myBottomPopup.showPopWindow();
                        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0: //扫描识别
                                        intent = new Intent(InputCarNumberActivity.this, VinScanActivity.class);
                                        intent.putExtra("type", "operate");
                                        // Both VIN options use request code 2, which
                                        // onActivityResult treats as a VIN result, and both pass
                                        // "type" as "operate".
                                        startActivityForResult(intent, 2);
                                        break;
                                    case 1: //相册识别
                                        intent = new Intent(InputCarNumberActivity.this, VinRecogActivity.class);
                                        intent.putExtra("type", "operate");
                                        startActivityForResult(intent, 2);
                                        break;
                                }
                                // The bottom popup closes after any item tap, including positions
                                // other than 0 and 1.
                                myBottomPopup.dismissPop();
                            }
                        });
                        break;
                }
            }
        });

        myTopPopup.showPopupWindow();
    }


    //结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 counts as a scan result and all others are ignored; data is read
        // without a null check, so a 666 result must carry an Intent.
        if (resultCode == 666) {
            // The "import" extra defaults to true when absent and is passed to setOldCustomerData
            // as isImport, with isExist set to true for every scan.
            boolean isExist = data.getBooleanExtra("import", true); //是否导入
            switch (requestCode) {
                case 0:  //车牌
                    if (data.getStringExtra("content") != null) {
                        String carNumber = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        // Shows the scanned plate in the plate input before the lookup starts.
                        inputView.updateNumber(carNumber);
                        setOldCustomerData(isExist, true, 0, carNumber);   //查询车牌老客户界面
                    }
                    break;
                case 1:  //车辆行驶证
                    // A null bean ends handling with no lookup and leaves mImagePath unchanged.
                    mResultBean = CommonUtils.licenseInfo(data);
                    if (mResultBean == null)
                        return;
                    mImagePath = data.getStringExtra("image");
                    // The lookup uses the plate read from the license, while the full bean is kept
                    // for the next screen.
                    setOldCustomerData(isExist, true, 1, mResultBean.getCarNumber());   //行驶证老客户界面
                    break;
                case 2:  //VIN
                    // A VIN result without "content" is ignored; unlike the plate case, the plate
                    // input is not updated.
                    if (data.getStringExtra("content") != null) {
                        String vin = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        setOldCustomerData(isExist, true, 2, vin);   //查询VIN老客户界面
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR engine each time this screen is destroyed.
        VLCardOcrApi.releaseVLKernal();
        // Deletes only the last scan image, then refreshes the media store for that path so the
        // gallery drops it.
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.deleteFile(mImagePath);
            //刷新相册
            CommonUtils.updateFileFromDatabase(this, mImagePath);
        }
        // Closes the popup keyboard if setListener has created it.
        if (mPopupKeyboard != null)
            mPopupKeyboard.dismiss(this);
    }
}
