/*
 * Edits a car record and its owner's customer data on one form, then saves both through a single
 * request. getExtras reads the car id, customer id and mode flags from the launching intent.
 * initData then either loads the car's details or only the customer's details, and also loads the
 * car-type and colour lists. Pickers, scanners, a VIN-driven model lookup and image uploads each
 * write into views and into id fields such as mRankId, mCarTypeId and carfiles. setUpdateCarData
 * reads all of these back into the shared map field and posts it. After success it either closes
 * the screen or opens an order screen chosen by mType.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.carModel.OperateCarBrandActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectInsurerActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.bean.OperateAddCarBean;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.OperateCarColorBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateCarTypeBean;
import com.calrovex.dms.bean.OperateCustomerDetailsBean;
import com.calrovex.dms.bean.OperateCustomerExistBean;
import com.calrovex.dms.bean.OperateCustomerRankBean;
import com.calrovex.dms.bean.OperateCustomerSourceBean;
import com.calrovex.dms.bean.OperateCustomerUnitBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.qwj.dialog.AddCarTypeDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.customer.OperateSelectCustomerActivity;
import com.calrovex.dms.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.TextViewChangeUtils;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.CarInputDialog;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyMoreCarModelPopup;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.VinInputDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.telnero.VL.VLCardOcrApi;
import com.telnero.vehicle.activity.VehicleScanActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改车辆信息
 */
public class OperateUpdateCarActivity extends BaseActivity {

    /**
     * Its left button closes the screen without saving, and its right button runs
     * setUpdateCarData.
     */
    MyTitleBar titleBar;

    /**
     * Its change listener keeps mCustomerType at 2 for the company button and 1 for the personal
     * button, and shows the company-name row only for 2. Calling check() from code fires the same
     * listener, so loaded data sets the flag too.
     */
    RadioGroup rgUpdateCarCustomerType;
    RadioButton rbUpdateCarPersonal;
    RadioButton rbUpdateCarCompany;
    EditText etUpdateCarPhone;
    /**
     * Copies the phone text to the clipboard, or shows a toast when the phone field is blank.
     */
    TextView txtPhoneCopy;
    EditText etUpdateCarName;
    LinearLayout layoutUpdateCarCompanyName;
    TextView tvUpdateCarCompanyName;
    /**
     * Tapping this row expands or collapses layoutUpdateCarCustomerShow. The arrow image is
     * rotated 180 while collapsed and 0 while expanded.
     */
    LinearLayout layoutUpdateCarCustomerShiftShow;
    ImageView imgUpdateCarCustomerShiftShow;
    TextView tvUpdateCarCustomerShiftShow;
    /**
     * These two buttons are kept in step with CarAutomaticType, which holds "自动" or "手动" and is
     * sent as transmissionType.
     */
    RadioButton rbUpdateCarAutomatic;
    RadioButton rbUpdateCarManual;
    RadioGroup rgUpdateCarTransmissionType;
    LinearLayout layoutUpdateCarCustomerShow;
    TextView tvUpdateCarCustomerRank;
    TextView tvUpdateCarCustomerSource;
    TextView tvUpdateCarAdviser;
    /**
     * The intent that started this screen, kept from getExtras.
     */
    private Intent intent;
    /**
     * Accepts input only through MoneyValueFilter. It is disabled without operate permission B007,
     * and again when an existing customer's data is brought in.
     */
    EditText etUpdateCarCredit;
    TextView tvUpdateCarEndDate;
    EditText etUpdateCarCustomerRemark;
    /**
     * Visible only when the isShowCustomer extra is true. The same flag also enables the rank
     * check, the pageType key and the phone lookup.
     */
    LinearLayout layoutShowCustomer;
    /**
     * Shows the promotion staff name. Its right arrow appears only when proUserID is empty, and a
     * tap opens the staff picker only in that case.
     */
    TextView staffTxt;
    TextView customerTxt;
    TextView tvUpdateCarBirthday;
    /**
     * Holds the adviser beans from the latest query. mStrAdviserList holds their names in the same
     * order, so a wheel index selects the matching bean.
     */
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    /**
     * Sent as managerID. It is filled from car or customer details, an existing customer, or the
     * wheel picker.
     */
    private String mAdviserId = "";
    /**
     * The wheel's starting position, so reopening the adviser picker starts on the last choice.
     */
    private int mAdviserIndex = 0;
    /**
     * Same scheme as the adviser lists. mRankId is sent as levelID and must be non-empty on save
     * when the customer section is shown.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    private String mRankId = "";
    private int mRankIndex = 0;
    /**
     * Same scheme as the adviser lists. mSourceId is sent as customerTagID.
     */
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    private String mSourceId = "";
    private int mSourceIndex = 0;
    /**
     * Same scheme as the adviser lists. mUnitId is sent as customerUnitID only when mCustomerType
     * is 2.
     */
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    private String mUnitId = "";
    private int mUnitIndex = 0;
    /**
     * Car types from setCarTypeData. They feed both the type wheel and the price-band matching in
     * showCarTypeDialog.
     */
    List<OperateCarTypeBean> mCarTypeList = new ArrayList<>();
    List<String> mStrCarTypeList = new ArrayList<>();
    private BaseObserver<List<OperateCarTypeBean>> mOperateCarTypeObserver;
    /**
     * Must be non-empty to save. It is set from details, the default type, the wheel, or the
     * price-band dialog.
     */
    private String mCarTypeId = "";
    /**
     * Set only when a default type is applied or the wheel is used, so it can stay 0 when the id
     * came from loaded details.
     */
    private int mCarTypeIndex = 0;
    /**
     * Rebuilt with the same ten fixed drive options on every tap. mDriveTypeIndex reopens the
     * wheel at the last pick.
     */
    List<String> mStrDriveTypeList = new ArrayList<>();
    private int mDriveTypeIndex = 0;
    /**
     * Sent as insuranceCompanyID. It comes from car details or from result code 100 of the insurer
     * selector.
     */
    private String insurerId = "";
    /**
     * The trimmed VIN last passed to setMoreCarModelData. The watcher sets it, and so does a scan
     * result.
     */
    private String vin = "";
    /**
     * The promotion staff id, sent as proUserID. It is set by details, the existing-customer fill,
     * or the staff wheel.
     */
    private String proUserID;
    /**
     * The promotion customer id, sent as proCustomerID. It is set by details, the
     * existing-customer fill, or result code 999.
     */
    private String proCustomerID;
    /**
     * Clear buttons, one per date field. textChange shows each one only while its field has text,
     * and a tap empties the field.
     */
    ImageView imgClearContentBirthday;
    ImageView imgClearContentEndDate;
    TextView tvUpdateCarModel;
    EditText etUpdateCarVIN;
    TextView tvUpdateCarType;
    TextView tvUpdateCarColor;
    NestedScrollView scrollView;
    ImageView imgClearContentRegisterDate;
    TextView tvUpdateCarRegisterDate;
    ImageView imgClearContentNextMaintainDate;
    TextView tvUpdateCarDriveType;
    TextView tvUpdateCarNextMaintainDate;
    /**
     * Quick mileage buttons. tvAdd7000 adds 7500, not 7000, to the current mileage.
     */
    BorderTextView tvAdd5000;
    BorderTextView tvAdd7000;
    BorderTextView tvAdd10000;
    /**
     * Quick date buttons that move the next service date forward by 3, 6 or 12 months.
     */
    BorderTextView tvAdd3Month;
    BorderTextView tvAdd6Month;
    BorderTextView tvAddYear;
    TextView tvUpdateCarTrialDate;
    ImageView imgClearContentTrialDate;
    ImageView imgClearContentNextInsuranceDate;
    ImageView imgClearContentCompulsoryInsuranceDate;
    ImageView imgClearContentCommercialInsuranceDate;
    ImageView imgUpdateCarInsuranceInspectionShow;
    TextView tvUpdateCarInsurer;
    TextView tvUpdateCarNextInsuranceDate;
    TextView tvUpdateCarCompulsoryInsuranceDate;
    TextView tvUpdateCarCommercialInsuranceDate;
    LinearLayout layoutUpdateCarInsuranceInspectionShow, layoutUpdateCarInsuranceInspection;
    ImageView imgUpdateCarShiftShow;
    TextView tvUpdateCarShiftShow;
    LinearLayout layoutUpdateCarShiftShow;
    LinearLayout layoutBottom;
    LinearLayout layoutUpdateCarShow;
    EditText etUpdateCarPermitName;
    EditText etUpdateCarDisplacement;
    EditText etUpdateCarCylinders;
    EditText etUpdateCarChassis;
    EditText etUpdateCarModelYear;
    EditText etUpdateCarEngineNumber;
    EditText etUpdateCarEngineModel;
    EditText etUpdateCarNewMileage;
    EditText etUpdateCarNextMileage;
    EditText etUpdateCarGuidingPrice;
    EditText etUpdateCarRemark;
    EditText etUpdateCarRepairName;
    EditText etUpdateCarRepairPhone;
    EditText etUpdateCarCompulsoryInsuranceNumber;
    EditText etUpdateCarCommercialInsuranceNumber;
    LinearLayout layoutUpdateCarVin;
    LinearLayout layoutUpdateCarNumber;
    RelativeLayout layoutIsClick;
    TextView tvAddCarScanCard;
    TextView tvAddCustomerCarScanCard;
    TextView txtVinCopy;
    EditText etUpdateCarNumber;
    /**
     * Image grid. The cell after the last image acts as the add button.
     */
    MyGridView carimgsView;
    /**
     * The colour popup, kept in a field so the tag-select listener can dismiss it.
     */
    private PopupWindow mPopupWindow;
    private MyBottomPopup myBottomPopup;

    /**
     * Built over carfiles with 10 as its limit argument. It is refreshed through update() whenever
     * carfiles changes.
     */
    private PartsMallGridViewImageMax6Adapter carimageAdapter;
    /**
     * Colour names filled by setCarColorData and listed by setCarColor.
     */
    List<String> goodsUnitList = new ArrayList<>();
    /**
     * Model descriptors sent on save as-is. They are overwritten together by car details, the VIN
     * model lookup or onGetMessage.
     */
    private String manufactor = "";
    private String brand = "";
    private String series = "";
    private String saleName = "";
    private String productionYear = "";
    private String discontinuationYear = "";
    private String model = "";
    private String brandLogo = "";
    /**
     * Sent as nLevelID. The same three model sources set it.
     */
    private String nLevelID = "";
    /**
     * The guide price used for price-band matching in showCarTypeDialog. The field
     * etUpdateCarGuidingPrice is what gets saved.
     */
    private String mGuidingPrice = "";
    private String mCustomerId = "";
    /**
     * When null or empty at start, only customer details load and no id key is sent on save. Car
     * details overwrite it with the server's ID.
     */
    private String mCarId = "";
    /**
     * Shows the customer section, requires a rank on save, adds pageType, and enables the
     * existing-customer phone lookup.
     */
    private boolean mIsShowCustomer = false;
    /**
     * 2 means company; any other value is treated as personal.
     */
    private int mCustomerType = 1;
    private String CarAutomaticType = "自动";
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateCustomerDetailsBean> mOperateCustomerDetailsObserver;
    /**
     * A request map shared by every query. Each method assigns a new HashMap before filling it, so
     * keys from one request never carry into the next.
     */
    private Map<String, Object> map;
    private BaseObserver<List<OperateAddCarBean>> mOperateUpdateCarObserver;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    /**
     * The two picture-source labels added in initImageView.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Uploaded image paths. Car details replace the whole list, deletes remove one entry, and save
     * sends at most the first ten.
     */
    private List<Object> carfiles = new ArrayList<>();
    /**
     * A one-shot flag. The car-details load sets it false before writing the VIN, so the VIN
     * watcher skips one lookup and sets it back to true.
     */
    private boolean isChangeCarModel = true;
    /**
     * The photo path from the picture popup. Request 18 falls back to it when its result carries
     * no "result" extra.
     */
    private String img_path = "";
    private BaseObserver<List<OperateCarColorBean>> mCarColorBeanObserver;
    /**
     * Null until car details arrive. The staff and customer taps check it to decide whether those
     * fields can still be picked.
     */
    private OperateCarDetailsBean operateCarDetailsBean;
    /**
     * When true, the car-type wheel opens without checking operate permission B089.
     */
    private boolean perfect = false;
    /**
     * When true, a successful save opens the order screen chosen by mType instead of simply
     * closing.
     */
    private boolean isCarOwners = false;
    /**
     * After a save with isCarOwners, the values 0, 1, 2, 3, 6, 7, 8, 9 and 10 each map to an order
     * screen. Any other value leaves this screen open.
     */
    private int mType = 1;  //0-洗车   1-维修   2-销售
    /**
     * With false, a found customer only prompts a dialog. With true, setCustomerExistData copies
     * the customer into the form.
     */
    private boolean isShowCustomerInfo = false;
    /**
     * Set after the phone lookup fires, so it fires once when the phone reaches 11 digits. Any
     * later text change that fails the check clears it.
     */
    private boolean isRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so overridden hooks such as
        // getExtras can already use views like scrollView.
        setContentView(R.layout.activity_operate_update_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Reads the launch extras. Missing booleans default to false and mType defaults to 1.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerId = intent.getStringExtra("customerId");
        isCarOwners = intent.getBooleanExtra("isCarOwners",false);
        mIsShowCustomer = intent.getBooleanExtra("isShowCustomer",false);
        mType = intent.getIntExtra("mType",1);
        perfect = intent.getBooleanExtra("perfect",false);
        scrollView.setOnClickListener(null);
        // Shows the customer block only when the caller asked for it.
        if(mIsShowCustomer){
            layoutShowCustomer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, before EventBus registration.
        CommonUtils.initLicenseFile(context);

        // onResume can run many times, and EventBus refuses to register the same subscriber twice,
        // so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // Without operate permission B007, the credit amount is shown but cannot be edited.
        if (!CheckPermission.getOperatePermission("B007")) {
            etUpdateCarCredit.setEnabled(false);
        }
        // Credit, current mileage, guide price and next mileage accept input only through
        // MoneyValueFilter.
        etUpdateCarCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etUpdateCarNewMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etUpdateCarGuidingPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etUpdateCarNextMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Collapses the three sections and starts the data loads. Responses arrive later on the
        // main thread, after initImageView has built the adapter that the details callback
        // refreshes.
        isHide();
        initImageView();
    }

    /**
     * Fills the picture-source labels and binds the image grid to carfiles with a limit of 10.
     */
    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");
        carimageAdapter = new PartsMallGridViewImageMax6Adapter(this,carfiles, 10);
        carimgsView.setAdapter(carimageAdapter);
    }

    /**
     * Starts with every optional section collapsed. It then loads full car details when a car id
     * was passed, otherwise only the customer's details, and always loads car types and colours.
     */
    private void isHide() {
        layoutUpdateCarCustomerShow.setVisibility(View.GONE);
        imgUpdateCarCustomerShiftShow.setRotation(180);
        tvUpdateCarCustomerShiftShow.setText("展开更多");
        layoutUpdateCarShow.setVisibility(View.GONE);
        imgUpdateCarShiftShow.setRotation(180);
        tvUpdateCarShiftShow.setText("展开更多");
        layoutUpdateCarInsuranceInspection.setVisibility(View.GONE);
        imgUpdateCarInsuranceInspectionShow.setRotation(180);
        // With a car id, the car-details response also carries the customer fields. Without one,
        // customer details are fetched by mCustomerId.
        if (mCarId != null && !mCarId.isEmpty()) {
            updateCarData();
        } else {
            setCustomerDetailsData();
        }
        setCarTypeData();
        setCarColorData();
    }

    /**
     * 查询车辆详情
     */
    private void updateCarData() {
        // Queries one car by id. The response fills both the customer and car parts of the form
        // and resets mCarId and mCustomerId to the server's values.
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // Kept so the staff and customer taps can check whether promotion ids already
                // exist.
                operateCarDetailsBean = bean;
                Log.e("onSuccess: ",""+bean);
                // Model descriptors are copied so a save without a model change sends them back
                // unchanged.
                manufactor = bean.getManufactor();
                brand = bean.getBrand();
                series = bean.getSeries();
                saleName = bean.getSaleName();
                productionYear = bean.getProductionYear();
                discontinuationYear = bean.getDiscontinuationYear();
                model = bean.getModel();
                brandLogo = bean.getBrandLogo();

                etUpdateCarPhone.setText(bean.getMobilePhone());
                etUpdateCarName.setText(bean.getCustomerName());

                // An empty level id falls back to the level id and name from ShareUtils, so the
                // rank check on save can pass.
                mRankId = bean.getLevelID();
                tvUpdateCarCustomerRank.setText(bean.getLevelName());
                if (StringUtils.getNullOrString(mRankId).isEmpty()) {
                    mRankId = ShareUtils.getCustomerLevelId();
                    tvUpdateCarCustomerRank.setText(ShareUtils.getCustomerLevelName());
                }

                mSourceId = bean.getTagsId();
                tvUpdateCarCustomerSource.setText(bean.getName());

                // The right arrow marks a promotion field as still pickable. It appears only when
                // the matching id is empty, the same test the tap handlers use.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
                staffTxt.setText(bean.getProUserName());
                proUserID = bean.getProUserID();
                staffTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, StringUtils.isEmpty(proUserID) ? drawable : null, null);
                customerTxt.setText(bean.getProCustomerName());
                proCustomerID = bean.getProCustomerID();
                customerTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, StringUtils.isEmpty(proCustomerID) ? drawable : null, null);
                mUnitId = bean.getCustomerUnitID();
                tvUpdateCarCompanyName.setText(bean.getUnitName());

                // Checking a radio button fires the type listener, which also sets mCustomerType
                // and the company row's visibility.
                mCustomerType = bean.getCusromerType();
                if (mCustomerType == 2) {
                    rgUpdateCarCustomerType.check(R.id.rb_update_car_company);
                } else {
                    rgUpdateCarCustomerType.check(R.id.rb_update_car_personal);
                }

                tvUpdateCarBirthday.setText(bean.getBirthday());
                etUpdateCarCustomerRemark.setText(bean.getCustomerInfoComment());
                etUpdateCarCredit.setText(bean.getCreditMoney());

                etUpdateCarNumber.setText(bean.getPlateNumber());
                // Cleared just before the VIN is written, so this programmatic change does not
                // start a model lookup that would overwrite the loaded model data.
                isChangeCarModel = false;
                etUpdateCarVIN.setText(bean.getVIN());
                tvUpdateCarModel.setText(bean.getCarModel());
                // With this id set, setCarTypeData leaves it alone, since it only applies the
                // default type while mCarTypeId is empty.
                mCarTypeId = bean.getCarTypeID();
                tvUpdateCarType.setText(bean.getCarType());
                tvUpdateCarColor.setText(bean.getColor());
                etUpdateCarNewMileage.setText(bean.getMilage());
                nLevelID = bean.getNLevelID();
                // The guide price goes both to the field and to mGuidingPrice for later price-band
                // matching.
                mGuidingPrice = bean.getGuidePrice();
                etUpdateCarGuidingPrice.setText(mGuidingPrice);
                etUpdateCarEngineNumber.setText(bean.getEngineCode());
                etUpdateCarEngineModel.setText(bean.getEngineType());
                etUpdateCarNextMileage.setText(bean.getNextCareMilage());

                tvUpdateCarNextMaintainDate.setText(bean.getNextCareTime());
                etUpdateCarRemark.setText(bean.getComment());
                tvUpdateCarTrialDate.setText(bean.getNextAuditTime());
                etUpdateCarRepairName.setText(bean.getSongCarRen());
                etUpdateCarRepairPhone.setText(bean.getSongCarRenPhone());
                etUpdateCarRemark.setText(bean.getComment());

                etUpdateCarCompulsoryInsuranceNumber.setText(bean.getCompulsoryInsuranceCode());
                tvUpdateCarCompulsoryInsuranceDate.setText(bean.getCompulsoryInsuranceTime());
                etUpdateCarCommercialInsuranceNumber.setText(bean.getCommercialInsuranceCode());
                tvUpdateCarCommercialInsuranceDate.setText(bean.getCommercialInsuranceTime());
                insurerId = bean.getInscId();
                tvUpdateCarInsurer.setText(bean.getInscName());
                mAdviserId = bean.getManagerID();
                tvUpdateCarAdviser.setText(bean.getUsersName());

                // Keeps the first ten characters, so a value in the form yyyy-MM-dd followed by a
                // time shows only yyyy-MM-dd. An empty value shows blank.
                tvUpdateCarNextInsuranceDate.setText(StringUtils.isEmpty(bean.getInsuranceExpireDate()) ? "" : bean.getInsuranceExpireDate().substring(0, 10));
                tvUpdateCarRegisterDate.setText(bean.getBuyDate());
                // The server's ids replace the ones from the intent and are the ones sent on save
                // and to the order screens.
                mCarId = bean.getID();
                mCustomerId = bean.getCustomerID();

                // "自动" checks automatic. Anything else checks manual, and the radio listener then
                // sets CarAutomaticType to "手动".
                CarAutomaticType = bean.getTransmissionType();
                if (StringUtils.isEquals(CarAutomaticType, "自动")) {
                    rgUpdateCarTransmissionType.check(R.id.rb_update_car_automatic);
                } else {
                    rgUpdateCarTransmissionType.check(R.id.rb_update_car_manual);
                }
                etUpdateCarPermitName.setText(bean.getDrivingLicense());
                etUpdateCarDisplacement.setText(bean.getDisplacement());
                etUpdateCarCylinders.setText(bean.getCylinderNum());
                tvUpdateCarDriveType.setText(bean.getDrivingForm());
                etUpdateCarChassis.setText(bean.getChassisNum());
                etUpdateCarModelYear.setText(bean.getAnnualmoney());
                tvUpdateCarEndDate.setText(bean.getStayInTime());

                // The stored image string becomes the new carfiles list, replacing the old list
                // object, and the grid is refreshed with it.
                carfiles = CommonUtils.stringToList(bean.getCarImgs());
                carimageAdapter.update(carfiles);

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * 根据VIN查询车型数据
     */
    private void setMoreCarModelData() {
        // Looks up car models by the 17-character VIN with type 3. One match is applied directly,
        // several are offered in a popup, and none changes nothing.
        map = new HashMap<>();
        map.put("vin", vin);
        map.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> voList) {
                // With two or more matches, the popup's chosen entry is applied. With exactly one,
                // it is applied without asking.
                if (voList.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateUpdateCarActivity.this, null, voList);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean operateVINMoreCarModelChangeBean) {
                            // Writes the chosen model's specs into the form and copies its
                            // descriptors into the fields that save sends.
                            tvUpdateCarModel.setText(operateVINMoreCarModelChangeBean.getValue());
                            etUpdateCarGuidingPrice.setText(operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getGuidePrice());
                            etUpdateCarModelYear.setText(operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getModelYear());
                            etUpdateCarDisplacement.setText(operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getDisplacement());
                            CarAutomaticType = operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getTransmissionType();
                            if (CarAutomaticType.equals("自动")) {
                                rbUpdateCarAutomatic.setChecked(true);
                                rbUpdateCarManual.setChecked(false);
                            } else {
                                rbUpdateCarAutomatic.setChecked(false);
                                rbUpdateCarManual.setChecked(true);
                            }
                            etUpdateCarCylinders.setText(operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getCylinderNum());
                            tvUpdateCarDriveType.setText(operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getDrivingForm());
                            etUpdateCarChassis.setText(operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getChassisNum());
                            etUpdateCarEngineModel.setText(operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getEngineModel());
                            nLevelID = operateVINMoreCarModelChangeBean.getCarModelInfo().getNLevelID();

                            manufactor = operateVINMoreCarModelChangeBean.getCarModelInfo().getManufactor();
                            model = operateVINMoreCarModelChangeBean.getCarModelInfo().getCarModel();
                            brand = operateVINMoreCarModelChangeBean.getCarModelInfo().getBrand();
                            series = operateVINMoreCarModelChangeBean.getCarModelInfo().getCarSeries();
                            saleName = operateVINMoreCarModelChangeBean.getCarModelInfo().getSalesName();
                            productionYear = operateVINMoreCarModelChangeBean.getCarModelInfo().getProductionYear();
                            discontinuationYear = operateVINMoreCarModelChangeBean.getCarModelInfo()
                                    .getDiscontinuationYear();
                            brandLogo = operateVINMoreCarModelChangeBean.getCarModelInfo().getLogo();
                            nLevelID = operateVINMoreCarModelChangeBean.getCarModelInfo().getNLevelID();
                            mGuidingPrice = operateVINMoreCarModelChangeBean.getCarModelInfo().getGuidePrice();
                            // Runs after mGuidingPrice has the new model's price, so the type
                            // bands are matched against that price.
                            showCarTypeDialog();
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (voList.size() > 0) {
                    // Same fields as the popup choice, taken from the only result.
                    tvUpdateCarModel.setText(voList.get(0).getValue());
                    etUpdateCarGuidingPrice.setText(voList.get(0).getCarModelInfo().getGuidePrice());
                    etUpdateCarModelYear.setText(voList.get(0).getCarModelInfo().getModelYear());
                    etUpdateCarDisplacement.setText(voList.get(0).getCarModelInfo().getDisplacement());
                    CarAutomaticType = voList.get(0).getCarModelInfo().getTransmissionType();
                    if (CarAutomaticType.equals("自动")) {
                        rbUpdateCarAutomatic.setChecked(true);
                        rbUpdateCarManual.setChecked(false);
                    } else {
                        rbUpdateCarAutomatic.setChecked(false);
                        rbUpdateCarManual.setChecked(true);
                    }
                    etUpdateCarCylinders.setText(voList.get(0).getCarModelInfo().getCylinderNum());
                    tvUpdateCarDriveType.setText(voList.get(0).getCarModelInfo().getDrivingForm());
                    etUpdateCarChassis.setText(voList.get(0).getCarModelInfo().getChassisNum());
                    etUpdateCarEngineModel.setText(voList.get(0).getCarModelInfo().getEngineModel());
                    nLevelID = voList.get(0).getCarModelInfo().getNLevelID();

                    manufactor = voList.get(0).getCarModelInfo().getManufactor();
                    model = voList.get(0).getCarModelInfo().getCarModel();
                    brand = voList.get(0).getCarModelInfo().getBrand();
                    series = voList.get(0).getCarModelInfo().getCarSeries();
                    saleName = voList.get(0).getCarModelInfo().getSalesName();
                    productionYear = voList.get(0).getCarModelInfo().getProductionYear();
                    discontinuationYear = voList.get(0).getCarModelInfo().getDiscontinuationYear();
                    brandLogo = voList.get(0).getCarModelInfo().getLogo();
                    nLevelID = voList.get(0).getCarModelInfo().getNLevelID();
                    mGuidingPrice = voList.get(0).getCarModelInfo().getGuidePrice();
                    // Matches the single result's price against the car-type bands.
                    showCarTypeDialog();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }


    /**
     * 展示车辆类型
     */
    private void showCarTypeDialog() {
        // An empty or non-numeric guide price shows no dialog, and a type whose price limit or
        // ceiling does not parse as a number is skipped. A type matches when limit <=
        // price <= ceiling, with both ends inclusive. A price of 100000 matches a type banded
        // 100000 to 200000 and also one banded 50000 to 100000.
        Double guidingPrice = parsePrice(mGuidingPrice);
        if (guidingPrice == null) {
            return;
        }
        final List<OperateCarTypeBean> carTypeList = new ArrayList<>();
        for (OperateCarTypeBean bean : mCarTypeList) {
            Double ceiling = parsePrice(bean.getPriceCeiling());
            Double limit = parsePrice(bean.getPriceLimit());
            if (ceiling == null || limit == null) {
                continue;
            }
            if (guidingPrice >= limit && guidingPrice <= ceiling) {
                carTypeList.add(bean);
            }
        }
        // Nothing is offered when no band matches, or when the only match is the type already
        // chosen. For example, one match whose id equals mCarTypeId returns at once.
        if (carTypeList.size() == 0) {
            return;
        } else if (carTypeList.size() == 1 && carTypeList.get(0).getId().equals(mCarTypeId)) {
            return;
        }
        // The index handed back is a position in the filtered carTypeList, not in mCarTypeList.
        // Confirming index 0 picks the first matching band.
        AddCarTypeDialog carTypeDialog = new AddCarTypeDialog(this, mGuidingPrice, carTypeList, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String s) {
                int index = (int) o;
                OperateCarTypeBean carTypeBean = carTypeList.get(index);
                tvUpdateCarType.setText(carTypeBean.getName());
                mCarTypeId = carTypeBean.getId();
            }
        });
    }

    /**
     * Returns null instead of throwing for a null or non-numeric string. For example, "12.5" gives
     * 12.5 and "abc" gives null.
     */
    private Double parsePrice(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 查询服务顾问
     */
    private void setCarAdviserData() {
        // Fetches advisers on every tap and opens the wheel only after the response. An empty list
        // shows a toast instead.
        mOperateAdviserObserver = new BaseObserver<List<OperateAdviserBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> operateAdviserBeans) {
                mAdviserList = operateAdviserBeans;
                mStrAdviserList.clear();
                // The names are built in the same order as the beans, so the wheel's index also
                // indexes mAdviserList.
                if (operateAdviserBeans.size() > 0) {
                    for (int i = 0; i < operateAdviserBeans.size(); i++) {
                        mStrAdviserList.add(operateAdviserBeans.get(i).getName());
                    }
                }
                if (mStrAdviserList.size() == 0) {
                    Toast.makeText(OperateUpdateCarActivity.this, "暂无服务顾问", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The wheel opens at mAdviserIndex, the last position picked.
                new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarAdviser, null, mStrAdviserList, mAdviserIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String result, int index) {
                                tvUpdateCarAdviser.setText(result);
                                // Stores the adviser's ID for managerID and remembers the position
                                // for the next opening.
                                mAdviserId = mAdviserList.get(index).getID();
                                mAdviserIndex = index;
                                Log.e("ok: ", mAdviserId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAdviser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAdviserObserver);
    }

    /**
     * 查询客户等级
     */
    private void setCustomerRankData() {
        // Fetches customer levels on each tap and opens a wheel. The picked id goes to mRankId and
        // is sent as levelID.
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> operateCustomerRankBeans) {
                mRankList = operateCustomerRankBeans;
                mStrRankList.clear();
                if (operateCustomerRankBeans.size() > 0) {
                    for (int i = 0; i < operateCustomerRankBeans.size(); i++) {
                        mStrRankList.add(operateCustomerRankBeans.get(i).getLevelName());
                    }
                }
                // With no levels, only a toast is shown and mRankId keeps its value.
                if (mStrRankList.size() == 0) {
                    Toast.makeText(OperateUpdateCarActivity.this, "暂无客户等级", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarCustomerRank, null, mStrRankList, mRankIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String result, int index) {
                                tvUpdateCarCustomerRank.setText(result);
                                // The index works on mRankList because mStrRankList was built from
                                // it in the same order.
                                mRankId = mRankList.get(index).getId();
                                mRankIndex = index;
                                Log.e("ok: ", mRankId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerRank()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRankObserver);
    }

    /**
     * 查询客户来源
     */
    private void setCustomerSourceData() {
        // Fetches customer sources on each tap and opens a wheel. The picked id goes to mSourceId.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> operateCustomerSourceBeans) {
                mSourceList = operateCustomerSourceBeans;
                mStrSourceList.clear();
                if (operateCustomerSourceBeans.size() > 0) {
                    for (int i = 0; i < operateCustomerSourceBeans.size(); i++) {
                        mStrSourceList.add(operateCustomerSourceBeans.get(i).getName());
                    }
                }
                if (mStrSourceList.size() == 0) {
                    Toast.makeText(OperateUpdateCarActivity.this, "暂无客户来源", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarCustomerSource, null, mStrSourceList, mSourceIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String result, int index) {
                                tvUpdateCarCustomerSource.setText(result);
                                // The wheel index is applied to mSourceList, the source of the
                                // name list.
                                mSourceId = mSourceList.get(index).getId();
                                mSourceIndex = index;
                                Log.e("ok: ", mSourceId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerSource()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSourceObserver);
    }

    /**
     * 查询客户单位
     */
    private void setCustomerUnitData() {
        // Fetches customer units on each tap and opens a wheel. The picked id goes to mUnitId.
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> operateCustomerUnitBeans) {
                mUnitList = operateCustomerUnitBeans;
                mStrUnitList.clear();
                if (operateCustomerUnitBeans.size() > 0) {
                    for (int i = 0; i < operateCustomerUnitBeans.size(); i++) {
                        mStrUnitList.add(operateCustomerUnitBeans.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    Toast.makeText(OperateUpdateCarActivity.this, "暂无客户单位", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarCompanyName, null, mStrUnitList, mUnitIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String result, int index) {
                                tvUpdateCarCompanyName.setText(result);
                                // mUnitId is sent only when the customer type is company.
                                mUnitId = mUnitList.get(index).getId();
                                mUnitIndex = index;
                                Log.e("ok: ", mUnitId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerUnit()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUnitObserver);
    }


    /**
     * 查询车辆类型
     */
    private void setCarTypeData() {
        // Loads car types once at start. When no type id is known yet, the first entry flagged
        // default is applied.
        mOperateCarTypeObserver = new BaseObserver<List<OperateCarTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarTypeBean> operateCarTypeBeans) {
                mCarTypeList = operateCarTypeBeans;
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        // After the first default sets mCarTypeId the id is no longer empty, so
                        // later default entries are skipped. With defaults at positions 2 and 5,
                        // position 2 wins.
                        if (StringUtils.getNullOrString(mCarTypeId).isEmpty()) {
                            if (mCarTypeList.get(i).isIsDefault()) {
                                tvUpdateCarType.setText(mCarTypeList.get(i).getName());
                                mCarTypeId = mCarTypeList.get(i).getId();
                                mCarTypeIndex = i;
                            }
                        }
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarTypeObserver);
    }


    /**
     * 查询车辆客户信息
     */
    private void setCustomerDetailsData() {
        // Used when no car id was passed. It fills only the customer half of the form from the
        // customer record.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerDetailsBean bean) {
                // Each value goes through StringUtils.getNullOrString before being shown or
                // stored.
                etUpdateCarPhone.setText(StringUtils.getNullOrString(bean.getMobilePhone()));
                etUpdateCarName.setText(StringUtils.getNullOrString(bean.getCustomerName()));
                mAdviserId = StringUtils.getNullOrString(bean.getManagerID());
                tvUpdateCarAdviser.setText(StringUtils.getNullOrString(bean.getUserName()));
                mRankId = StringUtils.getNullOrString(bean.getLevelID());
                tvUpdateCarCustomerRank.setText(StringUtils.getNullOrString(bean.getLevelName()));
                mSourceId = StringUtils.getNullOrString(bean.getCustomerTagID());
                tvUpdateCarCustomerSource.setText(StringUtils.getNullOrString(bean.getName()));


                if (!StringUtils.getNullOrString("" + bean.getCusromerType()).isEmpty()) {
                    // 2 checks company and any other value checks personal. The radio listener
                    // then updates mCustomerType.
                    if (bean.getCusromerType() == 2) {
                        rgUpdateCarCustomerType.check(R.id.rb_update_car_company);
                    } else {
                        rgUpdateCarCustomerType.check(R.id.rb_update_car_personal);
                    }
                } else {
                    rgUpdateCarCustomerType.check(R.id.rb_update_car_personal);
                }

                tvUpdateCarCompanyName.setText(StringUtils.getNullOrString(bean.getUnitName()));
                etUpdateCarCredit.setText(StringUtils.getNullOrString(bean.getCreditMoney()));
                // Dates keep their first ten characters, matching the yyyy-MM-dd text that setTime
                // writes.
                tvUpdateCarEndDate.setText(StringUtils.isEmpty(StringUtils.getNullOrString(bean.getStayInTime())) ? "" : bean.getStayInTime().substring(0, 10));
                tvUpdateCarBirthday.setText(StringUtils.isEmpty(StringUtils.getNullOrString(bean.getBirthday())) ? "" : bean.getBirthday().substring(0, 10));
                etUpdateCarCustomerRemark.setText(StringUtils.getNullOrString(bean.getComment()));

                // Same level fallback from ShareUtils as in the car-details path.
                if (StringUtils.getNullOrString(mRankId).isEmpty()) {
                    mRankId = ShareUtils.getCustomerLevelId();
                    tvUpdateCarCustomerRank.setText(ShareUtils.getCustomerLevelName());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);
    }

    /**
     * 修改车辆
     */
    private void setUpdateCarData() {
        // Checks run in a fixed order: phone, name, plate, car type, then rank when the customer
        // section is shown. The first one that fails shows its message, and nothing is sent.
        if (StringUtils.isEmpty(etUpdateCarPhone.getText().toString())) {
            showTextDialog( "请输入手机号");
            return ;
        }
        if (StringUtils.isEmpty(etUpdateCarName.getText().toString())) {
            showTextDialog("请输入姓名");
            return ;
        }if (StringUtils.isEmpty(etUpdateCarNumber.getText().toString())) {
            showTextDialog("请输入车牌号");
            return ;
        }
        if(StringUtils.isEmpty(mCarTypeId)){
            showTextDialog("请选择车辆类型");
            return ;
        }
        if (mIsShowCustomer) {
            if (StringUtils.isEmpty(mRankId)) {
                showTextDialog("请选择客户等级");
                return ;
            }
        }
        // Builds one map holding both customer and car fields. Text fields are sent as typed, and
        // id fields go through getNullOrString.
        map = new HashMap<>();

        map.put("manufactor", StringUtils.getNullOrString(manufactor));
        map.put("brand", StringUtils.getNullOrString(brand));
        map.put("series", StringUtils.getNullOrString(series));
        map.put("saleName", StringUtils.getNullOrString(saleName));
        map.put("productionYear", StringUtils.getNullOrString(productionYear));
        map.put("discontinuationYear", StringUtils.getNullOrString(discontinuationYear));
        map.put("model", StringUtils.getNullOrString(model));
        map.put("brandLogo", StringUtils.getNullOrString(brandLogo));

        map.put("mobilePhone", etUpdateCarPhone.getText().toString());
        map.put("customerName", etUpdateCarName.getText().toString());
        map.put("levelID", StringUtils.getNullOrString(mRankId));
        map.put("customerTagID", StringUtils.getNullOrString(mSourceId));
        // Sent as the int held in mCustomerType, 1 or 2.
        map.put("cusromerType", mCustomerType);
        map.put("birthday", tvUpdateCarBirthday.getText().toString());
        map.put("comment", etUpdateCarCustomerRemark.getText().toString());

        map.put("plateNumber", etUpdateCarNumber.getText().toString());
        map.put("vIN", etUpdateCarVIN.getText().toString());
        map.put("carModel", tvUpdateCarModel.getText().toString());
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
        map.put("color", tvUpdateCarColor.getText().toString());
        map.put("milage", etUpdateCarNewMileage.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(nLevelID));
        map.put("guidePrice", etUpdateCarGuidingPrice.getText().toString());
        map.put("engineCode", etUpdateCarEngineNumber.getText().toString());
        map.put("engineType", StringUtils.getNullOrString(etUpdateCarEngineModel.getText().toString()));
        map.put("nextCareMilage", etUpdateCarNextMileage.getText().toString());
        map.put("nextCareDate", StringUtils.getNullOrString(tvUpdateCarNextMaintainDate.getText().toString()));
        map.put("comment1", etUpdateCarRemark.getText().toString());
        // A personal customer always sends an empty unit id, even if a unit was picked earlier.
        if (mCustomerType == 2) {
            map.put("customerUnitID", StringUtils.getNullOrString(mUnitId));
        } else {
            map.put("customerUnitID", "");
        }
        map.put("nextAuditDate", tvUpdateCarTrialDate.getText().toString());
        map.put("songCarRen", etUpdateCarRepairName.getText().toString());
        map.put("songCarRenPhone", etUpdateCarRepairPhone.getText().toString());

        map.put("compulsoryInsuranceCode", etUpdateCarCompulsoryInsuranceNumber.getText().toString());
        map.put("compulsoryInsuranceDate", tvUpdateCarCompulsoryInsuranceDate.getText().toString());
        map.put("commercialInsuranceCode", etUpdateCarCommercialInsuranceNumber.getText().toString());
        map.put("commercialInsuranceDate", tvUpdateCarCommercialInsuranceDate.getText().toString());
        map.put("insuranceCompanyID", StringUtils.getNullOrString(insurerId));
        map.put("insuranceCompany", tvUpdateCarInsurer.getText().toString());
        map.put("managerID", StringUtils.getNullOrString(mAdviserId));
        map.put("insuranceExpireDate", tvUpdateCarNextInsuranceDate.getText().toString());
        map.put("buyDate", tvUpdateCarRegisterDate.getText().toString());
        // The id key is present only when a car id is known.
        if (mCarId != null && !mCarId.isEmpty()) {
            map.put("id", mCarId);
        }
        // Marks the request with pageType "10" when the customer section is shown.
        if(mIsShowCustomer){
            map.put("pageType","10");
        }
        // customerID is present only when known. The existing-customer fill can set it from the
        // phone lookup.
        if (mCustomerId != null && !mCustomerId.isEmpty()) {
            map.put("customerID", mCustomerId);
        }
        map.put("transmissionType", CarAutomaticType);
        map.put("drivingLicense", etUpdateCarPermitName.getText().toString());
        map.put("displacement", etUpdateCarDisplacement.getText().toString());
        map.put("cylinderNum", etUpdateCarCylinders.getText().toString());
        map.put("drivingForm", tvUpdateCarDriveType.getText().toString());
        map.put("chassisNum", etUpdateCarChassis.getText().toString());
        map.put("annualmoney", etUpdateCarModelYear.getText().toString());
        map.put("stayInTime", tvUpdateCarEndDate.getText().toString());
        map.put("creditMoney", etUpdateCarCredit.getText().toString());
        // Sends at most the first ten images. For example, with twelve entries only indexes 0 to 9
        // are serialized.
        map.put("carImgs", CommonUtils.listToString(carfiles.subList(0, Math.min(10, carfiles.size()))));
        map.put("proCustomerID", StringUtils.getNullOrString(proCustomerID));
        map.put("proUserID", StringUtils.getNullOrString(proUserID));

        // On success, a normal edit shows a toast and closes. When isCarOwners is set, it
        // continues to the order screen for mType.
        mOperateUpdateCarObserver = new BaseObserver<List<OperateAddCarBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAddCarBean> operateAddCarBeans) {
                // Each mType needs its own operate permission. Without it, a toast is shown and
                // the screen stays open.
                if(isCarOwners){
                    Toast.makeText(OperateUpdateCarActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    Intent intent = null;
                    if(mType == 0){//洗车
                        if(!CheckPermission.getOperatePermission("A029")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, OperateWashCarAddOrderActivity.class);
                        }
                    }else if(mType == 1){//维修
                        if(!CheckPermission.getOperatePermission("A002")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, OperateRepairAddOrderActivity.class);
                        }
                    }else if(mType == 2){//销售
                        if(!CheckPermission.getOperatePermission("A019")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, OperateSaleAddOrderActivity.class);
                        }
                    }else if(mType == 3){//点检
                        if(!CheckPermission.getOperatePermission("K001")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, OperateCheckOrderAddActivity.class);
                        }
                    }else if(mType == 6){//保养
                        if(!CheckPermission.getOperatePermission("A086")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, MaintenanceAddOrderActivity.class);
                        }
                    }else if(mType == 7){//保险
                        if(!CheckPermission.getOperatePermission("O002")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, OperateInsuranceAddOrderActivity.class);
                        }
                    }else if(mType == 8){//预约
                        if(!CheckPermission.getOperatePermission("L001")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, OperateReservationAddOrderActivity.class);
                        }
                    }else if(mType == 9){//报价
                        if(!CheckPermission.getOperatePermission("A063")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, OperateQuotationAddOrderActivity.class);
                        }
                    }else if(mType == 10){//定金单
                        if(!CheckPermission.getOperatePermission("D059")){
                            Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            intent = new Intent(OperateUpdateCarActivity.this, DepositSlipAddOrderActivity.class);
                        }
                    }
                    // An mType with no branch leaves intent null, so the success toast is shown
                    // but the screen stays.
                    if(intent != null){
                        // The order screen gets the car id, mType and customer id as they stand
                        // after this screen's loads and edits.
                        intent.putExtra("id", mCarId);
                        intent.putExtra("type", mType);
                        intent.putExtra("customerId",mCustomerId);
                        startActivity(intent);
                        finish();
                    }
                }else{
                    Toast.makeText(OperateUpdateCarActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateCarObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtVinCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty VIN shows a toast instead of copying.
                if (StringUtils.isEmpty(etUpdateCarVIN.getText().toString())) {
                    Toast.makeText(context, "请先输入VIN码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                CommonUtils.copyMsg(context, etUpdateCarVIN.getText().toString());
            }
        });
        txtPhoneCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(etUpdateCarPhone.getText().toString())) {
                    Toast.makeText(context, "请先输入手机号码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                CommonUtils.copyMsg(context, etUpdateCarPhone.getText().toString());
            }
        });

        // 更多信息监听
        layoutUpdateCarCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils, keyed by view id, drops a second tap that follows too soon.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Expanding shows the section with the arrow at 0 and the label 收起. Collapsing
                // hides it with the arrow at 180 and the label 展开更多.
                if (layoutUpdateCarCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutUpdateCarCustomerShow.setVisibility(View.GONE);
                    imgUpdateCarCustomerShiftShow.setRotation(180);
                    tvUpdateCarCustomerShiftShow.setText("展开更多");
                } else {
                    layoutUpdateCarCustomerShow.setVisibility(View.VISIBLE);
                    imgUpdateCarCustomerShiftShow.setRotation(0);
                    tvUpdateCarCustomerShiftShow.setText("收起");
                }
            }
        });
        // 更多信息监听
        layoutUpdateCarShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutUpdateCarShow.getVisibility() == View.VISIBLE) {
                    layoutUpdateCarShow.setVisibility(View.GONE);
                    imgUpdateCarShiftShow.setRotation(180);
                    tvUpdateCarShiftShow.setText("展开更多");
                } else {
                    layoutUpdateCarShow.setVisibility(View.VISIBLE);
                    imgUpdateCarShiftShow.setRotation(0);
                    tvUpdateCarShiftShow.setText("收起");
                }
            }
        });
        // 保险验车信息显示
        layoutUpdateCarInsuranceInspectionShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the insurance and inspection block and its arrow. Unlike the other
                // toggles, this one has no label.
                if (layoutUpdateCarInsuranceInspection.getVisibility() == View.VISIBLE) {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.GONE);
                    imgUpdateCarInsuranceInspectionShow.setRotation(180);
                } else {
                    layoutUpdateCarInsuranceInspection.setVisibility(View.VISIBLE);
                    imgUpdateCarInsuranceInspectionShow.setRotation(0);
                }
            }
        });

        rgUpdateCarCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The company type shows the unit row and sets 2. The personal type hides it
                    // and sets 1.
                    case R.id.rb_update_car_company:
                        layoutUpdateCarCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                    case R.id.rb_update_car_personal:
                        layoutUpdateCarCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                }
            }
        });

        rgUpdateCarTransmissionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Stores the text sent as transmissionType for the checked button.
                    case R.id.rb_update_car_automatic:
                        CarAutomaticType = "自动";
                        break;
                    case R.id.rb_update_car_manual:
                        CarAutomaticType = "手动";
                        break;
                }
            }
        });

        tvUpdateCarAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The adviser picker needs operate permission B005.
                if (!CheckPermission.getOperatePermission("B005")) {
                    Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCarAdviserData();
            }
        });
        tvUpdateCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Fills the end-date field with a yyyy-MM-dd date from setTime.
                setTime(tvUpdateCarEndDate);
            }
        });
        // 查询客户等级
        tvUpdateCarCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The rank picker needs operate permission B006.
                if (!CheckPermission.getOperatePermission("B006")) {
                    Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCustomerRankData();
            }
        });
        // 查询客户来源
        tvUpdateCarCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCustomerSourceData();
            }
        });

        staffTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The staff picker opens only while no car details are loaded, or while the loaded
                // car has no promotion staff id.
                if(operateCarDetailsBean == null || StringUtils.isEmpty(operateCarDetailsBean.getProUserID())){
                    querySaleUsers();
                }
            }
        });
        customerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens customer selection with request 0. The chosen item comes back under result
                // code 999.
                if(operateCarDetailsBean == null || StringUtils.isEmpty(operateCarDetailsBean.getProCustomerID())){
                    startActivityForResult(new Intent(context, OperateSelectCustomerActivity.class), 0);
                }
            }
        });
        // 查询客户单位
        tvUpdateCarCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCustomerUnitData();
            }
        });
        // 出生日期
        tvUpdateCarBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvUpdateCarBirthday);
            }
        });
        // 查询车型
        tvUpdateCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens the brand and model selection with request 0. Result code 200 sets only
                // the model name, while an EventCarInfoBean delivered to onGetMessage fills all
                // model fields.
                startActivityForResult(new Intent(OperateUpdateCarActivity.this, OperateCarBrandActivity.class), 0);
            }
        });

        tvUpdateCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The car-type wheel needs operate permission B089, unless the perfect extra was
                // passed.
                if(!perfect && !CheckPermission.getOperatePermission("B089")){
                    Toast.makeText(OperateUpdateCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Names are rebuilt from mCarTypeList on each tap, so the wheel index maps
                // straight back into that list.
                mStrCarTypeList.clear();
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        mStrCarTypeList.add(mCarTypeList.get(i).getName());
                    }
                }
                if (mStrCarTypeList.size() == 0) {
                    Toast.makeText(context, "暂无车辆类型", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarType, null, mStrCarTypeList, mCarTypeIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String result, int index) {
                                tvUpdateCarType.setText(result);
                                // A manual pick overrides any type chosen earlier by default or by
                                // price band.
                                mCarTypeId = mCarTypeList.get(index).getId();
                                mCarTypeIndex = index;
                                Log.e("ok: ", mCarTypeId);
                            }
                        });
            }
        });

        tvUpdateCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCarColor();
            }
        });
        // 注册时间
        tvUpdateCarRegisterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvUpdateCarRegisterDate);
            }
        });
        // 驱动方式
        tvUpdateCarDriveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The list is cleared first so repeated taps do not stack ten more entries each
                // time.
                mStrDriveTypeList.clear();
                mStrDriveTypeList.add("后置后驱");
                mStrDriveTypeList.add("后置四驱");
                mStrDriveTypeList.add("前轮驱动");
                mStrDriveTypeList.add("前置后驱");
                mStrDriveTypeList.add("前置前驱");
                mStrDriveTypeList.add("前置四驱");
                mStrDriveTypeList.add("四轮驱动");
                mStrDriveTypeList.add("中置后驱");
                mStrDriveTypeList.add("中置前驱");
                mStrDriveTypeList.add("中置四驱");
                new BottomWheelView(OperateUpdateCarActivity.this, tvUpdateCarDriveType, null, mStrDriveTypeList, mDriveTypeIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String result, int index) {
                                tvUpdateCarDriveType.setText(result);
                                mDriveTypeIndex = index;
                                Log.e("ok: ", result);
                            }
                        });
            }
        });

        // 下次维护日期
        tvUpdateCarNextMaintainDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvUpdateCarNextMaintainDate);
            }
        });
        tvUpdateCarInsurer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens insurer selection with request 0. Result code 100 returns insurerId and
                // insurerName.
                startActivityForResult(new Intent(OperateUpdateCarActivity.this, OperateSelectInsurerActivity.class), 0);
            }
        });
        tvUpdateCarTrialDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvUpdateCarTrialDate);
            }
        });
        tvUpdateCarNextInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvUpdateCarNextInsuranceDate);
            }
        });
        tvUpdateCarCompulsoryInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvUpdateCarCompulsoryInsuranceDate);
            }
        });
        tvUpdateCarCommercialInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvUpdateCarCommercialInsuranceDate);
            }
        });

        // Takes taps on the bottom bar so they do not reach the views behind it. It does nothing
        // else.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpdateCarData();
            }
        });
        // Opens the vehicle scan with request 1 after camera permission. Result code 666 with
        // request 1 fills name, plate, VIN, model and register date.
        tvAddCustomerCarScanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new PermissionsMangerUtils(OperateUpdateCarActivity.this, "camera",
                        () -> startActivityForResult(new Intent(OperateUpdateCarActivity.this, VehicleScanActivity.class), 1));
            }
        });
        tvAddCarScanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // After camera permission, hands off to CommonUtils.vehicle with this activity.
                new PermissionsMangerUtils(OperateUpdateCarActivity.this, "camera",
                        () -> CommonUtils.vehicle(OperateUpdateCarActivity.this, OperateUpdateCarActivity.this));
            }
        });
        layoutUpdateCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // After camera permission, hands off to CommonUtils.plateDialog. Result code 666
                // with request 0 writes the plate.
                new PermissionsMangerUtils(OperateUpdateCarActivity.this, "camera",
                        () -> CommonUtils.plateDialog(OperateUpdateCarActivity.this, OperateUpdateCarActivity.this));
            }
        });

        layoutUpdateCarVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // After camera permission, hands off to CommonUtils.vinDialog with "operate".
                // Result code 666 with another request code writes the VIN.
                new PermissionsMangerUtils(OperateUpdateCarActivity.this, "camera",
                        () -> CommonUtils.vinDialog(OperateUpdateCarActivity.this, OperateUpdateCarActivity.this,"operate"));
            }
        });

        etUpdateCarVIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the flag is set, each change re-reads the trimmed VIN. When a programmatic
                // load had cleared it, that one change is skipped and the flag is restored.
                if (isChangeCarModel) {
                    vin = s.toString().trim();
                    // The lookup runs only at exactly 17 characters. For example, typing the 17th
                    // character starts it, while 16 or 18 characters do not.
                    if (vin.length() == 17) {
                        setMoreCarModelData();
                    }
                } else {
                    isChangeCarModel = true;
                }
            }
        });

        etUpdateCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The plate field is taken out of focus and the soft keyboard hidden, so the plate
                // input dialog takes over.
                etUpdateCarNumber.setFocusable(false);
                KeyboardUtils.hideSoftInput(OperateUpdateCarActivity.this);
                CarInputDialog carInputDialog = new CarInputDialog(etUpdateCarNumber.getText().toString());
                carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String value) {
                        // The dialog's value replaces the whole plate text.
                        etUpdateCarNumber.setText(value);
                    }
                });
                carInputDialog.show(getSupportFragmentManager());
            }
        });

        etUpdateCarVIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Hides the soft keyboard and builds a VIN input dialog with the current trimmed
                // VIN.
                KeyboardUtils.hideSoftInput(OperateUpdateCarActivity.this);
                VinInputDialog vinInputDialog = new VinInputDialog(context, etUpdateCarVIN.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String value) {
                        // Writing the VIN fires the VIN watcher, so a 17-character value starts a
                        // model lookup.
                        etUpdateCarVIN.setText(value);
                    }
                });
            }
        });

        // The 7000 button passes 7500. For example, 12000 km current mileage becomes a next
        // mileage of 19500.
        tvAdd5000.setOnClickListener(view -> setNewMileage(5000));
        tvAdd7000.setOnClickListener(view -> setNewMileage(7500));
        tvAdd10000.setOnClickListener(view -> setNewMileage(10000));

        // Each press moves the next service date forward again. For example, pressing the 3-month
        // button twice moves it 6 months.
        tvAdd3Month.setOnClickListener(view -> setNewMaintainDate(3));
        tvAdd6Month.setOnClickListener(view -> setNewMaintainDate(6));
        tvAddYear.setOnClickListener(view -> setNewMaintainDate(12));
        // Binds a clear button to each date field. Visibility is set from each field's text at
        // this moment and then kept in step by a watcher.
        textChange(imgClearContentEndDate, tvUpdateCarEndDate);
        textChange(imgClearContentBirthday, tvUpdateCarBirthday);
        textChange(imgClearContentRegisterDate, tvUpdateCarRegisterDate);
        textChange(imgClearContentNextMaintainDate, tvUpdateCarNextMaintainDate);
        textChange(imgClearContentTrialDate, tvUpdateCarTrialDate);
        textChange(imgClearContentNextInsuranceDate, tvUpdateCarNextInsuranceDate);
        textChange(imgClearContentCompulsoryInsuranceDate, tvUpdateCarCompulsoryInsuranceDate);
        textChange(imgClearContentCommercialInsuranceDate, tvUpdateCarCommercialInsuranceDate);
        // Grid click and delete handlers are attached here, after initData has built
        // carimageAdapter.
        setImageViewListener();
        etUpdateCarPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup needs a non-empty trimmed phone of exactly 11 characters, no lookup
                // already fired, and the customer section shown. For example, typing the 11th
                // digit fires it once, and deleting a digit clears isRequest so reaching 11 again
                // fires it anew.
                if (!StringUtils.isEmpty(etUpdateCarPhone.getText().toString().trim()) && etUpdateCarPhone.getText().toString().trim().length() == 11 && !isRequest && mIsShowCustomer) {
                    KeyboardUtils.hideSoftInput(OperateUpdateCarActivity.this);
                    setCustomerExistData();
                    isRequest = true;
                }else{
                    isRequest = false;
                }
            }
        });
    }

    /**
     * Looks up a customer by phone, sent under the key "name". The first pass only asks through a
     * dialog. After 是, the same query runs again and copies the customer into the form.
     */
    private void setCustomerExistData() {
        map = new HashMap<>();
        map.put("name", etUpdateCarPhone.getText().toString());
        BaseObserver<OperateCustomerExistBean> mOperateCustomerExistObserver = new BaseObserver<OperateCustomerExistBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerExistBean bean) {
                // With isShowCustomerInfo false, a non-null result opens the confirm dialog. The
                // true branch runs only after the user pressed 是.
                if (!isShowCustomerInfo) {
                    if (bean != null) {
                        setCustomerExistDialog();
                    }
                } else {
                    staffTxt.setText(bean.getProUserName());
                    proUserID = bean.getProUserID();
                    customerTxt.setText(bean.getProCustomerName());
                    proCustomerID = bean.getProCustomerID();


                    // The found customer's id replaces mCustomerId, so the save sends customerID
                    // for that customer.
                    mCustomerId = bean.getId();
                    etUpdateCarPhone.setText(bean.getMobilePhone());
                    // Phone, credit and end date are locked once an existing customer is brought
                    // in.
                    etUpdateCarPhone.setEnabled(false);
                    etUpdateCarName.setText(bean.getCustomerName());
                    mAdviserId = bean.getManagerID();
                    tvUpdateCarAdviser.setText(bean.getUserName());
                    etUpdateCarCredit.setText(bean.getCreditMoney());
                    etUpdateCarCredit.setEnabled(false);
                    tvUpdateCarEndDate.setText(bean.getStayInTime1());
                    tvUpdateCarEndDate.setEnabled(false);
                    mRankId = bean.getLevelId();
                    tvUpdateCarCustomerRank.setText(bean.getLevelName());
                    mSourceId = bean.getTagsId();
                    tvUpdateCarCustomerSource.setText(bean.getTagsName());
                    mUnitId = bean.getCustomerUnitID();
                    tvUpdateCarCompanyName.setText(bean.getUnitName());
                    // Checking the matching radio button also updates the company row through the
                    // type listener.
                    mCustomerType = bean.getCusromerType();
                    if (mCustomerType == 2) {
                        rgUpdateCarCustomerType.check(R.id.rb_update_car_company);
                    } else {
                        rgUpdateCarCustomerType.check(R.id.rb_update_car_personal);
                    }
                    tvUpdateCarBirthday.setText(bean.getBirthday1());
                    etUpdateCarCustomerRemark.setText(bean.getComment());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerExist(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerExistObserver);
    }

    /**
     * Asks whether to bring in the old customer's data. 是 sets isShowCustomerInfo and repeats the
     * lookup to fill the form, while 否 only closes the dialog.
     */
    private void setCustomerExistDialog() {
        MyMessageDialog gotoShareDia = new MyMessageDialog(this);
        gotoShareDia.setTitle("提示");
        gotoShareDia.setTitleGone(true);
        gotoShareDia.setMessage("该客户是老客户，是否带入相关信息");
        gotoShareDia.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                isShowCustomerInfo = true;
                gotoShareDia.dismiss();
                setCustomerExistData();
            }
        });
        gotoShareDia.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                isShowCustomerInfo = false;
                gotoShareDia.dismiss();
            }
        });
        gotoShareDia.show();


    }

    /**
     * Lists promotion staff from a nested response. Each group's inner list is flattened and
     * entries with empty ids are skipped. Names and ids are built in parallel, so the wheel index
     * selects the matching id.
     */
    private void querySaleUsers(){
        BaseObserver<List<OperateCustomerSaleUsersObject>> mOperateSaleUsersObserver = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                // A null or empty response shows a toast instead of the wheel.
                if(list == null || list.size() == 0){
                    Toast.makeText(OperateUpdateCarActivity.this, "暂无推广员工", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> strings = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (OperateCustomerSaleUsersObject object:list) {
                    for (OperateCustomerSaleUsersObject bean:object.getList()) {
                        if(!StringUtils.isEmpty(bean.getId())){
                            strings.add(bean.getName());
                            ids.add(bean.getId());
                        }
                    }
                }
                new BottomWheelView(context,"推广员工",staffTxt,strings).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String result, int index) {
                        // Only proUserID is stored here; staffTxt is passed to the wheel.
                        proUserID = ids.get(index);
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().querySaleUsers(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * Lists promotion customers from a flat response, skipping entries with empty customer names.
     * The wheel index maps into the parallel ids list.
     */
    private void queryCustomerInfoSearch(){
        BaseObserver<List<OperateCustomerSaleUsersObject>> mOperateSaleUsersObserver = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                if(list == null || list.size() == 0){
                    Toast.makeText(OperateUpdateCarActivity.this, "暂无推广客户", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> strings = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (OperateCustomerSaleUsersObject object:list) {
                    if(!StringUtils.isEmpty(object.getCustomerName())){
                        strings.add(object.getCustomerName());
                        ids.add(object.getId());
                    }
                }
                new BottomWheelView(context,"推广客户",customerTxt,strings).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String result, int index) {
                        proCustomerID = ids.get(index);
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().queryCustomerInfoSearch(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * The grid has one cell per image plus an add cell. For example, with 3 images positions 0 to
     * 2 open a preview and position 3 opens the picture popup.
     */
    private void setImageViewListener() {
        carimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == carfiles.size()) {
                    showPopupWindow();
                } else {
                  MyImageDialog myImageDialog = new MyImageDialog(OperateUpdateCarActivity.this,carfiles.get(position));
                  myImageDialog.show();
                }
                // The keyboard is hidden after either action.
                KeyboardUtils.hideSoftInput(OperateUpdateCarActivity.this);
            }
        });

        carimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int i) {
                // Removes the entry from carfiles itself, so the save no longer sends that image.
                carfiles.remove(i);
                carimageAdapter.update(carfiles);
            }
        });
    }

    /**
     * Opens the picture-source popup. A confirmed choice stores its string in img_path, which
     * request 18 falls back to.
     */
    public void showPopupWindow() {
        BottomPicturePopup bottomPicturePopup = new BottomPicturePopup(this, context, true,  new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String s) {
                img_path = (String) o;
            }
        });

    }


    /**
     * Shows the clear button only when the field has text, keeps that in step through
     * TextViewChangeUtils, and empties the field on tap, which hides the button again.
     */
    private void textChange(ImageView view, TextView textView) {
        if (!textView.getText().toString().isEmpty()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(view));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                textView.setText("");
            }
        });
    }

    private void setNewMileage(int kilometre) {
        // Next service mileage is the current mileage plus the step; with no current mileage the
        // step alone is used. For example, 12000 and the 5000 button give 17000, 12000.5 gives
        // 17000.5, and an empty field gives 5000.
        String mileage = CommonUtils.getNumber(etUpdateCarNewMileage.getText().toString());
        if (mileage.isEmpty()) {
            etUpdateCarNextMileage.setText("" + kilometre);
        } else {
            // BigDecimal keeps decimal mileage exact, and toPlainString avoids exponent output.
            // For example, 1E+4 plus 5000 prints 15000.
            etUpdateCarNextMileage.setText(new BigDecimal(mileage).add(new BigDecimal(kilometre)).toPlainString());
        }
    }

    private void setNewMaintainDate(int month) {
        String oldTime = tvUpdateCarNextMaintainDate.getText().toString();
        // With no date yet, DateUtils.dateMonthsFromToday(month) supplies the date. Otherwise the date already
        // in the field is passed to DateUtils.dateMonthsAfter, so repeated presses build on the
        // previous result.
        if (oldTime.isEmpty()) {
            tvUpdateCarNextMaintainDate.setText(DateUtils.dateMonthsFromToday(month));
        } else {
            tvUpdateCarNextMaintainDate.setText(DateUtils.dateMonthsAfter(oldTime, month));
        }
    }

    /**
     * Opens a year-month-day picker with the hour, minute and second columns off. The chosen date
     * is written to the given view as yyyy-MM-dd.
     */
    private void setTime(final TextView tv) {
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(formatter.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pickerView.show();
    }


    /**
     * 查询车辆颜色
     */
    private void setCarColorData() {
        // Loads colour names into goodsUnitList. The list is cleared first, so a null or empty
        // response leaves no colours to show.
        mCarColorBeanObserver = new BaseObserver<List<OperateCarColorBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCarColorBean> beanList) {
                goodsUnitList.clear();
                if (beanList == null || beanList.isEmpty()) {
                    return;
                }
                for (OperateCarColorBean bean : beanList) {
                    goodsUnitList.add(bean.getColour());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarColor()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarColorBeanObserver);
    }

    /**
     * Dims the window to half alpha and shows colour tags in a bottom popup half the screen high.
     * A tag matching the current colour starts selected.
     */
    private void setCarColor() {
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tv_popup_title = contentView.findViewById(R.id.tv_popup_title);
        tv_popup_title.setText("选择车身颜色");
        TagFlowLayout tagFlowLayout = contentView.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> frameAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        for (int i = 0; i < goodsUnitList.size(); i++) {
            // Every tag equal to the current colour text is marked selected. With no current
            // colour, none is.
            if (StringUtils.isEquals(tvUpdateCarColor.getText().toString(), goodsUnitList.get(i))) {
                frameAdapter.setSelectedList(i);
            }
        }
        tagFlowLayout.setAdapter(frameAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Tapping the selected tag again gives an empty set, which clears the colour.
                // Either way the popup closes.
                if (selectPosSet.size() > 0) {
                    tvUpdateCarColor.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvUpdateCarColor.setText("");
                }
                mPopupWindow.dismiss();
            }
        });
        // Height is half the screen. For example, a 1920-pixel screen gives 960.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Restores full window alpha when the popup closes by any route.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Writes the given alpha into the window attributes and sets FLAG_DIM_BEHIND. The colour popup
     * uses 0.5 on open and 1 on close.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on the main thread for each EventCarInfoBean posted while registered. It applies a
     * chosen model's data and offers a matching car type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventCarInfoBean bean) {
        tvUpdateCarModel.setText(bean.getContent());
        mGuidingPrice = bean.getGuidePrice();
        // showCarTypeDialog reads only mGuidingPrice and mCarTypeList, so it can run before the
        // descriptor fields below are copied.
        showCarTypeDialog();
        manufactor = bean.getManufactor();
        brand = bean.getCarBrand();
        series = bean.getCarSeries();
        saleName = bean.getSaleName();
        productionYear = bean.getProductionYear();
        discontinuationYear = bean.getDiscontinuationYear();
        model = bean.getCarModel();
        brandLogo = bean.getBrandLogo();
        nLevelID = bean.getLevelID();
        // The field shows the bare price, as the other model paths do, since it is sent as
        // guidePrice on save.
        etUpdateCarGuidingPrice.setText(mGuidingPrice);
        etUpdateCarModelYear.setText(bean.getModelYear());
        etUpdateCarDisplacement.setText(bean.getDisplacement());
        CarAutomaticType = bean.getTransmissionType();
        // "自动" checks automatic. Any other transmission text checks manual, and the radio listener
        // updates CarAutomaticType to match.
        if (CarAutomaticType.equals("自动")) {
            rbUpdateCarAutomatic.setChecked(true);
            rbUpdateCarManual.setChecked(false);
        } else {
            rbUpdateCarAutomatic.setChecked(false);
            rbUpdateCarManual.setChecked(true);
        }
        etUpdateCarCylinders.setText(bean.getCylinderNum());
        tvUpdateCarDriveType.setText(bean.getDrivingForm());
        etUpdateCarChassis.setText(bean.getChassisNum());
        etUpdateCarEngineModel.setText(bean.getEngineModel());
        nLevelID = bean.getLevelID();

    }


    /**
     * The first block handles only RESULT_OK with request 18 (camera) or 19 (gallery). The switch
     * then dispatches on custom result codes, and only 666 also looks at the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The photo path comes from the "result" extra when present, otherwise from img_path
            // set by the picture popup.
            if (requestCode == 18) {
                final List<String> mList = new ArrayList<>();
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                mList.add(img_path);
                new UploadImageUtils(this).uploadImages(mList, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> paths) {
                        // An already full list rejects the upload. Otherwise all paths are added
                        // and the grid shows the first ten. For example, 9 images plus 3 uploads
                        // store 12, show 10, and toast.
                        if (carfiles.size() >= 10) {
                            Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        carfiles.addAll(paths);
                        if (carfiles.size() >= 10) {
                            Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                        }
                        carimageAdapter.update(carfiles.subList(0, Math.min(10, carfiles.size())));
                    }
                });
            }
            if (requestCode == 19) {
                final List<String> mList = new ArrayList<>();

                // Several picked images arrive as ClipData and one as plain data. Each Uri becomes
                // a file path before upload.
                if (data.getClipData() != null) {
                    // 多张图片
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        Uri uri = item.getUri();
                        String path = CameraUtil.getFileAbsolutePath(this, uri);
                        mList.add(path);
                    }
                } else if (data.getData() != null) {
                    // 单张图片
                    Uri uri = data.getData();
                    String path = CameraUtil.getFileAbsolutePath(this, uri);
                    mList.add(path);
                }

                new UploadImageUtils(this).uploadImages(mList, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> paths) {
                        // Same ten-image limit and display as the camera path.
                        if (carfiles.size() >= 10) {
                            Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        carfiles.addAll(paths);
                        if (carfiles.size() >= 10) {
                            Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                        }
                        carimageAdapter.update(carfiles.subList(0, Math.min(10, carfiles.size())));
                    }
                });
            }
        }

        switch (resultCode) {
            case 100:
                // Result code 100 brings the insurer's id and display name.
                insurerId = data.getStringExtra("insurerId");
                tvUpdateCarInsurer.setText(data.getStringExtra("insurerName"));
                break;
            case 200:
                // Result code 200 sets only the model name. The descriptors and guide price keep
                // their earlier values.
                String modelName = data.getStringExtra("carModel");
                tvUpdateCarModel.setText(modelName);
                break;

            case 666:
                //车牌、行驶证、VIN
                if (requestCode == 0) {
                    // With request 0, a non-null "content" extra becomes the plate number.
                    if (data.getStringExtra("content") == null) {
                    } else {
                        String content = data.getStringExtra("content");
                        String iPath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        etUpdateCarNumber.setText(content);
                    }
                } else if (requestCode == 1) {
                    // With request 1, the scan result fills owner name, permit name, plate, VIN,
                    // model and register date. A null parse returns without changes.
                    CardScanResultBean result = CommonUtils.licenseInfo(data);
                    if (result == null) {
                        return;
                    }
                    etUpdateCarName.setText(result.getName());
                    etUpdateCarPermitName.setText(result.getName());
                    etUpdateCarNumber.setText(result.getCarNumber());
                    // Writing the VIN fires the watcher, so a 17-character scanned VIN starts a
                    // model lookup.
                    etUpdateCarVIN.setText(result.getVin());
                    tvUpdateCarModel.setText(result.getCarBrandModel());
                    tvUpdateCarRegisterDate.setText(result.getRegisterDate());
                } else {
                    if (data.getStringExtra("content") == null) {
                    } else {
                        String content = data.getStringExtra("content");
                        String iPath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        // Any other request code treats "content" as a VIN. It is stored in vin
                        // and written to the field, which can start a lookup.
                        vin = content;
                        etUpdateCarVIN.setText(content);
                    }
                }
                break;
            case 999:
                //选择的推广客户
                OperateCustomerSaleUsersObject operateObject = (OperateCustomerSaleUsersObject) data.getSerializableExtra("item");
                proCustomerID = operateObject.getId();
                customerTxt.setText(operateObject.getCustomerName());
                break;

            case 1004:
                //多选图片
                if (data != null) {
                    // Result code 1004 carries picked ImageItem entries. An empty selection
                    // returns, and a non-empty one is uploaded through loadImages.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images.size() == 0) {
                        return;
                    }
                    loadImages(images);
                }
                break;
        }
    }


    /**
     * Uploads the picked images' paths. It appends every returned path to carfiles and shows the
     * whole list.
     */
    private void loadImages(ArrayList<ImageItem> images) {
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            mList.add(images.get(i).path);
        }
        new UploadImageUtils(this).uploadImages(mList, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> paths) {
                carfiles.addAll(paths);
                carimageAdapter.update(carfiles);
            }
        });
    }


    /**
     * Calls releaseVLKernal on the scan library, destroys the observers held in fields, and
     * unregisters from EventBus so no further car-info events arrive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VLCardOcrApi.releaseVLKernal();
        if (mOperateAdviserObserver != null) {
            mOperateAdviserObserver.destroy();
        }
        if (mOperateRankObserver != null) {
            mOperateRankObserver.destroy();
        }
        if (mOperateSourceObserver != null) {
            mOperateSourceObserver.destroy();
        }
        if (mOperateUnitObserver != null) {
            mOperateUnitObserver.destroy();
        }
        if (mOperateCarTypeObserver != null) {
            mOperateCarTypeObserver.destroy();
        }
        if (mOperateCarDetailsObserver != null) {
            mOperateCarDetailsObserver.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
