/*
 * Lets the user pick the vehicle for a new maintenance order in one of several ways: typing a
 * plate on a popup plate keyboard or in a free-text field, scanning a plate, driving licence or
 * VIN, choosing the retail customer, or tapping a vehicle in a two-column grid. Each way of
 * entering a vehicle stores its value and where it came from in shared fields (mNumber, mVin,
 * mResultBean, isScan, isImport, scanType), then asks the presenter to look up the owner by plate
 * or VIN. The presenter answers through loadData with a type tag. The details case reads those
 * stored fields to choose the next screen, so each entry path must set them before its lookup is
 * sent.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.calrovex.dms.activitys.operate.scan.CarNumberScanResultActivity;
import com.calrovex.dms.activitys.operate.scan.CardScanResultActivity;
import com.calrovex.dms.activitys.operate.scan.VINScanResultActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectCarListActivity;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.adapter.maintenance.CarAdapter;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceCarListObject;
import com.calrovex.dms.lf.bean.maintenance.RetailBean;
import com.calrovex.dms.lf.persenter.StorageWarehouseManagementPresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.LimitInputTextWatcher;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyTitleBar;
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
 * Receives the presenter's results through the ILoadView callbacks loadData and loadFail, which
 * switch on a string tag.
 */
public class MaintenanceSelectCarActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    /**
     * Mode read from the launching intent's "type" extra, default 0. It is passed on unchanged to
     * the car list, car update and new-customer screens.
     */
    private int mType = 0;

    @BindView(R.id.layout_car_number)
    LinearLayout layoutCarNumber;

    @BindView(R.id.edt_car_number)
    EditText edtCarNumber;

    @BindView(R.id.input_view)
    InputView mInputView;

    @BindView(R.id.bt_change_car)
    Button btChangeCar;

    /**
     * 键盘控制对象
     */
    private PopupKeyboard mPopupKeyboard;

    @BindView(R.id.bt_change_ok)
    Button btChangeOk;

    /**
     * Latest plate number from the popup keyboard, the free-text field, a plate scan or a scanned
     * licence. It is sent as the plateNumber lookup key and forwarded to the next screens.
     */
    private String mNumber = "";

    @BindView(R.id.img_change_retail)
    ImageView imgChangeRetail;

    @BindView(R.id.img_change_scan)
    ImageView imgChangeScan;

    @BindView(R.id.img_change_carList)
    ImageView imgChangeCarList;

    /**
     * Path of the captured image from the last scan, forwarded with the IMAGE key to the scan
     * result screens.
     */
    private String mImagePath = "";

    /**
     * VIN from the last VIN scan. Only the VIN scan result screen receives it; the other branches
     * send mNumber instead.
     */
    private String mVin = "";

    /**
     * Licence data parsed from the last licence scan, forwarded under DATA when scanType is
     * TYPE_CAR_CARD.
     */
    private CardScanResultBean mResultBean = null;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CarAdapter adapter = new CarAdapter(this);

    @BindView(R.id.txt_car)
    TextView txtCar;

    /**
     * Taken from the scan result's "import" extra, default true. When set and no customer is
     * found, the details case opens a scan result screen rather than a car screen.
     */
    private boolean isImport = false;

    /**
     * True after a successful scan result and reset to false by the OK button. It picks between
     * the scan branch and the manual-entry branch in the details case.
     */
    private boolean isScan = false;

    /**
     * One of the TYPE_* constants. The OK button resets it to TYPE_DEFAULT, and onActivityResult
     * sets it per scan kind so the details case knows which extras to send.
     */
    private int scanType = 0;

    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so the bound fields are already
        // set if the base class calls initData or setListener from its own onCreate. Both of those
        // methods dereference views.
        setContentView(R.layout.activity_maintenance_select_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        // Passes this activity for both constructor arguments; as the ILoadView, it receives
        // results in loadData.
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Any missing "type" extra leaves mType at 0.
        mType = extras.getInt("type", 0);
    }

    @Override
    protected void initData() {
        // Confirm stays disabled until the keyboard reports a complete plate or the free-text
        // field holds more than six characters.
        btChangeOk.setEnabled(false);
        // The class named as a text watcher is installed here as an InputFilter on the free-text
        // plate field.
        edtCarNumber.setFilters(new InputFilter[]{new LimitInputTextWatcher()});
        setItemSpace();
        // Prefills the plate keyboard from the server before the user types.
        queryShopPlateNumber();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Loads the list of open vehicles for the grid.
        getUncheckSheet();

    }

    /**
     * Fetches a list of plate strings on the IO scheduler and delivers it on the main thread. Only
     * the first entry is used, as the starting text of the plate input view. A null or empty list
     * leaves the input untouched.
     */
    private void queryShopPlateNumber() {
        BaseObserver<ArrayList<String>> arrayListBaseObserver = new BaseObserver<ArrayList<String>>(this, true) {
            @Override
            public void onSuccess(ArrayList<String> arrayList) {
                if (arrayList != null && arrayList.size() > 0) {
                    mInputView.updateNumber(arrayList.get(0));
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopPlateNumber().
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(arrayListBaseObserver);
    }

    /***
     * 设置RecyclerView距离
     */
    public void setItemSpace() {
        // Spacing for the two-column grid. Even positions sit in the left column with no offset.
        // Odd positions sit in the right column and get a 30-pixel left gap. For example, position
        // 3 gives 3 % 2 = 1, so it is a right-column item with outRect.left = 30 and the other
        // three sides 0.
        RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    outRect.left = 30;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        };
        recyclerView.addItemDecoration(mItemDecoration);
    }

    /**
     * Passes true to the presenter, the same flag every other presenter call here passes.
     */
    private void getUncheckSheet() {
        mvpPresenter.getUncheckSheet(true);
    }

    /**
     * Replaces the shared map with a new one holding a single key (plateNumber or vin) and
     * requests the customer details under the "details" tag. The answer is then routed in loadData
     * using the scan fields, so those must already be set.
     */
    private void setOldCustomerData(String key, String value) {
        map = new HashMap<>();
        map.put(key, value);
        mvpPresenter.queryOperateOldCustomerBean(map, true, "details");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Attaches the popup plate keyboard to the input view and keeps its OK key visible. The
        // onCompleted listener below dismisses the keyboard when that key is used.
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);

        // The change-car button toggles between ordinary and new-energy plate formats. Its label
        // always names the type the user would switch to: when the energy type is on, it offers
        // ordinary vehicles, and the other way round.
        mPopupKeyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
            @Override
            public void onNumberTypeChanged(boolean isEnergyType) {
                super.onNumberTypeChanged(isEnergyType);
                if (isEnergyType){
                    btChangeCar.setText("普通车辆");
                }else{
                    btChangeCar.setText("新能源车辆");
                }

            }
        });

        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Each change first disables confirm and shows the disabled image. Only a
                // completed plate re-enables it and stores the number. An incomplete edit leaves
                // the previous mNumber in place, but confirm stays disabled.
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
                mPopupKeyboard.dismiss(MaintenanceSelectCarActivity.this);
            }

            @Override
            public void onCustomize() {
                mPopupKeyboard.dismiss(MaintenanceSelectCarActivity.this);
                layoutCarNumber.setVisibility(View.GONE);
                edtCarNumber.setVisibility(View.VISIBLE);
                edtCarNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edtCarNumber, 1);
                }
            }
        });

        // Opens the plate keyboard straight away when the screen's listeners are set.
        mPopupKeyboard.show(this);

        edtCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only while the free-text field is visible, so plates typed on the popup
                // keyboard are not overwritten here. Seven or more characters enable confirm and
                // store the text. For example, a 7-character entry enables it, while 6 characters
                // disable it again.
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

        btChangeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat tap on the same view id that NoDoubleClickUtils reports as a
                // double click.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Clears any earlier scan state so the details answer takes the manual-entry
                // branch and not a stale scan branch.
                isImport = false;
                isScan = false;
                scanType = 0;
                setOldCustomerData("plateNumber", mNumber);
            }
        });

        imgChangeRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the shop's retail customer. The "customer" case of loadData opens a new
                // order only if both the car and the customer ids are present.
                mvpPresenter.getRetailCustomer(true);
            }
        });

        imgChangeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The order of these three labels must match the position switch in
                // setMyBottomPopup and the request codes 0, 1 and 2 handled in onActivityResult:
                // plate, licence, VIN.
                List<String> list = new ArrayList<>();
                list.add("车牌号");
                list.add("行驶证");
                list.add("VIN");
                // The option popup is built inside the callback handed to PermissionsMangerUtils
                // with the "camera" key.
                new PermissionsMangerUtils(MaintenanceSelectCarActivity.this, "camera", () -> {
                    setMyBottomPopup(list);
                });

            }
        });

        imgChangeCarList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens the vehicle selection list, passing mType under "type".
                intent = new Intent(MaintenanceSelectCarActivity.this, OperateSelectCarListActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opening an existing order is gated on the operate permission code A088. Without
                // it, a toast is shown and nothing opens.
                boolean isPermission = CheckPermission.getOperatePermission("A088");
                if (!isPermission) {
                    Toast.makeText(MaintenanceSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The adapter's data list holds MaintenanceCarListObject items set by the car_list
                // case. The chosen item's id is forwarded, with an empty color extra, to the order
                // update screen.
                MaintenanceCarListObject maintenanceCarListObject = (MaintenanceCarListObject) adapter.getData().get(position);
                Intent intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceUpdateOrderActivity.class);
                intent.putExtra("id", maintenanceCarListObject.getId());
                intent.putExtra("color", "");
                startActivity(intent);
            }
        });
    }

    private void setMyBottomPopup(List<String> list) {
        MyBottomPopup myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 starts plate recognition, 1 starts licence recognition and 2 starts
                // VIN recognition with the "operate" tag. The popup is dismissed after any choice,
                // including a position outside 0 to 2.
                switch (position) {
                    case 0:
                        CommonUtils.plateDialog(MaintenanceSelectCarActivity.this, MaintenanceSelectCarActivity.this);
                        break;
                    case 1:
                        CommonUtils.vehicle(MaintenanceSelectCarActivity.this, MaintenanceSelectCarActivity.this);
                        break;
                    case 2:
                        CommonUtils.vinDialog(MaintenanceSelectCarActivity.this, MaintenanceSelectCarActivity.this, "operate");
                        break;
                }
                myBottomPopup.dismissPop();

            }
        });
    }

    /**
     * Shared by several handlers; each path creates a fresh Intent before use.
     */
    private Intent intent;

    /**
     * Rebuilt by each setOldCustomerData call, so it only ever holds the most recent lookup key.
     */
    private Map<String, Object> map;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 is handled. Any other result, such as a cancelled scan, leaves all
        // state unchanged.
        if (resultCode == 666) {
            // isImport is set before the per-case checks, so a plate or VIN result without content
            // still updates it and then returns early.
            isImport = data.getBooleanExtra("import", true);
            switch (requestCode) {
                case 0:
                    // 车牌号
                    if (data.getStringExtra(CONTENT) == null) {
                        return;
                    }
                    String carNumber = data.getStringExtra(CONTENT);
                    mImagePath = data.getStringExtra(IMAGE);
                    isScan = true;
                    scanType = TYPE_CAR_NUMBER;
                    mNumber = carNumber;
                    mInputView.updateNumber(carNumber);
                    setOldCustomerData("plateNumber", carNumber);

                    break;
                case 1:
                    // 行驶证
                    mResultBean = CommonUtils.licenseInfo(data);
                    if (mResultBean == null) {
                        return;
                    }
                    isScan = true;
                    scanType = TYPE_CAR_CARD;
                    mImagePath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);
                    mNumber = mResultBean.getCarNumber();
                    if (!StringUtils.isEmpty(mNumber)) {
                        mInputView.updateNumber(mNumber);
                        setOldCustomerData("plateNumber", mResultBean.getCarNumber());
                    }
                    break;
                case 2:
                    // VIN
                    if (data.getStringExtra(CONTENT) == null) {
                        return;
                    }
                    String vin = data.getStringExtra(CONTENT);
                    mVin = vin;
                    mImagePath = data.getStringExtra(IMAGE);
                    isScan = true;
                    scanType = TYPE_VIN;
                    setOldCustomerData("vin", vin);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup keyboard so its window does not outlive this activity.
        if (mPopupKeyboard != null) {
            mPopupKeyboard.dismiss(this);
        }
    }

    @Override
    public void loadData(Object entity, String type) {
        // Dispatches presenter results by tag. An unknown tag falls through the switch and does
        // nothing.
        switch (type) {
            case "customer":
                RetailBean retailBean = (RetailBean) entity;

                // A retail order needs both ids. If either is empty, a toast is shown and no
                // screen opens.
                if (StringUtils.isEmpty(retailBean.getCarID()) || StringUtils.isEmpty(retailBean.getCustomerID())) {
                    Toast.makeText(context, "不存在零售客户，无法开单", Toast.LENGTH_SHORT).show();
                    return;
                }
                OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                bean.setCarID(retailBean.getCarID());
                bean.setCustomerID(retailBean.getCustomerID());
                intent = new Intent(this, MaintenanceAddOrderActivity.class);
                intent.putExtra("id", retailBean.getCarID());
                intent.putExtra("bean", bean);
                // The order screen gets the car id under "id", a bean carrying the car and
                // customer ids, and isClick set to false.
                intent.putExtra("isClick", false);
                startActivity(intent);
                break;
            case "car_list":
                ArrayList<MaintenanceCarListObject> maintenanceCarListObjects = (ArrayList<MaintenanceCarListObject>) entity;
                // Only a non-empty list shows the header text and replaces the grid data. A null
                // or empty list leaves the previous contents and visibility as they were.
                if (maintenanceCarListObjects != null && maintenanceCarListObjects.size() > 0) {
                    txtCar.setVisibility(View.VISIBLE);
                    adapter.setNewData(maintenanceCarListObjects);
                }

                break;
            // 数据详情
            case "details":
                OperateOldCustomerBean operateOldCustomerBean = (OperateOldCustomerBean) entity;
                // 老客户包含车辆信息
                if (operateOldCustomerBean.getID() != null) {
                    OperateRepairOrderCarListBean operateRepairOrderCarListBean = new OperateRepairOrderCarListBean();
                    // 隐私保护判断
                    if (!CommonUtils.customerRoleType(this, operateOldCustomerBean.getShopID(),
                            "当前账号无权限使用当前选中车辆，请联系管理员")) {

                        return;
                    }
                    // Copies the looked-up customer, vehicle, insurance, service and WeChat fields
                    // into the bean that the result screen takes. The customer's ID becomes the
                    // bean's customer id, and getCarId becomes its car id.
                    operateRepairOrderCarListBean.setBrandLogo(operateOldCustomerBean.getBrandLogo());
                    operateRepairOrderCarListBean.setCardCode(operateOldCustomerBean.getCardCode());
                    operateRepairOrderCarListBean.setCarID(operateOldCustomerBean.getCarId());
                    operateRepairOrderCarListBean.setNLevelID(operateOldCustomerBean.getNLevelID());
                    operateRepairOrderCarListBean.setCardID(operateOldCustomerBean.getCardID());
                    operateRepairOrderCarListBean.setCarModel(operateOldCustomerBean.getCarModel());
                    operateRepairOrderCarListBean.setCarTypeID(operateOldCustomerBean.getCarTypeID());
                    operateRepairOrderCarListBean.setCommercialInsuranceDate(operateOldCustomerBean.getCommercialInsuranceDate());
                    operateRepairOrderCarListBean.setCompulsoryInsuranceDate(operateOldCustomerBean.getCompulsoryInsuranceDate());
                    operateRepairOrderCarListBean.setCustomerID(operateOldCustomerBean.getID());
                    operateRepairOrderCarListBean.setCustomerName(operateOldCustomerBean.getCustomerName());
                    operateRepairOrderCarListBean.setInsuranceCompanyID(operateOldCustomerBean.getInsuranceCompanyID());
                    operateRepairOrderCarListBean.setInsuranceCompanyName(operateOldCustomerBean.getInsuranceCompany());
                    operateRepairOrderCarListBean.setVIN(operateOldCustomerBean.getVIN());
                    operateRepairOrderCarListBean.setInsuranceExpireDate(operateOldCustomerBean.getInsuranceExpireDate());
                    operateRepairOrderCarListBean.setNextCareDate(operateOldCustomerBean.getNextCareDate());
                    operateRepairOrderCarListBean.setLevelID(operateOldCustomerBean.getLevelID());
                    operateRepairOrderCarListBean.setLevelName(operateOldCustomerBean.getLevelName());
                    operateRepairOrderCarListBean.setMobilePhone(operateOldCustomerBean.getMobilePhone());
                    operateRepairOrderCarListBean.setPlateNumber(operateOldCustomerBean.getPlateNumber());
                    operateRepairOrderCarListBean.setName(operateOldCustomerBean.getUserName());
                    operateRepairOrderCarListBean.setLastTime(operateOldCustomerBean.getLastTime());
                    operateRepairOrderCarListBean.setCheckoutMoneyLast(operateOldCustomerBean.getCheckoutMoneyLast());
                    operateRepairOrderCarListBean.setNextCareMilage(operateOldCustomerBean.getNextCareMilage());
                    operateRepairOrderCarListBean.setNextAuditDate(operateOldCustomerBean.getNextAuditDate());
                    operateRepairOrderCarListBean.setMilage(operateOldCustomerBean.getMilage());
                    operateRepairOrderCarListBean.setManagerID(operateOldCustomerBean.getManagerID());
                    operateRepairOrderCarListBean.setSongCarRen(operateOldCustomerBean.getSongCarRen());
                    operateRepairOrderCarListBean.setSongCarRenPhone(operateOldCustomerBean.getSongCarRenPhone());
                    operateRepairOrderCarListBean.setShopID(operateOldCustomerBean.getShopID());

                    operateRepairOrderCarListBean.setWxMiniV2OpenID(operateOldCustomerBean.getWxMiniV2OpenID());
                    operateRepairOrderCarListBean.setWxOpenID(operateOldCustomerBean.getWxOpenID());
                    operateRepairOrderCarListBean.setWxNickName(operateOldCustomerBean.getWxNickName());

                    // The scan and manual branches open the same screen with the same extras. The
                    // "type" extra here is the loadData tag, so it is "details", not mType.
                    if (isScan) {
                        intent = new Intent(this, MaintenanceScanResultOldCustomerActivity.class);
                        intent.putExtra(DATA, operateRepairOrderCarListBean);
                        intent.putExtra(CAR_NUMBER, operateOldCustomerBean.getPlateNumber());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, MaintenanceScanResultOldCustomerActivity.class);
                        intent.putExtra(DATA, operateRepairOrderCarListBean);
                        intent.putExtra(CAR_NUMBER, operateOldCustomerBean.getPlateNumber());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                } else {
                    if (isScan) {
                        // Scanned value with import set and no customer found: opens the scan
                        // result screen for the scan kind, with the captured image path. The
                        // licence screen also gets the parsed bean, and the VIN screen gets mVin.
                        if (isImport) {
                            switch (scanType) {

                                case TYPE_CAR_NUMBER:
                                    intent = new Intent(this, CarNumberScanResultActivity.class);
                                    intent.putExtra(CONTENT, mNumber);
                                    intent.putExtra(IMAGE, mImagePath);
                                    startActivity(intent);

                                    break;
                                case TYPE_CAR_CARD:
                                    intent = new Intent(this, CardScanResultActivity.class);
                                    intent.putExtra(CONTENT, mNumber);
                                    intent.putExtra(IMAGE, mImagePath);
                                    intent.putExtra(DATA, mResultBean);
                                    startActivity(intent);

                                    break;
                                case TYPE_VIN:
                                    intent = new Intent(this, VINScanResultActivity.class);
                                    intent.putExtra(CONTENT, mVin);
                                    intent.putExtra(IMAGE, mImagePath);
                                    startActivity(intent);

                                    break;
                                case TYPE_DEFAULT:
                                default:
                                    intent = new Intent(this, CarNumberScanResultActivity.class);
                                    intent.putExtra(CONTENT, mNumber);
                                    intent.putExtra(IMAGE, mImagePath);
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            // Scanned value with import cleared: if the answer carries a car id,
                            // the existing car is opened for update with the scanned value
                            // attached. Otherwise the new-customer screen is opened.
                            if (operateOldCustomerBean.getCarId() != null) {
                                // 老车息
                                intent = new Intent(this, OperateUpdateCarActivity.class);
                                // Each scan kind adds its own extra. Plate and default send
                                // CAR_NUMBER, licence sends the parsed bean under DATA, and the
                                // VIN case puts mNumber under VIN.
                                switch (scanType) {

                                    case TYPE_CAR_NUMBER:
                                        intent.putExtra(CAR_NUMBER, mNumber);
                                        break;
                                    case TYPE_CAR_CARD:
                                        intent.putExtra(DATA, mResultBean);
                                        break;
                                    case TYPE_VIN:
                                        intent.putExtra(VIN, mNumber);
                                        break;
                                    case TYPE_DEFAULT:
                                    default:
                                        intent.putExtra(CAR_NUMBER, mNumber);
                                        break;
                                }
                                // The update screen also gets the car id under "id", three flags
                                // set to true, and mType under the key "mType", not TYPE.
                                intent.putExtra(DATA_ID, operateOldCustomerBean.getCarId());
                                intent.putExtra(IS_SHOW_CUSTOMER, true);
                                intent.putExtra(PERFECT, true);
                                intent.putExtra(IS_CAR_OWNERS, true);
                                intent.putExtra("mType", mType);
                                startActivity(intent);

                            } else {
                                // 新车息
                                intent = new Intent(this, com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultNewCustomerActivity.class);
                                switch (scanType) {

                                    case TYPE_CAR_NUMBER:
                                        intent.putExtra(CAR_NUMBER, mNumber);
                                        break;
                                    case TYPE_CAR_CARD:
                                        intent.putExtra(DATA, mResultBean);
                                        break;
                                    case TYPE_VIN:
                                        intent.putExtra(VIN, mNumber);
                                        // For a VIN scan, the plate extra is sent as an empty
                                        // string.
                                        intent.putExtra(CAR_NUMBER, "");
                                        break;
                                    case TYPE_DEFAULT:
                                    default:
                                        intent.putExtra(CAR_NUMBER, mNumber);
                                        break;
                                }

                                intent.putExtra(TYPE, mType);
                                startActivity(intent);
                            }
                        }

                    } else {
                        // 手动录入
                        if (operateOldCustomerBean.getCarId() != null) {

                            // 老车息
                            intent = new Intent(this, OperateUpdateCarActivity.class);
                            intent.putExtra(DATA_ID, operateOldCustomerBean.getCarId());
                            intent.putExtra(IS_SHOW_CUSTOMER, true);
                            intent.putExtra(PERFECT, true);
                            intent.putExtra(IS_CAR_OWNERS, true);
                            intent.putExtra("mType", mType);
                            startActivity(intent);

                        } else {
                            intent = new Intent(this, com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultNewCustomerActivity.class);
                            // With no car found, the plate comes from the popup input. When the
                            // free-text field is visible, its text wins. For example, after the
                            // customize key was used and seven characters were typed, those seven
                            // characters are sent.
                            String carNumber = mInputView.getNumber();
                            if (edtCarNumber.getVisibility() == View.VISIBLE) {
                                carNumber = edtCarNumber.getText().toString();
                            }
                            intent.putExtra(CAR_NUMBER, carNumber);
                            intent.putExtra(TYPE, mType);
                            startActivity(intent);
                        }
                    }


                }
                break;
        }
    }

    /**
     * Does nothing on a failed request. The keyboard, confirm button and scan fields keep their
     * current state.
     */
    @Override
    public void loadFail(String message, String tag) {

    }

    /**
     * Package-private, unlike the other keys.
     */
    static final String CAR_NUMBER = "carNumber";

    private static final String VIN = "vin";

    private static final String CONTENT = "content";

    private static final String IMAGE = "image";

    private static final String PERFECT = "perfect";

    private static final String DATA = "data";

    private static final String DATA_ID = "id";

    private static final String IS_SHOW_CUSTOMER = "isShowCustomer";

    private static final String IS_CAR_OWNERS = "isCarOwners";

    private static final String TYPE = "type";

    /**
     * Scan source values for scanType. TYPE_DEFAULT (0) is the value after the confirm button
     * resets the fields. In the details branches it falls into the same handling as a plate scan.
     */
    private static final int TYPE_DEFAULT = 0;

    private static final int TYPE_CAR_NUMBER = 1;

    private static final int TYPE_CAR_CARD = 2;

    private static final int TYPE_VIN = 3;

}
