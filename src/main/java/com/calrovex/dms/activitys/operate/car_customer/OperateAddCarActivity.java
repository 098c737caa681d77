/*
 * Runs a form screen that registers a car together with its owner. When a customer object arrives
 * in the launching intent, it instead attaches a new car to that customer and hides the customer
 * block. Intent extras, licence and VIN scans, a lookup on any 17-character VIN and the model
 * picker's EventBus message fill the car fields. Typing an 11-digit phone asks the server whether
 * that customer exists and can import the record once the user agrees. Most pickers fetch their
 * list through RetrofitUtil on an IO thread, show a BottomWheelView on the main thread and keep
 * the chosen id in a field beside the visible text. On save, setAddCarData validates the form,
 * builds one request map and, after success, opens the screen chosen by the type extra; fields
 * such as map, intent, isRequest and isShowCustomerInfo are shared and overwritten by several
 * callbacks.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.carModel.OperateCarBrandActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectInsurerActivity;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuyActivity;
import com.calrovex.dms.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.adapters.ShopPopupAdapter;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.OperateAddCarBean;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.OperateCarColorBean;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateCarTypeBean;
import com.calrovex.dms.bean.OperateCustomerExistBean;
import com.calrovex.dms.bean.OperateCustomerRankBean;
import com.calrovex.dms.bean.OperateCustomerSourceBean;
import com.calrovex.dms.bean.OperateCustomerUnitBean;
import com.calrovex.dms.bean.OperateOldCustomerBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.ShopSettingAddressBean;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.calrovex.dms.lf.ui.member.CreateMemberActivity;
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
import com.calrovex.dms.qwj.utils.GsonTools;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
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
 * Every server-backed picker keeps the same four fields: the bean list from the last response, a
 * parallel list of display names, the chosen id that goes into the save request, and the chosen
 * index that reopens the wheel on the same row. The view fields below are injected by ButterKnife
 * and stay null until onCreate binds them.
 */
public class OperateAddCarActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;


    @BindView(R.id.txt_vin_copy)
    TextView txtVinCopy;
    @BindView(R.id.txt_phone_copy)
    TextView txtPhoneCopy;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.tv_add_car_birthday)
    TextView tvAddCarBirthday;
    @BindView(R.id.tv_add_car_color)
    TextView tvAddCarColor;
    @BindView(R.id.tv_add_car_type)
    TextView tvAddCarType;
    @BindView(R.id.tv_add_car_adviser)
    TextView tvAddCarAdviser;

    @BindView(R.id.rb_add_car_automatic)
    RadioButton rbAddCarAutomatic;
    @BindView(R.id.rb_add_car_manual)
    RadioButton rbAddCarManual;
    @BindView(R.id.rg_add_car_transmission_type)
    RadioGroup rgAddCarTransmissionType;
    @BindView(R.id.layout_add_car_show)
    LinearLayout layoutAddCarShow;
    @BindView(R.id.img_add_car_shift_show)
    ImageView imgAddCarShiftShow;
    @BindView(R.id.tv_add_car_shift_show)
    TextView tvAddCarShiftShow;
    @BindView(R.id.layout_add_car_shift_show)
    LinearLayout layoutAddCarShiftShow;
    @BindView(R.id.et_add_car_remark)
    EditText etAddCarRemark;

    @BindView(R.id.layout_add_car_customer_show)
    LinearLayout layoutAddCarCustomerShow;
    @BindView(R.id.img_add_car_customer_shift_show)
    ImageView imgAddCarCustomerShiftShow;
    @BindView(R.id.tv_add_car_customer_shift_show)
    TextView tvAddCarCustomerShiftShow;
    @BindView(R.id.layout_add_car_customer_shift_show)
    LinearLayout layoutAddCarCustomerShiftShow;

    @BindView(R.id.img_add_car_insurance_inspection_show)
    ImageView imgAddCarInsuranceInspectionShow;
    @BindView(R.id.layout_add_car_insurance_inspection_show)
    LinearLayout layoutAddCarInsuranceInspectionShow;
    @BindView(R.id.img_clear_content_register_date)
    ImageView imgClearContentRegisterDate;
    @BindView(R.id.tv_add_car_register_date)
    TextView tvAddCarRegisterDate;
    @BindView(R.id.img_clear_content_next_maintain_date)
    ImageView imgClearContentNextMaintainDate;
    @BindView(R.id.tv_add_car_next_maintain_date)
    TextView tvAddCarNextMaintainDate;
    @BindView(R.id.img_clear_content_trial_date)
    ImageView imgClearContentTrialDate;
    @BindView(R.id.tv_add_car_trial_date)
    TextView tvAddCarTrialDate;
    @BindView(R.id.img_clear_content_next_insurance_date)
    ImageView imgClearContentNextInsuranceDate;
    @BindView(R.id.tv_add_car_next_insurance_date)
    TextView tvAddCarNextInsuranceDate;
    @BindView(R.id.tv_add_car_customer_rank)
    TextView tvAddCarCustomerRank;
    @BindView(R.id.tv_add_car_customer_source)
    TextView tvAddCarCustomerSource;

    @BindView(R.id.layout_add_car_company_name)
    LinearLayout layoutAddCarCompanyName;
    @BindView(R.id.tv_add_car_company_name)
    TextView tvAddCarCompanyName;
    @BindView(R.id.rb_add_car_company)
    RadioButton rbAddCarCompany;
    @BindView(R.id.rb_add_car_personal)
    RadioButton rbAddCarPersonal;
    @BindView(R.id.rg_add_car_customer_type)
    RadioGroup rgAddCarCustomerType;
    @BindView(R.id.img_clear_content_compulsory_insurance_date)
    ImageView imgClearContentCompulsoryInsuranceDate;
    @BindView(R.id.tv_add_car_compulsory_insurance_date)
    TextView tvAddCarCompulsoryInsuranceDate;
    @BindView(R.id.img_clear_content_commercial_insurance_date)
    ImageView imgClearContentCommercialInsuranceDate;
    @BindView(R.id.tv_add_car_commercial_insurance_date)
    TextView tvAddCarCommercialInsuranceDate;
    @BindView(R.id.tv_add_car_insurer)
    TextView tvAddCarInsurer;
    @BindView(R.id.tv_add_car_drive_type)
    TextView tvAddCarDriveType;
    @BindView(R.id.tv_add_car_model)
    TextView tvAddCarModel;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_add_car_insurance_inspection)
    LinearLayout layoutAddCarInsuranceInspection;
    @BindView(R.id.carimgs_view)
    MyGridView carimgsView;
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.tv_add_car_end_date)
    TextView tvAddCarEndDate;
    @BindView(R.id.layout_add_car_vin)
    LinearLayout layoutAddCarVin;
    @BindView(R.id.tv_add_car_scan_card)
    TextView tvAddCarScanCard;
    @BindView(R.id.layout_add_car_number)
    LinearLayout layoutAddCarNumber;
    @BindView(R.id.et_add_car_phone)
    EditText etAddCarPhone;
    @BindView(R.id.et_add_car_name)
    EditText etAddCarName;
    @BindView(R.id.et_add_car_credit)
    EditText etAddCarCredit;
    @BindView(R.id.et_add_car_customer_remark)
    EditText etAddCarCustomerRemark;
    @BindView(R.id.et_add_car_number)
    EditText etAddCarNumber;
    @BindView(R.id.et_add_car_VIN)
    EditText etAddCarVIN;
    @BindView(R.id.et_add_car_new_mileage)
    EditText etAddCarNewMileage;
    @BindView(R.id.et_add_car_next_mileage)
    EditText etAddCarNextMileage;
    @BindView(R.id.et_add_car_guiding_price)
    EditText etAddCarGuidingPrice;
    @BindView(R.id.et_add_car_engine_number)
    EditText etAddCarEngineNumber;
    @BindView(R.id.et_add_car_model_year)
    EditText etAddCarModelYear;
    @BindView(R.id.et_add_car_Displacement)
    EditText etAddCarDisplacement;
    @BindView(R.id.et_add_car_engine_model)
    EditText etAddCarEngineModel;
    @BindView(R.id.et_add_car_cylinders)
    EditText etAddCarCylinders;
    @BindView(R.id.et_add_car_chassis)
    EditText etAddCarChassis;
    @BindView(R.id.et_add_car_repair_phone)
    EditText etAddCarRepairPhone;
    @BindView(R.id.et_add_car_repair_name)
    EditText etAddCarRepairName;
    @BindView(R.id.et_add_car_compulsory_insurance_number)
    EditText etAddCarCompulsoryInsuranceNumber;
    @BindView(R.id.et_add_car_commercial_insurance_number)
    EditText etAddCarCommercialInsuranceNumber;
    @BindView(R.id.et_add_car_permit_name)
    EditText etAddCarPermitName;
    /**
     * Quick-step buttons: the three month buttons push the next maintenance date forward, and the
     * three mileage buttons set the next maintenance mileage from the current mileage plus a fixed
     * step.
     */
    @BindView(R.id.tvAdd_3_month)
    BorderTextView tvAdd3Month;
    @BindView(R.id.tvAdd_6_month)
    BorderTextView tvAdd6Month;
    @BindView(R.id.tvAdd_year)
    BorderTextView tvAddYear;
    @BindView(R.id.tvAdd_5000)
    BorderTextView tvAdd5000;
    @BindView(R.id.tvAdd_7000)
    BorderTextView tvAdd7000;
    @BindView(R.id.tvAdd_10000)
    BorderTextView tvAdd10000;

    @BindView(R.id.customerimgs_view)
    MyGridView customerimgsView;


    /**
     * Certificate number and type. Both are locked or filled when an existing customer is
     * imported; the type text comes from the certificateList wheel.
     */
    @BindView(R.id.et_certificate_edt)
    EditText certificateEdt;
    @BindView(R.id.tv_certificate_txt)
    TextView certificateTxt;

    /**
     * Shows the chosen province, city and district names joined by spaces, the same text kept in
     * the title field.
     */
    @BindView(R.id.area_txt)
    TextView areaTxt;
    @BindView(R.id.address_edt)
    EditText addressEdt;
    @BindView(R.id.add_customer_store_txt)
    TextView addCustomerStoreTxt;
    @BindView(R.id.staff_txt)
    TextView staffTxt;
    @BindView(R.id.customer_txt)
    TextView customerTxt;
    /**
     * Hidden by getExtras when a customer object comes in with the intent.
     */
    @BindView(R.id.customer_layout)
    LinearLayout customerLayout;

    /**
     * Area popup created by setAddress; loadArea does nothing until this has been created at least
     * once.
     */
    private PopupWindow popupWindow;
    /**
     * Adapter of the area popup; each setProvinceData response replaces its data with the next
     * level of places.
     */
    private ShopPopupAdapter shopAdapter;
    /**
     * Names picked in the area popup, each followed by a space, so loadArea can split them back
     * into province, city and district names.
     */
    private String title;
    /**
     * Request body shared by most request builders. Each builder replaces it with a new HashMap
     * before filling it, so a later request never carries keys from an earlier one;
     * setOldCustomerData uses a local map instead.
     */
    private Map<String, Object> map;
    /**
     * Holds the launching intent after getExtras, then is overwritten with the outgoing intent
     * each time this screen opens the model picker, a follow-up order screen, the car details or
     * the old-customer screen.
     */
    private Intent intent;
    private MyBottomPopup myBottomPopup;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Read from the type extra with -1 as the default. After a successful new-customer save, -1
     * leads to the car details screen and the other values pick a follow-up screen.
     */
    private int type;
    /**
     * Becomes true once the user agrees to import an existing customer. From then on
     * setCustomerExistData fills the form instead of asking, the certificate and area pickers are
     * locked, and dispatchTouchEvent keeps the phone field unfocusable.
     */
    private boolean isShowCustomerInfo = false;

    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    /**
     * Adviser id sent as managerID. defaultData presets it from the logged-in user; the adviser
     * dialog or an imported customer can replace it.
     */
    private String mAdviserId = "";
    /**
     * Starts as the logged-in shop id and changes through storeList; it is sent under the key
     * shopName.
     */
    private String storeId = "";
    private int mAdviserIndex = 0;

    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    /**
     * Required for a new customer. initData presets it from stored settings, so validation can
     * pass without opening the rank picker.
     */
    private String mRankId = "";
    /**
     * Start row of the rank wheel; it is only updated when the user confirms a row.
     */
    private int mRankIndex = 0;

    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    /**
     * Customer source id, sent as customerTagID and left empty when nothing is picked.
     */
    private String mSourceId = "";
    private int mSourceIndex = 0;

    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    /**
     * Customer unit id; it is sent only when mCustomerType is 2, otherwise an empty unit id goes
     * out.
     */
    private String mUnitId = "";
    private int mUnitIndex = 0;

    List<OperateCarTypeBean> mCarTypeList = new ArrayList<>();
    List<String> mStrCarTypeList = new ArrayList<>();
    /**
     * Required on every save. It is set to the server's default type when the list loads, by the
     * type wheel, or by confirming in the car type suggestion dialog.
     */
    private String mCarTypeId = "";
    private int mCarTypeIndex = 0;

    /**
     * Rebuilt with the same fixed drive forms every time the drive type wheel opens, so it never
     * grows across openings.
     */
    List<String> mStrDriveTypeList = new ArrayList<>();
    private int mDriveTypeIndex = 0;

    /**
     * Insurer id returned by the insurer picker under result code 100; it is sent as
     * insuranceCompany.
     */
    private String insurerId = "";

    /**
     * Colour popup created by setCarColor; its select listener dismisses it.
     */
    private PopupWindow mPopupWindow;

    /**
     * Car colour names loaded once by setCarColorData; the colour popup shows exactly this list.
     */
    List<String> goodsUnitList = new ArrayList<>();

    /**
     * Model attributes filled either by the VIN lookup or by the model picker's EventBus message.
     * They are only sent with the save request and are never shown on the form.
     */
    private String manufactor = "";
    private String brand = "";
    private String series = "";
    private String saleName = "";
    private String productionYear = "";
    private String discontinuationYear = "";
    private String model = "";
    private String brandLogo = "";
    private String nLevelID = "";

    /**
     * Raw guide price text from the last model source. showCarTypeDialog works only when it is a
     * plain decimal number; the save request reads the price from the text field instead.
     */
    private String mGuidingPrice = "";

    /**
     * Set only when an existing customer is imported; when non-empty it is sent as customerID.
     */
    private String mCustomerId = "";
    private String mCarId = "";

    /**
     * Mirrors the customer type radio group and decides whether customerUnitID carries mUnitId or
     * an empty string.
     */
    private int mCustomerType = 1;//1个人 2单位

    /**
     * Transmission text sent as transmissionType. The radio listener sets it to one of its two
     * fixed strings, while model lookups assign whatever text the server returns.
     */
    private String CarAutomaticType = "自动";
    private String vin = "";

    /**
     * Scan result passed in under the data extra; its fields prefill the form in getExtras.
     */
    private CardScanResultBean resultBean;

    /**
     * Observers are kept in fields so onDestroy can destroy those that exist; each request builder
     * replaces its field on every call.
     */
    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    private BaseObserver<List<OperateCarTypeBean>> mOperateCarTypeObserver;
    private BaseObserver<List<OperateAddCarBean>> mOperateAddCarObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private BaseObserver<List<OperateCarColorBean>> mCarColorBeanObserver;
    private BaseObserver<OperateCustomerExistBean> mOperateCustomerExistObserver;

    /**
     * Non-null means the car is added to an existing customer. In that mode customer validation is
     * skipped, only customerId identifies the owner, and queryOperateCustomerAddCar is used
     * instead of queryOperateAddCar.
     */
    private OperateCarCustomerDetailsBean.CustomerInfoBean mCustomerInfoBean = null;

    /**
     * Option labels for taking a photo or choosing from the album, filled in initImageView.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Uploaded car images as returned by UploadImageUtils. The grid adapter is built over this
     * list; after an upload only the first ten are shown, and only the first ten are ever sent on
     * save.
     */
    private List<Object> carfiles = new ArrayList<>();
    /**
     * Uploaded customer images, kept and capped the same way as the car images.
     */
    private List<Object> customerfiles = new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter carimageAdapter;
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;
    /**
     * Fixed certificate types for the certificate wheel, filled once in initCertificate.
     */
    private ArrayList<String> certificateList = new ArrayList<>();
    /**
     * Current level of the area popup. Each setProvinceData response replaces it, and the popup
     * adapter starts from it.
     */
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private String province = "0";
    /**
     * Number of levels picked in the current area popup; the third pick ends the selection.
     */
    private int areaClickCount = 0;
    /**
     * Area codes and names sent on save. They come from the shop info, from an imported customer,
     * or from loadArea after the area popup.
     */
    private String mProvince = "";
    private String provinceName = "";
    private String mCity = "";
    private String cityName = "";
    private String mArea = "";
    private String areaName = "";
    /**
     * Codes picked in the area popup, each followed by a space, kept parallel to title so both
     * split into the same number of parts.
     */
    private String area;

    /**
     * Path handed back by the picture popup; the camera result falls back to it when the returned
     * intent carries no result path.
     */
    private String img_path = "";

    /**
     * Set when an add cell is tapped and read by the upload callbacks, which choose the list that
     * receives the new images from it.
     */
    private boolean isAddCar = false; //true 车辆, false 客户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate. The overridden getExtras, initData and
        // setListener all touch bound views, so they can only run after this binding.
        setContentView(R.layout.activity_operate_add_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Kept in the shared intent field; later navigation overwrites it.
        intent = getIntent();
        // Car types are requested first. showCarTypeDialog matches the guide price against
        // mCarTypeList, which stays empty until this response arrives.
        setCarTypeData();
        // A passed customer switches the screen to adding a car to that customer, so the
        // customer-only block is hidden.
        if (intent.getSerializableExtra("customer") != null) {
            mCustomerInfoBean = (OperateCarCustomerDetailsBean.CustomerInfoBean) intent.getSerializableExtra("customer");
            customerLayout.setVisibility(View.GONE);
        }
        if (intent.getStringExtra("vin") != null) {

            vin = intent.getStringExtra("vin");
            etAddCarVIN.setText(vin);
            // Only a full 17-character VIN starts the model lookup; a shorter passed VIN is just
            // shown.
            if (vin.length() == 17) {
                setMoreCarModelData();
            }
        }
        // -1 means no follow-up screen was requested, which sends a successful save to the car
        // details screen.
        type = intent.getIntExtra("type", -1);
        if (intent.getStringExtra("carNumber") != null) {
            carNumber = intent.getStringExtra("carNumber");
            etAddCarNumber.setText(carNumber);
        }
        // Prefill from a scanned vehicle licence. The plate is only replaced when the scan has
        // one, so a plate passed separately survives an empty scanned plate.
        if (intent.getSerializableExtra("data") != null) {
            resultBean = (CardScanResultBean) intent.getSerializableExtra("data");
            if (!StringUtils.isEmpty(resultBean.getCarNumber())) {
                etAddCarNumber.setText(resultBean.getCarNumber());
            }
            etAddCarVIN.setText(resultBean.getVin());
            etAddCarName.setText(resultBean.getName());
            etAddCarPermitName.setText(resultBean.getName());
            etAddCarEngineNumber.setText(resultBean.getEngineNumber());
            etAddCarEngineNumber.setText(resultBean.getEngineNumber());
            tvAddCarModel.setText(resultBean.getCarBrandModel());
            tvAddCarRegisterDate.setText(resultBean.getRegisterDate());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, before EventBus registration.
        CommonUtils.initLicenseFile(context);
        // onResume runs again after each return to this screen, so registering without this check
        // would register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.e("onResume: ", "EventBus注册");
        }
    }

    @Override
    protected void initData() {
        // Without this permission code the credit amount stays as given and cannot be edited.
        if (!CheckPermission.getOperatePermission("B007")) {
            etAddCarCredit.setEnabled(false);
        }

        // Credit, guide price and both mileage fields share the same money-style input filter.
        etAddCarCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});

        etAddCarGuidingPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddCarNewMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddCarNextMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // All optional sections start collapsed.
        isHide();
        // Presets the customer rank from stored settings, so a new customer has a rank without
        // opening the picker.
        mRankId = ShareUtils.getCustomerLevelId();
        tvAddCarCustomerRank.setText(ShareUtils.getCustomerLevelName());
        // Colours are loaded in the background now, so the colour popup has entries when it is
        // opened.
        setCarColorData();
        defaultData();
        initImageView();
        initCertificate();
    }

    /**
     * Builds the certificate list and presets the area from the stored shop info.
     */
    private void initCertificate() {
        // Certificate types shown in the certificate wheel; the chosen text is sent as idType.
        String[] ss = new String[]{"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < ss.length; i++) {
            certificateList.add(ss[i]);
        }

        // With shop info stored, the area starts as the shop's own location. title and area use
        // the same space-separated order of province, city and district that loadArea parses.
        String shopInfo = ShareUtils.getShopInfo();
        if (!StringUtils.isEmpty(shopInfo)) {
            LoginBean.ShopInfo info = GsonTools.changeGsonToBean(shopInfo, LoginBean.ShopInfo.class);
            mProvince = info.getProvince();
            provinceName = info.getProvince_name();
            mCity = info.getCity();
            cityName = info.getCity_name();
            mArea = info.getArea();
            areaName = info.getAreaName();

            title = provinceName + " " + cityName + " " + areaName;
            area = mProvince + " " + mCity + " " + mArea;
            areaTxt.setText(title);
        }

    }

    /**
     * Sets up both image grids and the photo option labels.
     */
    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");
        // Each adapter wraps the very list that the upload callbacks append to, and later update
        // calls refresh it.
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(this, customerfiles, 10);
        customerimgsView.setAdapter(customerimageAdapter);
        carimageAdapter = new PartsMallGridViewImageMax6Adapter(this, carfiles, 10);
        carimgsView.setAdapter(carimageAdapter);
    }

    /**
     * Presets the store and, for service advisers, the adviser.
     */
    private void defaultData() {
        String shopName = ShareUtils.getShopName();
        // With no stored shop name, storeId stays empty until the store picker is used.
        if (!StringUtils.isEmpty(shopName)) {
            addCustomerStoreTxt.setText(shopName);
            storeId = ShareUtils.getShopId();
        }
        String roleName = ShareUtils.getRoleName();
        // The current user becomes the adviser only when the stored role name contains the same
        // label the adviser dialog uses as its title.
        if (!StringUtils.isEmpty(roleName) && roleName.contains("服务顾问")) {
            tvAddCarAdviser.setText(ShareUtils.getUserName());
            mAdviserId = ShareUtils.getUserId();
        }
    }

    /**
     * Collapses the customer, car and insurance sections. A rotation of 180 marks a collapsed
     * section and 0 an expanded one, matching the toggle listeners.
     */
    private void isHide() {

        layoutAddCarCustomerShow.setVisibility(View.GONE);
        imgAddCarCustomerShiftShow.setRotation(180);
        tvAddCarCustomerShiftShow.setText("展开更多");

        layoutAddCarShow.setVisibility(View.GONE);
        imgAddCarShiftShow.setRotation(180);
        tvAddCarShiftShow.setText("展开更多");

        layoutAddCarInsuranceInspection.setVisibility(View.GONE);
        imgAddCarInsuranceInspectionShow.setRotation(180);
    }


    /**
     * Asks the server whether a customer with the typed phone exists. The same request runs twice
     * in the import flow: first to ask the user, then, after the user agrees, to fill the form.
     */
    private void setCustomerExistData() {
        map = new HashMap<>();
        // The phone number goes out under the key name.
        map.put("name", etAddCarPhone.getText().toString());
        mOperateCustomerExistObserver = new BaseObserver<OperateCustomerExistBean>(this, true) {

            @Override
            public void onSuccess(OperateCustomerExistBean customerExistBean) {
                // Set before the form is filled, so the phone setText below reaches the phone
                // watcher with the flag already true; the watcher then only clears the flag and
                // does not query again.
                isRequest = true;
                OperateAddCarActivity.this.customerExistBean = customerExistBean;
                // First pass: only a non-null result triggers the import question, and the form is
                // left untouched.
                if (!isShowCustomerInfo) {
                    if (customerExistBean != null) {
                        setCustomerExistDialog();
                    }
                } else {
                    // Second pass, after the user agreed: copies the stored customer into the form
                    // and locks the fields that identify that customer.
                    staffTxt.setText(customerExistBean.getProUserName());
                    proUserID = customerExistBean.getProUserID();
                    customerTxt.setText(customerExistBean.getProCustomerName());
                    proCustomerID = customerExistBean.getProCustomerID();
                    certificateTxt.setText(customerExistBean.getiDType());
                    certificateEdt.setText(customerExistBean.getiDCode());
                    mProvince = customerExistBean.getProvince();
                    provinceName = customerExistBean.getProvinceName();
                    mCity = customerExistBean.getCity();
                    cityName = customerExistBean.getCityName();
                    mArea = customerExistBean.getArea();
                    areaName = customerExistBean.getAreaName();
                    title = provinceName + " " + cityName + " " + areaName;
                    area = mProvince + " " + mCity + " " + mArea;
                    areaTxt.setText(title);
                    addressEdt.setText(customerExistBean.getAddress());
                    // Not focusable keeps these fields from being edited after the import.
                    certificateEdt.setFocusable(false);
                    addressEdt.setFocusable(false);
                    // From here on the save request carries this id as customerID.
                    mCustomerId = customerExistBean.getId();
                    etAddCarPhone.setText(customerExistBean.getMobilePhone());
                    // Disabled here; dispatchTouchEvent later turns this into a non-focusable
                    // field on the next touch outside the focused input.
                    etAddCarPhone.setEnabled(false);
                    etAddCarName.setText(customerExistBean.getCustomerName());
                    mAdviserId = customerExistBean.getManagerID();
                    tvAddCarAdviser.setText(customerExistBean.getUserName());
                    etAddCarCredit.setText(customerExistBean.getCreditMoney());
                    etAddCarCredit.setEnabled(false);
                    tvAddCarEndDate.setText(customerExistBean.getStayInTime1());
                    tvAddCarEndDate.setEnabled(false);
                    mRankId = customerExistBean.getLevelId();
                    tvAddCarCustomerRank.setText(customerExistBean.getLevelName());
                    mSourceId = customerExistBean.getTagsId();
                    tvAddCarCustomerSource.setText(customerExistBean.getTagsName());

                    mUnitId = customerExistBean.getCustomerUnitID();
                    tvAddCarCompanyName.setText(customerExistBean.getUnitName());
                    // Checking a radio button fires the customer type listener when the checked
                    // button changes, which sets mCustomerType again and shows or hides the unit
                    // row.
                    mCustomerType = customerExistBean.getCusromerType();
                    if (mCustomerType == 2) {
                        rgAddCarCustomerType.check(R.id.rb_add_car_company);
                    } else {
                        rgAddCarCustomerType.check(R.id.rb_add_car_personal);
                    }
                    tvAddCarBirthday.setText(customerExistBean.getBirthday1());
                    etAddCarCustomerRemark.setText(customerExistBean.getComment());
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
     * 车辆模糊匹配
     */
    private void setMoreCarModelData() {
        // Looks up the car models matching the VIN in the vin field, so callers set vin before
        // calling.
        map = new HashMap<>();
        map.put("vin", vin);
        map.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> operateVINMoreCarModelChangeBeans) {
                // More than one match lets the user pick one in a popup; exactly one match is
                // applied directly; an empty list changes nothing. Both ways copy the same model
                // fields and then call showCarTypeDialog.
                if (operateVINMoreCarModelChangeBeans.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateAddCarActivity.this, null, operateVINMoreCarModelChangeBeans);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            tvAddCarModel.setText(bean.getValue());
                            etAddCarGuidingPrice.setText(bean.getCarModelInfo().getGuidePrice());
                            etAddCarModelYear.setText(bean.getCarModelInfo().getModelYear());
                            etAddCarDisplacement.setText(bean.getCarModelInfo().getDisplacement());
                            // An exact match on the automatic text checks the automatic button,
                            // and any other value checks the manual one. If the chosen button was
                            // already checked the group listener does not fire, so
                            // CarAutomaticType keeps the server's text.
                            CarAutomaticType = bean.getCarModelInfo().getTransmissionType();
                            if (CarAutomaticType.equals("自动")) {
                                rbAddCarAutomatic.setChecked(true);
                                rbAddCarManual.setChecked(false);
                            } else {
                                rbAddCarAutomatic.setChecked(false);
                                rbAddCarManual.setChecked(true);
                            }
                            etAddCarCylinders.setText(bean.getCarModelInfo().getCylinderNum());
                            tvAddCarDriveType.setText(bean.getCarModelInfo().getDrivingForm());
                            etAddCarChassis.setText(bean.getCarModelInfo().getChassisNum());
                            etAddCarEngineModel.setText(bean.getCarModelInfo().getEngineModel());
                            nLevelID = bean.getCarModelInfo().getNLevelID();
                            manufactor = bean.getCarModelInfo().getManufactor();
                            model = bean.getCarModelInfo().getCarModel();
                            brand = bean.getCarModelInfo().getBrand();
                            series = bean.getCarModelInfo().getCarSeries();
                            saleName = bean.getCarModelInfo().getSalesName();
                            productionYear = bean.getCarModelInfo().getProductionYear();
                            discontinuationYear = bean.getCarModelInfo().getDiscontinuationYear();
                            brandLogo = bean.getCarModelInfo().getLogo();
                            nLevelID = bean.getCarModelInfo().getNLevelID();
                            mGuidingPrice = bean.getCarModelInfo().getGuidePrice();
                            // Runs after mGuidingPrice has been updated, so the suggestion uses
                            // the price of the picked model.
                            showCarTypeDialog();
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (operateVINMoreCarModelChangeBeans.size() > 0) {
                    tvAddCarModel.setText(operateVINMoreCarModelChangeBeans.get(0).getValue());
                    etAddCarGuidingPrice.setText(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getGuidePrice());
                    etAddCarModelYear.setText(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getModelYear());
                    etAddCarDisplacement.setText(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getDisplacement());
                    CarAutomaticType = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getTransmissionType();
                    if (CarAutomaticType.equals("自动")) {
                        rbAddCarAutomatic.setChecked(true);
                        rbAddCarManual.setChecked(false);
                    } else {
                        rbAddCarAutomatic.setChecked(false);
                        rbAddCarManual.setChecked(true);
                    }
                    etAddCarCylinders.setText(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getCylinderNum());
                    tvAddCarDriveType.setText(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getDrivingForm());
                    etAddCarChassis.setText(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getChassisNum());
                    etAddCarEngineModel.setText(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getEngineModel());
                    nLevelID = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getNLevelID();
                    manufactor = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getManufactor();
                    model = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getCarModel();
                    brand = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getBrand();
                    series = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getCarSeries();
                    saleName = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getSalesName();
                    productionYear = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getProductionYear();
                    discontinuationYear = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getDiscontinuationYear();
                    brandLogo = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getLogo();
                    nLevelID = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getNLevelID();
                    mGuidingPrice = operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getGuidePrice();
                    // Same handling as the popup path, for the single match.
                    showCarTypeDialog();
                }
            }

        };
        // The request runs on an IO thread and the observer is called on the main thread, so the
        // callback may update views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    /**
     * Offers the car types whose price range contains the guide price. Example: a price of 150000
     * matches a type with limit 100000 and ceiling 200000, and both ends count as inside.
     */
    private void showCarTypeDialog() {
        // Anything but an optionally signed plain decimal, such as an empty string or text with
        // units, stops the suggestion.
        if (!mGuidingPrice.matches("-?\\d+(\\.\\d+)?")) {
            return;
        }
        Double guidePrice = Double.parseDouble(mGuidingPrice);
        ArrayList<OperateCarTypeBean> carTypeBeans = new ArrayList<>();
        // Keeps every type whose range holds the price, in list order; the dialog's position maps
        // back into this filtered list.
        for (OperateCarTypeBean bean : mCarTypeList) {
            Double ceiling = Double.parseDouble(bean.getPriceCeiling());
            Double limit = Double.parseDouble(bean.getPriceLimit());
            if (guidePrice >= limit && guidePrice <= ceiling) {
                carTypeBeans.add(bean);
            }
        }

        // No matching type leaves the current choice untouched.
        if (carTypeBeans.size() == 0) {
            return;
        }

        // A single match that is already the chosen type needs no question.
        if (carTypeBeans.size() == 1) {
            if (carTypeBeans.get(0).getId().equals(mCarTypeId))
                return;
        }

        AddCarTypeDialog dialog = new AddCarTypeDialog(this, mGuidingPrice, carTypeBeans, new IDialogInterface() {
            @Override
            public void onConfirm(Object pos, String content) {
                // pos is an index into carTypeBeans, not into mCarTypeList.
                OperateCarTypeBean item = carTypeBeans.get((Integer) pos);
                tvAddCarType.setText(item.getName());
                mCarTypeId = item.getId();
            }
        });

    }

    /**
     * Sends mCustomerId under the key id; the response is only logged and the form does not
     * change.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {

            @Override
            public void onSuccess(OperateCarDetailsBean operateCarDetailsBean) {
                Log.e("onSuccess: ", "" + operateCarDetailsBean);
            }

        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Opens the user list dialog titled as the adviser picker. The picked item arrives as an
     * IndexAbleLayoutUserBean, and its id becomes managerID on save.
     */
    private void setCarAdviserData() {
        new ReceptionUserListDialog(this, this, true, "服务顾问", new IDialogInterface() {
            @Override
            public void onConfirm(Object pos, String content) {
                IndexAbleLayoutUserBean item = (IndexAbleLayoutUserBean) pos;
                tvAddCarAdviser.setText(item.getName());
                mAdviserId = item.getId();
            }
        });
    }

    /**
     * Loads promoter staff and lets the user pick one into staffTxt; only the id is stored here.
     */
    private void querySaleUsers() {
        BaseObserver observer = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                if (list == null || list.size() == 0) {
                    Toast.makeText(OperateAddCarActivity.this, "暂无推广员工", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // The response is grouped: each entry carries its own list of users. Entries with
                // an empty id are skipped, and names and ids are added together so a wheel
                // position maps to the matching id. Example: groups [[a with id1, b with no id],
                // [c with id3]] give names [a, c] and ids [id1, id3], so position 1 selects id3.
                for (OperateCustomerSaleUsersObject object : list) {
                    List<OperateCustomerSaleUsersObject> item = object.getList();
                    for (OperateCustomerSaleUsersObject o : item) {
                        if (!StringUtils.isEmpty(o.getId())) {
                            names.add(o.getName());
                            ids.add(o.getId());
                        }
                    }
                }

                // The text view is handed to the wheel, and the callback only records the promoter
                // id sent as proUserID.
                new BottomWheelView(context, "推广员工", staffTxt, names).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        proUserID = ids.get(pos);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().querySaleUsers(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads promoter customers into a wheel over customerTxt and stores the picked id as
     * proCustomerID.
     */
    private void queryCustomerInfoSearch() {
        BaseObserver observer = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                if (list == null || list.size() == 0) {
                    Toast.makeText(OperateAddCarActivity.this, "暂无推广客户", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // Entries without a customer name are skipped, and names and ids stay
                // index-aligned so the wheel position selects the right id.
                for (OperateCustomerSaleUsersObject object : list) {
                    if (!StringUtils.isEmpty(object.getCustomerName())) {
                        names.add(object.getCustomerName());
                        ids.add(object.getId());
                    }
                }
                new BottomWheelView(context, "推广客户", customerTxt, names).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        proCustomerID = ids.get(pos);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCustomerInfoSearch(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reloads the customer ranks on every opening, then shows the wheel starting at the last
     * confirmed row.
     */
    private void setCustomerRankData() {
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateCustomerRankBean> customerRankBeans) {
                // The response replaces the bean list and the names are rebuilt in the same order,
                // so a wheel position indexes both lists alike.
                mRankList = customerRankBeans;
                mStrRankList.clear();
                if (mRankList.size() > 0) {
                    for (int i = 0; i < mRankList.size(); i++) {
                        mStrRankList.add(mRankList.get(i).getLevelName());
                    }
                }
                // An empty response shows a notice and no wheel, and the previous rank stays.
                if (mStrRankList.size() == 0) {
                    Toast.makeText(OperateAddCarActivity.this, "暂无客户等级", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCarActivity.this, tvAddCarCustomerRank, null, mStrRankList, mRankIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        tvAddCarCustomerRank.setText(item);
                        mRankId = mRankList.get(pos).getId();
                        mRankIndex = pos;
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
     * Reloads customer sources on every opening; the chosen id is sent as customerTagID.
     */
    private void setCustomerSourceData() {
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateCustomerSourceBean> customerSourceBeans) {
                mSourceList = customerSourceBeans;
                mStrSourceList.clear();
                if (mSourceList.size() > 0) {
                    for (int i = 0; i < mSourceList.size(); i++) {
                        mStrSourceList.add(mSourceList.get(i).getName());
                    }
                }
                // With no sources the wheel is not shown and mSourceId keeps its value.
                if (mStrSourceList.size() == 0) {
                    Toast.makeText(OperateAddCarActivity.this, "暂无客户来源", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCarActivity.this, tvAddCarCustomerSource, null, mStrSourceList, mSourceIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        tvAddCarCustomerSource.setText(item);
                        mSourceId = mSourceList.get(pos).getId();
                        mSourceIndex = pos;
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
     * Reloads customer units on every opening; the chosen id is sent only for company customers.
     */
    private void setCustomerUnitData() {
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateCustomerUnitBean> customerUnitBeans) {
                mUnitList = customerUnitBeans;
                mStrUnitList.clear();
                if (mUnitList.size() > 0) {
                    for (int i = 0; i < mUnitList.size(); i++) {
                        mStrUnitList.add(mUnitList.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    Toast.makeText(OperateAddCarActivity.this, "暂无客户单位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens on the last confirmed row, mUnitIndex, and writes the pick into the
                // company name field.
                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCarActivity.this, tvAddCarCompanyName, null, mStrUnitList, mUnitIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        tvAddCarCompanyName.setText(item);
                        mUnitId = mUnitList.get(pos).getId();
                        mUnitIndex = pos;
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
     * Loads the car types once, keeps the whole list for the type wheel and the price suggestion,
     * and preselects the server's default type.
     */
    private void setCarTypeData() {
        mOperateCarTypeObserver = new BaseObserver<List<OperateCarTypeBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateCarTypeBean> carTypeBeans) {
                mCarTypeList = carTypeBeans;
                if (mCarTypeList.size() > 0) {
                    // The loop does not stop at the first default, so when several types are
                    // flagged default the last one is selected. When none is flagged, mCarTypeId
                    // stays empty and save asks for a type.
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        if (mCarTypeList.get(i).isIsDefault()) {
                            tvAddCarType.setText(mCarTypeList.get(i).getName());
                            mCarTypeId = mCarTypeList.get(i).getId();
                            mCarTypeIndex = i;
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
     * Validates the form, builds the request and saves the car. The customer checks apply only
     * when no customer was passed in.
     */
    private void setAddCarData() {
        if (mCustomerInfoBean == null) {
            if (StringUtils.isEmpty(etAddCarPhone.getText().toString())) {
                showTextDialog("请输入手机号");
                return;
            }
            // Only a minimum length of 11 is checked here.
            if (etAddCarPhone.getText().toString().length() < 11) {
                showTextDialog("请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(etAddCarName.getText().toString())) {
                showTextDialog("请输入姓名");
                return;
            }
            if (StringUtils.isEmpty(mRankId)) {
                showTextDialog("请选择客户等级");
                return;
            }
        }
        // Plate and car type are required in both modes.
        if (StringUtils.isEmpty(etAddCarNumber.getText().toString())) {
            showTextDialog("请输入车牌号");
            return;
        }
        if (StringUtils.isEmpty(mCarTypeId)) {
            showTextDialog("请选择车辆类型");
            return;
        }


        map = new HashMap<>();
        map.put("manufactor", StringUtils.getNullOrString(manufactor));
        map.put("brand", StringUtils.getNullOrString(brand));
        map.put("series", StringUtils.getNullOrString(series));
        map.put("saleName", StringUtils.getNullOrString(saleName));
        map.put("productionYear", StringUtils.getNullOrString(productionYear));
        map.put("discontinuationYear", StringUtils.getNullOrString(discontinuationYear));
        map.put("model", StringUtils.getNullOrString(model));
        map.put("brandLogo", StringUtils.getNullOrString(brandLogo));
        // A new customer sends the full customer record; an existing one is identified only by its
        // id.
        if (mCustomerInfoBean == null) {
            map.put("mobilePhone", etAddCarPhone.getText().toString());
            map.put("customerName", etAddCarName.getText().toString());
            map.put("levelID", StringUtils.getNullOrString(mRankId));
            map.put("customerTagID", StringUtils.getNullOrString(mSourceId));
            map.put("cusromerType", mCustomerType);
            map.put("birthday", tvAddCarBirthday.getText().toString());
            map.put("comment", etAddCarCustomerRemark.getText().toString());
            map.put("creditMoney", etAddCarCredit.getText().toString());
        } else {
            map.put("customerId", mCustomerInfoBean.getId());
        }
        // The plate is trimmed and upper-cased and sent under two keys with the same value.
        map.put("plateNumber", etAddCarNumber.getText().toString().trim().toUpperCase());
        map.put("plateNumberInput", etAddCarNumber.getText().toString().trim().toUpperCase());
        map.put("vIN", etAddCarVIN.getText().toString());
        map.put("carModel", tvAddCarModel.getText().toString());
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
        map.put("color", tvAddCarColor.getText().toString());
        map.put("milage", etAddCarNewMileage.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(nLevelID));
        map.put("guidePrice", etAddCarGuidingPrice.getText().toString());
        map.put("engineCode", etAddCarEngineNumber.getText().toString());
        map.put("engineType", etAddCarEngineModel.getText().toString());
        map.put("nextCareMilage", etAddCarNextMileage.getText().toString());
        map.put("nextCareDate", tvAddCarNextMaintainDate.getText().toString());
        map.put("comment1", etAddCarRemark.getText().toString());
        // Only company customers send a unit id; a personal customer sends an empty one, even if a
        // unit was picked before switching type.
        if (mCustomerType == 2) {
            map.put("customerUnitID", StringUtils.getNullOrString(mUnitId));
        } else {
            map.put("customerUnitID", "");
        }
        map.put("nextAuditDate", tvAddCarTrialDate.getText().toString());
        map.put("songCarRen", etAddCarRepairName.getText().toString());
        map.put("songCarRenPhone", etAddCarRepairPhone.getText().toString());
        map.put("compulsoryInsuranceCode", etAddCarCompulsoryInsuranceNumber.getText().toString());
        map.put("compulsoryInsuranceDate", tvAddCarCompulsoryInsuranceDate.getText().toString());
        map.put("commercialInsuranceCode", etAddCarCommercialInsuranceNumber.getText().toString());
        map.put("commercialInsuranceDate", tvAddCarCommercialInsuranceDate.getText().toString());
        map.put("insuranceCompany", StringUtils.getNullOrString(insurerId));
        map.put("managerID", StringUtils.getNullOrString(mAdviserId));
        map.put("shopName", storeId);
        map.put("insuranceExpireDate", tvAddCarNextInsuranceDate.getText().toString());
        map.put("buyDate", tvAddCarRegisterDate.getText().toString());
        // Only an imported customer adds customerID to the request.
        if (!StringUtils.isEmpty(mCustomerId)) {
            map.put("customerID", StringUtils.getNullOrString(mCustomerId));
        }
        map.put("transmissionType", CarAutomaticType);
        map.put("drivingLicense", etAddCarPermitName.getText().toString());
        map.put("displacement", etAddCarDisplacement.getText().toString());
        map.put("cylinderNum", etAddCarCylinders.getText().toString());
        map.put("drivingForm", tvAddCarDriveType.getText().toString());
        map.put("chassisNum", etAddCarChassis.getText().toString());
        map.put("annualmoney", etAddCarModelYear.getText().toString());
        map.put("stayInTime", tvAddCarEndDate.getText().toString());
        map.put("source", 0);
        // Both image lists are cut to their first ten entries. Example: twelve uploaded images
        // send only the first ten.
        map.put("imgs", CommonUtils.listToString(customerfiles.subList(0, Math.min(10, customerfiles.size()))));//基础图片 传集合
        map.put("carImgs", CommonUtils.listToString(carfiles.subList(0, Math.min(10, carfiles.size()))));//车辆图片 传集合
        map.put("idType", certificateTxt.getText().toString());//证件类型
        map.put("idCode", certificateEdt.getText().toString());//证件号码
        map.put("address", addressEdt.getText().toString());//地址
        map.put("province", mProvince);//省
        map.put("city", mCity);//市
        map.put("area", mArea);//区
        map.put("provinceName", provinceName);//省 名称
        map.put("cityName", cityName);//市 名称
        map.put("areaName", areaName);//区 名称
        map.put("proCustomerID", StringUtils.getNullOrString(proCustomerID));//推广客户标识
        map.put("proUserID", StringUtils.getNullOrString(proUserID));//推广员工标识

        // A new customer goes through queryOperateAddCar and then navigates on; a passed customer
        // goes through queryOperateCustomerAddCar and simply closes this screen.
        if (mCustomerInfoBean == null) {
            mOperateAddCarObserver = new BaseObserver<List<OperateAddCarBean>>(this, true) {

                @Override
                public void onSuccess(List<OperateAddCarBean> addCarBeans) {
                    // An empty result shows an error dialog and keeps the form open.
                    if (addCarBeans.size() == 0) {
                        showTextDialog("数据异常,请重试");
                        return;
                    }
                    if (type != -1) {
                        // Each follow-up screen needs its own permission code. Without it a notice
                        // is shown and the screen stays open, although the car has already been
                        // saved. Case 12 opens member creation without any permission check.
                        switch (type) {
                            case 0:
                                if (!CheckPermission.getOperatePermission("A029")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateWashCarAddOrderActivity.class);
                                break;
                            case 1:
                                if (!CheckPermission.getOperatePermission("A002")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateRepairAddOrderActivity.class);
                                break;
                            case 2:
                                if (!CheckPermission.getOperatePermission("A019")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateSaleAddOrderActivity.class);
                                break;
                            case 3:
                                if (!CheckPermission.getOperatePermission("K001")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateCheckOrderAddActivity.class);
                                break;
                            case 4:
                                if (!CheckPermission.getOperatePermission("B016")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, CardMoneyBuyActivity.class);
                                break;
                            case 5:
                                if (!CheckPermission.getOperatePermission("B019")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateVipMeteringTransactActivity.class);
                                break;
                            case 7:
                                if (!CheckPermission.getOperatePermission("O002")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateInsuranceAddOrderActivity.class);
                                break;
                            case 8:
                                if (!CheckPermission.getOperatePermission("L001")) {
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateReservationAddOrderActivity.class);
                                break;
                            case 9:
                                if (!CheckPermission.getOperatePermission("A063")){
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, OperateQuotationAddOrderActivity.class);
                                break;
                            case 10:
                                if (!CheckPermission.getOperatePermission("D059")){
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, DepositSlipAddOrderActivity.class);
                                break;
                            case 11:
                                if (!CheckPermission.getOperatePermission("A086")){
                                    Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent = new Intent(OperateAddCarActivity.this, MaintenanceAddOrderActivity.class);
                                break;
                            case 12:
                                intent = new Intent(OperateAddCarActivity.this, CreateMemberActivity.class);
                                break;
                        }
                        // Scan and car selection screens still on the stack are finished by
                        // matching their class names, so going back from the next screen skips
                        // them. The next screen gets the type plus the car and customer ids of the
                        // first result.
                        if (intent != null) {
                            List<Activity> activityList = ActivityUtils.getActivityList();
                            for (Activity activity : activityList) {
                                if (activity.getLocalClassName().contains("CarNumberScanResultActivity") ||
                                        activity.getLocalClassName().contains("CardScanResultActivity") ||
                                        activity.getLocalClassName().contains("VINScanResultActivity") ||
                                        activity.getLocalClassName().contains("OperateSelectCarActivity")) {
                                    ActivityUtils.finishActivity(activity);
                                }
                            }
                            intent.putExtra("type", type);
                            intent.putExtra("id", addCarBeans.get(0).getCarID());
                            intent.putExtra("customer_id", addCarBeans.get(0).getCustomerID());
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        if (!CheckPermission.getOperatePermission("B001")) {
                            Toast.makeText(OperateAddCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        List<Activity> activityList = ActivityUtils.getActivityList();
                        for (Activity activity : activityList) {
                            if (activity.getLocalClassName().contains("CarNumberScanResultActivity") ||
                                    activity.getLocalClassName().contains("CardScanResultActivity") ||
                                    activity.getLocalClassName().contains("VINScanResultActivity") ||
                                    activity.getLocalClassName().contains("OperateSelectCarActivity")) {
                                ActivityUtils.finishActivity(activity);
                            }
                        }
                        intent = new Intent(OperateAddCarActivity.this, OperateCarDetailsActivity.class);
                        intent.putExtra("id", addCarBeans.get(0).getCarID());
                        startActivity(intent);
                        finish();
                    }
                }

            };
            RetrofitUtil.getInstance().getApiService().queryOperateAddCar(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateAddCarObserver);
        } else {
            // Adding a car to a passed customer returns nothing the screen uses and just closes
            // it.
            BaseObserver observer = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object o) {
                    finish();
                }
            };
            RetrofitUtil.getInstance().getApiService().queryOperateCustomerAddCar(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    @Override
    protected void setListener() {
        // Wires every view; most click handlers first drop repeated taps through
        // NoDoubleClickUtils, keyed by the view id.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copying needs a VIN; an empty field only shows a notice.
        txtVinCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(etAddCarVIN.getText().toString())) {
                    Toast.makeText(OperateAddCarActivity.this, "请先输入VIN码", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtils.copyMsg(context, etAddCarVIN.getText().toString());
            }
        });
        txtPhoneCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(etAddCarPhone.getText().toString())) {
                    Toast.makeText(OperateAddCarActivity.this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtils.copyMsg(context, etAddCarPhone.getText().toString());
            }
        });
        // Toggles the customer section; the arrow rotation and label text follow the same
        // collapsed and expanded states set up in isHide.
        layoutAddCarCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutAddCarCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutAddCarCustomerShow.setVisibility(View.GONE);
                    imgAddCarCustomerShiftShow.setRotation(180);
                    tvAddCarCustomerShiftShow.setText("展开更多");
                } else {
                    layoutAddCarCustomerShow.setVisibility(View.VISIBLE);
                    imgAddCarCustomerShiftShow.setRotation(0);
                    tvAddCarCustomerShiftShow.setText("收起");
                }
            }
        });
        layoutAddCarShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutAddCarShow.getVisibility() == View.VISIBLE) {
                    layoutAddCarShow.setVisibility(View.GONE);
                    imgAddCarShiftShow.setRotation(180);
                    tvAddCarShiftShow.setText("展开更多");
                } else {
                    layoutAddCarShow.setVisibility(View.VISIBLE);
                    imgAddCarShiftShow.setRotation(0);
                    tvAddCarShiftShow.setText("收起");
                }
            }
        });
        // The insurance section toggles the arrow only; it has no label text.
        layoutAddCarInsuranceInspectionShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutAddCarInsuranceInspection.getVisibility() == View.VISIBLE) {
                    layoutAddCarInsuranceInspection.setVisibility(View.GONE);
                    imgAddCarInsuranceInspectionShow.setRotation(180);
                } else {
                    layoutAddCarInsuranceInspection.setVisibility(View.VISIBLE);
                    imgAddCarInsuranceInspectionShow.setRotation(0);
                }
            }
        });
        // Also fires when setCustomerExistData checks a button, so the unit row and mCustomerType
        // stay consistent with the imported customer.
        rgAddCarCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_add_car_personal:
                        layoutAddCarCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                    case R.id.rb_add_car_company:
                        layoutAddCarCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                }
            }
        });
        // Maps the checked transmission button to the fixed text sent as transmissionType.
        rgAddCarTransmissionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_add_car_automatic:
                        CarAutomaticType = "自动";
                        break;
                    case R.id.rb_add_car_manual:
                        CarAutomaticType = "手动";
                        break;
                }
            }
        });
        // Changing the adviser needs its own permission code; without it the preset adviser stays.
        tvAddCarAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCarAdviserData();
            }
        });
        tvAddCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarEndDate);
            }
        });

        // The wheel writes the picked type into certificateTxt itself, so the callback has nothing
        // to do. After an import the certificate type is locked.
        certificateTxt.setOnClickListener(new View.OnClickListener() { //证件
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (isShowCustomerInfo) return;
                new BottomWheelView(OperateAddCarActivity.this, "证件类型", certificateTxt, certificateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {

                    }
                });
            }
        });

        // After an import the area is locked to the customer's stored location.
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (isShowCustomerInfo) return;
                setAddress();
            }
        });

        staffTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the promoter staff is blocked only when the imported customer already
                // has one; otherwise the list is loaded.
                if (isShowCustomerInfo && !StringUtils.isEmpty(customerExistBean.getProUserID())) return;
                querySaleUsers();
            }
        });

        customerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for the promoter customer. The picked customer comes back under result
                // code 999.
                if (isShowCustomerInfo && !StringUtils.isEmpty(customerExistBean.getProCustomerID())) return;
                Intent intent = new Intent(context, OperateSelectCustomerActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        tvAddCarCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Changing the rank needs its own permission code; without it the preset rank
                // stays.
                if (!CheckPermission.getOperatePermission("B006")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCustomerRankData();
            }
        });
        tvAddCarCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCustomerSourceData();
            }
        });
        tvAddCarCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCustomerUnitData();
            }
        });
        tvAddCarBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarBirthday);
            }
        });
        tvAddCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Opens the brand picker with request code 0. The chosen model arrives through
                // onGetMessage or as result code 200.
                intent = new Intent(OperateAddCarActivity.this, OperateCarBrandActivity.class);
                intent.putExtra("modelType", "operate");
                startActivityForResult(intent, 0);
            }
        });
        tvAddCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The names are rebuilt from the loaded list on each opening; before the type list
                // has loaded only a notice appears.
                mStrCarTypeList.clear();
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        mStrCarTypeList.add(mCarTypeList.get(i).getName());
                    }
                }
                if (mStrCarTypeList.size() == 0) {
                    Toast.makeText(context, "暂无车辆类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCarActivity.this, tvAddCarType, null, mStrCarTypeList, mCarTypeIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        tvAddCarType.setText(item);
                        mCarTypeId = mCarTypeList.get(pos).getId();
                        mCarTypeIndex = pos;
                        Log.e("ok: ", mCarTypeId);
                    }
                });
            }
        });
        tvAddCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCarColor();
            }
        });
        tvAddCarRegisterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarRegisterDate);
            }
        });
        tvAddCarDriveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Fixed drive forms, rebuilt on each opening; the chosen text is sent as
                // drivingForm.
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

                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCarActivity.this, tvAddCarDriveType, null, mStrDriveTypeList, mDriveTypeIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        tvAddCarDriveType.setText(item);
                        mDriveTypeIndex = pos;
                        Log.e("ok: ", item);
                    }
                });
            }
        });
        tvAddCarNextMaintainDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarNextMaintainDate);
            }
        });
        tvAddCarInsurer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens the insurer picker with request code 0; its result comes back as result
                // code 100.
                Intent intent = new Intent(OperateAddCarActivity.this, OperateSelectInsurerActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        tvAddCarTrialDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarTrialDate);
            }
        });
        tvAddCarNextInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarNextInsuranceDate);
            }
        });
        tvAddCarCompulsoryInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarCompulsoryInsuranceDate);
            }
        });
        tvAddCarCommercialInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCarCommercialInsuranceDate);
            }
        });
        // The bottom bar is the save button.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAddCarData();
            }
        });
        etAddCarPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Queries the customer once when the phone reaches exactly 11 characters. Any other
            // length clears the flag, so deleting a digit and typing it again queries again.
            @Override
            public void afterTextChanged(Editable s) {
                String strKey = s.toString();
                if (!StringUtils.isEmpty(strKey) && strKey.length() == 11 && !isRequest) {
                    // The flag blocks repeat queries while the text stays at 11 characters,
                    // including the setText done by the import.
                    isRequest = true;
                    KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
                    setCustomerExistData();
                } else {
                    isRequest = false;
                }

            }
        });


        tvAddCarScanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Each scanner opens only after the camera permission is granted; the scan results
                // come back through onActivityResult.
                new PermissionsMangerUtils(OperateAddCarActivity.this, "camera", () -> {
                    CommonUtils.vehicle(OperateAddCarActivity.this, OperateAddCarActivity.this);
                });
            }
        });
        layoutAddCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new PermissionsMangerUtils(OperateAddCarActivity.this, "camera", () -> {
                    CommonUtils.plateDialog(OperateAddCarActivity.this, OperateAddCarActivity.this);
                });
            }
        });
        layoutAddCarVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new PermissionsMangerUtils(OperateAddCarActivity.this, "camera", () -> {
                    CommonUtils.vinDialog(OperateAddCarActivity.this, OperateAddCarActivity.this, "operate");
                });
            }
        });
        etAddCarVIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any change that leaves a trimmed 17-character VIN starts the model lookup, whether
            // it was typed, pasted, scanned or set in code.
            @Override
            public void afterTextChanged(Editable s) {
                vin = s.toString().trim();
                if (vin.length() == 17) {
                    setMoreCarModelData();
                }
            }
        });

        // The plate is entered through its own input dialog instead of the keyboard.
        etAddCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
                CarInputDialog dialog = new CarInputDialog(etAddCarNumber.getText().toString());
                dialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etAddCarNumber.setText(amount);
                        // The entered plate is also checked against existing customers, and a
                        // known plate leaves this screen for the old-customer screen.
                        setOldCustomerData(amount);
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
        etAddCarVIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
                VinInputDialog dialog = new VinInputDialog(context, etAddCarVIN.getText().toString().trim());
                dialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // Setting the text runs the VIN watcher, so a full VIN from the dialog
                        // triggers the model lookup.
                        etAddCarVIN.setText(amount);
                    }
                });
            }
        });

        // Each mileage button passes its step to setNewMileage, and each date button passes 3, 6
        // or 12 months to setNewMaintainDate.
        tvAdd5000.setOnClickListener(view -> setNewMileage(5000));
        tvAdd7000.setOnClickListener(view -> setNewMileage(7500));
        tvAdd10000.setOnClickListener(view -> setNewMileage(10000));
        tvAdd3Month.setOnClickListener(view -> setNewMaintainDate(3));
        tvAdd6Month.setOnClickListener(view -> setNewMaintainDate(6));
        tvAddYear.setOnClickListener(view -> setNewMaintainDate(12));

        // Gives each date field a clear icon that is shown only while the field has text.
        textChange(imgClearContentEndDate, tvAddCarEndDate);
        textChange(imgClearContentBirthday, tvAddCarBirthday);
        textChange(imgClearContentRegisterDate, tvAddCarRegisterDate);
        textChange(imgClearContentNextMaintainDate, tvAddCarNextMaintainDate);
        textChange(imgClearContentTrialDate, tvAddCarTrialDate);
        textChange(imgClearContentNextInsuranceDate, tvAddCarNextInsuranceDate);
        textChange(imgClearContentCompulsoryInsuranceDate, tvAddCarCompulsoryInsuranceDate);
        textChange(imgClearContentCommercialInsuranceDate, tvAddCarCommercialInsuranceDate);

        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                storeList();
            }
        });

        setImageViewListener();

    }

    /**
     * Last customer lookup result. The staff and customer click handlers read it once an import
     * has happened.
     */
    private OperateCustomerExistBean customerExistBean;
    private String carNumber;
    /**
     * Promoter staff and customer ids; they are sent as proUserID and proCustomerID and stay null
     * until picked or imported.
     */
    private String proUserID;
    private String proCustomerID;
    /**
     * Guards the phone watcher against sending the customer lookup twice for the same 11-digit
     * number.
     */
    private boolean isRequest = false;

    /**
     * Looks up an existing car by plate, with its own local map so the shared request map is left
     * alone.
     */
    private void setOldCustomerData(String plateNumber) {
        Map<String, Object> map = new HashMap<>();

        map.put("plateNumber", plateNumber);

        BaseObserver observer = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // A null ID means the plate is unknown, and the user keeps filling this form.
                if (bean.getID() != null) {
                    OperateRepairOrderCarListBean result = new OperateRepairOrderCarListBean();
                    // The car's shop must be usable by the current account; otherwise CommonUtils
                    // shows the given message and nothing else happens.
                    if (!CommonUtils.customerRoleType(OperateAddCarActivity.this, bean.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
                        return;
                    }
                    // Copies the found record into the bean the old-customer screen expects. The
                    // customer id comes from the record's ID, and the adviser name from its user
                    // name.
                    result.setBrandLogo(bean.getBrandLogo());
                    result.setCardCode(bean.getCardCode());
                    result.setCarID(bean.getCarId());
                    result.setNLevelID(bean.getNLevelID());
                    result.setCardID(bean.getCardID());
                    result.setCarModel(bean.getCarModel());
                    result.setCarTypeID(bean.getCarTypeID());
                    result.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    result.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    result.setCustomerID(bean.getID());
                    result.setCustomerName(bean.getCustomerName());
                    result.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    result.setInsuranceCompanyName(bean.getInsuranceCompany());
                    result.setVIN(bean.getVIN());
                    result.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    result.setNextCareDate(bean.getNextCareDate());
                    result.setLevelID(bean.getLevelID());
                    result.setLevelName(bean.getLevelName());
                    result.setMobilePhone(bean.getMobilePhone());
                    result.setPlateNumber(bean.getPlateNumber());
                    result.setName(bean.getUserName());
                    result.setLastTime(bean.getLastTime());
                    result.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    result.setNextCareMilage(bean.getNextCareMilage());
                    result.setNextAuditDate(bean.getNextAuditDate());
                    result.setMilage(bean.getMilage());
                    result.setManagerID(bean.getManagerID());
                    result.setSongCarRen(bean.getSongCarRen());
                    result.setSongCarRenPhone(bean.getSongCarRenPhone());
                    result.setShopID(bean.getShopID());
                    result.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                    result.setWxOpenID(bean.getWxOpenID());
                    result.setWxNickName(bean.getWxNickName());
                    // The old-customer screen takes over with type 0, and this form closes.
                    intent = new Intent(OperateAddCarActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                    intent.putExtra("data", result);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Loads the places below the given id into the area popup; "0" asks for the top level.
     */
    private void setProvinceData(String id) {
        // The previous level's observer is destroyed before the next one is created.
        if (mAddressObserver != null) mAddressObserver.destroy();
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> beans) {
                provinceItems = beans;
                shopAdapter.setNewData(beans);
                // The popup closes after the third level or when a level has no children. Example:
                // a city without districts returns an empty list after two picks, and loadArea
                // then keeps only province and city.
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }
                Log.i("qwj", "area     " + area + "\ntitle       " + title);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopAddress(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * Turns the accumulated title and area strings back into the province, city and area fields.
     * Example: title "A B C " and area "11 1101 110101 " give provinceName "A", cityName "B",
     * areaName "C" with ids 11, 1101 and 110101. With only two parts, mArea keeps the empty value
     * given to it here before the parts are copied.
     */
    public void loadArea() {
        // Nothing to do before the area popup has been created.
        if (popupWindow != null) {
            popupWindow.dismiss();
            // An empty title means nothing was picked, and the earlier location stays as it was.
            if (!StringUtils.isEmpty(title)) {
                mProvince = "";
                mCity = "";
                mArea = "";
                // Removes the space that follows the last picked name; the same is done for the
                // codes below.
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);
                area = area.substring(0, area.length() - 1);
                String[] ss = area.split(" ");
                String[] ss1 = title.split(" ");

                for (int i = 0; i < ss.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = ss[0];
                            provinceName = ss1[0];
                            break;
                        case 1:
                            mCity = ss[1];
                            cityName = ss1[1];
                            break;
                        case 2:
                            mArea = ss[2];
                            areaName = ss1[2];
                            break;
                    }
                }

            }
        }
    }

    /**
     * Opens the area popup and rebuilds the location from scratch, level by level.
     */
    private void setAddress() {

        // The request goes out before the adapter exists, but its response is delivered on the
        // main thread only after this method returns, by which time shopAdapter is set.
        setProvinceData("0");
        areaClickCount = 0;
        title = "";
        area = "";
        View contentView = View.inflate(OperateAddCarActivity.this, R.layout.item_popup_shop_address, null);

        TextView address = (TextView) contentView.findViewById(R.id.tv_popup_address);
        TextView cancelView = (TextView) contentView.findViewById(R.id.tv_popup_cancel);
        View bgView = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutManager(new LinearLayoutManager(OperateAddCarActivity.this));
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each pick appends its name and code followed by a space. Before the third pick
                // the next level is loaded; the third pick parses the result.
                areaClickCount++;
                title += shopAdapter.getItem(position).getName() + " ";
                area += shopAdapter.getItem(position).getId() + " ";
                address.setText(title);
                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());
                } else {
                    loadArea();
                }
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
        popupWindow.showAtLocation(cancelView, Gravity.BOTTOM, 0, 0);
        // Cancel and background taps close the popup without parsing, so the location fields keep
        // their earlier values.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                area = "";
                popupWindow.dismiss();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                area = "";
                popupWindow.dismiss();
            }
        });
    }


    private void setImageViewListener() {
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap one position past the last image is treated as the add cell; any other
                // position opens that image full size.
                if (position == customerfiles.size()) {
                    //添加客户图片
                    isAddCar = false;
                    // 14 marks the customer grid and 15 the car grid; loadImages uses the same two
                    // values.
                    showPopupWindow(14, customerfiles);
                } else {
                    showBigImage(customerfiles.get(position));
                }
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
            }
        });

        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int count) {
                // Removes by position and refreshes the grid with the same list.
                customerfiles.remove(count);
                customerimageAdapter.update(customerfiles);
            }
        });


        carimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == carfiles.size()) {
                    //添加车辆图片
                    isAddCar = true;
                    showPopupWindow(15, carfiles);
                } else {
                    showBigImage(carfiles.get(position));
                }
                KeyboardUtils.hideSoftInput(OperateAddCarActivity.this);
            }
        });

        carimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int count) {
                carfiles.remove(count);
                carimageAdapter.update(carfiles);
            }
        });

    }

    private void showBigImage(Object url) {
        new MyImageDialog(this, url).show();
    }

    /**
     * Opens the photo source popup; a confirmed choice hands back a path string that the camera
     * result uses as a fallback.
     */
    public void showPopupWindow(int type, List<Object> files) {
        BottomPicturePopup bottomPicturePopup = new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object pos, String content) {
                img_path = (String) pos;
            }
        });
    }


    /**
     * Loads the stores and lets the user pick the store the customer belongs to.
     */
    public void storeList() {
        BaseObserver observer = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> beans) {
                if (beans == null || beans.size() == 0) {
                    Toast.makeText(OperateAddCarActivity.this, "暂无所属门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> names = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    names.add(beans.get(i).getShopName());
                }

                // The wheel starts on the first row and writes the shop name into
                // addCustomerStoreTxt; the id at the same index becomes storeId.
                new BottomWheelView(OperateAddCarActivity.this, addCustomerStoreTxt, null, names, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int pos) {
                        storeId = beans.get(pos).getShopID();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Links a clear icon to a date field: the icon starts visible only when the field has text,
     * and tapping it empties the field.
     */
    private void textChange(ImageView child, TextView parent) {
        if (!parent.getText().toString().isEmpty()) {
            child.setVisibility(View.VISIBLE);
        } else {
            child.setVisibility(View.GONE);
        }

        // Keeps the icon's visibility in step with later text changes.
        parent.addTextChangedListener(new TextViewChangeUtils(child));

        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                parent.setText("");
            }
        });

    }

    /**
     * Next-service mileage is the current mileage plus the step. Example: with "12000" entered,
     * the 5000 button gives 17000, and "12000.5" gives 17000.5. An empty current mileage gives
     * just the step.
     */
    private void setNewMileage(int mileage) {
        String newMileage = CommonUtils.getNumber(etAddCarNewMileage.getText().toString());
        if (newMileage.isEmpty()) {
            etAddCarNextMileage.setText(mileage + "");
        } else {
            // BigDecimal keeps decimal mileage exact, and toPlainString avoids exponent notation
            // in the field.
            etAddCarNextMileage.setText(new BigDecimal(newMileage).add(new BigDecimal(mileage)).toPlainString());
        }
    }

    /**
     * An empty next-maintain date is built from the month count alone. An existing date is handed
     * to dateMonthsAfter together with the month count.
     */
    private void setNewMaintainDate(int month) {
        String maintainDate = tvAddCarNextMaintainDate.getText().toString();
        if (maintainDate.isEmpty()) {
            tvAddCarNextMaintainDate.setText(DateUtils.dateMonthsFromToday(month));
        } else {
            tvAddCarNextMaintainDate.setText(DateUtils.dateMonthsAfter(maintainDate, month));
        }
    }

    /**
     * Date-only picker: year, month and day are shown and time is hidden. The result is written as
     * yyyy-MM-dd, the form in which the save request sends every date field.
     */
    private void setTime(TextView timeTxt) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                timeTxt.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * 设置软键盘监听器
     */
    private void setSoftKeyBoardListener() {
        // Hides the bottom save bar while the soft keyboard is shown and shows it again when the
        // keyboard hides.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        //软键盘状态监听
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 车身颜色列表
     */
    private void setCarColorData() {
        // Fills the colour list silently in the background; a null or empty response leaves the
        // list empty.
        mCarColorBeanObserver = new BaseObserver<List<OperateCarColorBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCarColorBean> carColorBeans) {
                goodsUnitList.clear();
                if (carColorBeans != null && !carColorBeans.isEmpty()) {
                    for (OperateCarColorBean carColorBean : carColorBeans) {
                        goodsUnitList.add(carColorBean.getColour());
                    }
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
     * 车辆颜色选择
     */
    private void setCarColor() {
        // Dims the window to half alpha while the popup is open; the dismiss listener restores
        // full alpha.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvPopupTitle = (TextView) view.findViewById(R.id.tv_popup_title);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        tvPopupTitle.setText("选择车身颜色");
        TagAdapter tagAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(o);
                return tv;
            }
        };
        // Preselects the colour currently shown in the field, if it is in the list.
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (StringUtils.isEquals(tvAddCarColor.getText().toString(), goodsUnitList.get(i))) {
                tagAdapter.setSelectedList(i);
            }
        }
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Picking a colour writes it to the field, and deselecting clears the field;
                // either way the popup closes.
                if (selectPosSet.size() > 0) {
                    tvAddCarColor.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvAddCarColor.setText("");
                }
                mPopupWindow.dismiss();
            }
        });
        // Created after the select listener is attached, but the listener only reads mPopupWindow
        // on a tap, by which point it is set. The popup takes half the screen height.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Sets the window alpha; 0.5 dims and 1 restores. The dim-behind flag is added on every call
     * and never cleared here.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Receives the model chosen elsewhere; EventBus delivers it on the main thread while the
     * activity is registered, from its first onResume until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventCarInfoBean eventCarInfoBean) {
        tvAddCarModel.setText(eventCarInfoBean.getContent());
        // The car type suggestion and the field both take the bare guide price, which is sent as
        // guidePrice on save.
        mGuidingPrice = eventCarInfoBean.getGuidePrice();
        // Called before the other model fields are copied; it only reads mGuidingPrice and the car
        // type list.
        showCarTypeDialog();
        manufactor = eventCarInfoBean.getManufactor();
        brand = eventCarInfoBean.getCarBrand();
        series = eventCarInfoBean.getCarSeries();
        saleName = eventCarInfoBean.getSaleName();
        productionYear = eventCarInfoBean.getProductionYear();
        discontinuationYear = eventCarInfoBean.getDiscontinuationYear();
        model = eventCarInfoBean.getCarModel();
        brandLogo = eventCarInfoBean.getBrandLogo();
        nLevelID = eventCarInfoBean.getLevelID();
        etAddCarGuidingPrice.setText(mGuidingPrice);
        etAddCarModelYear.setText(eventCarInfoBean.getModelYear());
        etAddCarDisplacement.setText(eventCarInfoBean.getDisplacement());
        CarAutomaticType = eventCarInfoBean.getTransmissionType();
        // Same transmission handling as the VIN lookup: anything but the automatic text checks the
        // manual button.
        if (CarAutomaticType.equals("自动")) {
            rbAddCarAutomatic.setChecked(true);
            rbAddCarManual.setChecked(false);
        } else {
            rbAddCarAutomatic.setChecked(false);
            rbAddCarManual.setChecked(true);
        }
        etAddCarCylinders.setText(eventCarInfoBean.getCylinderNum());
        tvAddCarDriveType.setText(eventCarInfoBean.getDrivingForm());
        etAddCarChassis.setText(eventCarInfoBean.getChassisNum());
        etAddCarEngineModel.setText(eventCarInfoBean.getEngineModel());
        nLevelID = eventCarInfoBean.getLevelID();
    }


    /**
     * Asks whether to bring in the found customer's data. Yes sets the import flag and repeats the
     * lookup so the form is filled; no leaves the typed values as they are.
     */
    private void setCustomerExistDialog() {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setTitleGone(true);
        dialog.setMessage("该客户是老客户，是否带入相关信息");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                isShowCustomerInfo = true;
                dialog.dismiss();
                setCustomerExistData();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                isShowCustomerInfo = false;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come back only with RESULT_OK: 18 from the camera and 19 from the album. Both
        // are uploaded and added to the grid chosen by isAddCar.
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) { //图片
                List<String> items = new ArrayList<>();
                // Prefers the path in the result intent and otherwise uses the path handed back by
                // the picture popup.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                items.add(img_path);
                new UploadImageUtils(this).uploadImages(items, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> result) {
                        if (!isAddCar) {//客户
                            // A full list refuses further images. Otherwise all uploaded images
                            // are added, even past ten. Example: 8 stored plus 3 uploaded gives 11
                            // stored, 10 shown and 10 sent on save.
                            if (customerfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            customerfiles.addAll(result);
                            if (customerfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                            }
                            customerimageAdapter.update(customerfiles.subList(0, Math.min(10, customerfiles.size())));
                        } else {
                            if (carfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            carfiles.addAll(result);
                            if (carfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                            }
                            carimageAdapter.update(carfiles.subList(0, Math.min(10, carfiles.size())));
                        }
                    }
                });
            }
            if (requestCode == 19) { //相册
                List<String> files = new ArrayList<>();
                // Several album picks arrive as clip data; a single pick arrives as the intent's
                // data Uri.
                if (data.getClipData() != null) {
                    int items = data.getClipData().getItemCount();
                    for (int position = 0; position < items; position++) {
                        files.add(CameraUtil.getFileAbsolutePath(this, data.getClipData().getItemAt(position).getUri()));
                    }
                } else if (data.getData() != null) {
                    files.add(CameraUtil.getFileAbsolutePath(this, data.getData()));
                }
                new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> result) {
                        if (!isAddCar) {//客户
                            if (customerfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            customerfiles.addAll(result);
                            if (customerfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                            }
                            customerimageAdapter.update(customerfiles.subList(0, Math.min(10, customerfiles.size())));
                        } else {
                            if (carfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            carfiles.addAll(result);
                            if (carfiles.size() >= 10) {
                                Toast.makeText(context, "最多只能上传10张图片", Toast.LENGTH_SHORT).show();
                            }
                            carimageAdapter.update(carfiles.subList(0, Math.min(10, carfiles.size())));
                        }
                    }
                });
            }
        }
        // Runs for every result, separate from the RESULT_OK block. Result code 666 carries
        // scanner output: request 0 is a plate, request 1 is licence data, and any other request
        // is a VIN.
        switch (resultCode) {
            case 666:
                if (requestCode == 0) {
                    if (data.getStringExtra("content") != null) {
                        String carNumber = data.getStringExtra("content");
                        String base64 = data.getStringExtra("image");
                        boolean imgType = data.getBooleanExtra("import", true);
                        // Only the plate text is used; the image extras read alongside it are not
                        // applied to the form.
                        etAddCarNumber.setText(carNumber);
                    }
                } else if (requestCode == 1) {
                    // A null licence result leaves the form unchanged.
                    CardScanResultBean resultBean = CommonUtils.licenseInfo(data);
                    if (resultBean == null) return;
                    etAddCarName.setText(resultBean.getName());
                    etAddCarPermitName.setText(resultBean.getName());
                    etAddCarNumber.setText(resultBean.getCarNumber());
                    etAddCarVIN.setText(resultBean.getVin());
                    tvAddCarModel.setText(resultBean.getCarBrandModel());
                    tvAddCarRegisterDate.setText(resultBean.getRegisterDate());
                } else {
                    if (data.getStringExtra("content") != null) {
                        String VINCode = data.getStringExtra("content");
                        String base64 = data.getStringExtra("image");
                        boolean imgType = data.getBooleanExtra("import", true);
                        etAddCarVIN.setText(VINCode);
                    }
                }
                break;
            // A promoter customer chosen in OperateSelectCustomerActivity.
            case 999: //客户
                OperateCustomerSaleUsersObject item = (OperateCustomerSaleUsersObject) data.getSerializableExtra("item");
                proCustomerID = item.getId();
                customerTxt.setText(item.getCustomerName());
                break;
            case 100:
                insurerId = data.getStringExtra("insurerId");
                tvAddCarInsurer.setText(data.getStringExtra("insurerName"));
                break;
            case 200:
                // Only the model text changes here; the model attributes and guide price stay as
                // they were.
                tvAddCarModel.setText(data.getStringExtra("carModel"));
                break;
            // Image picker result. The request code is passed on as the grid marker, 14 for
            // customers and 15 for cars.
            case 1004:
                if (data == null) return;
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() == 0) return;
                loadImages(images, requestCode);
        }
    }

    /**
     * Uploads picked image paths and appends the results to the grid chosen by the 14 or 15
     * marker; any other marker discards the result. Nothing is capped here, but the save request
     * sends only the first ten.
     */
    private void loadImages(ArrayList<ImageItem> images, int type) {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            files.add(images.get(i).path);
        }
        new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> result) {
                if (type == 14) {
                    customerfiles.addAll(result);
                    customerimageAdapter.update(customerfiles);
                } else if (type == 15) {
                    carfiles.addAll(result);
                    carimageAdapter.update(carfiles);
                }
            }
        });
    }


    /**
     * 点击当前输入框以外的区域时，根据是否带入老客户信息调整手机号输入框的状态
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press outside the focused input, an imported customer's phone loses focusability;
        // otherwise the phone field is enabled again. The event is always passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), event)) {
                if (isShowCustomerInfo) {
                    etAddCarPhone.setFocusable(false);
                } else {
                    etAddCarPhone.setEnabled(true);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 焦点在EditText上且触摸点位于该EditText之外时返回true，否则返回false
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Bounds come from the view's position in the window. The comparisons are strict, so a
        // press exactly on an edge counts as outside. Example: left 0 and width 100 put a press at
        // x 100 outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int lf = l[0];
            int top = l[1];
            int rg = lf + v.getWidth();
            int bm = top + v.getHeight();
            return !(event.getX() > lf) || !(event.getX() < rg)
                    || !(event.getY() > top) || !(event.getY() < bm);
        }
        // 如果焦点位置不是EditText，则不隐藏键盘
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR engine used by the scanners.
        VLCardOcrApi.releaseVLKernal();
        // Destroys each observer held in a field that has been created.
        if (mOperateAdviserObserver != null) mOperateAdviserObserver.destroy();
        if (mOperateRankObserver != null) mOperateRankObserver.destroy();
        if (mOperateSourceObserver != null) mOperateSourceObserver.destroy();
        if (mOperateUnitObserver != null) mOperateUnitObserver.destroy();
        if (mOperateCarTypeObserver != null) mOperateCarTypeObserver.destroy();
        if (mOperateCustomerExistObserver != null) mOperateCustomerExistObserver.destroy();
        // Pairs with the registration in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
