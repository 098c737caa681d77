/*
 * Collects a new customer's details on a form and sends them to the server. When the launch Intent
 * sets isSale, the data goes to the add-car endpoint and a sales order screen opens next;
 * otherwise it goes to the add-customer endpoint and the launch type may pick a follow-up screen.
 * getExtras reads the launch mode, initData seeds defaults from ShareUtils (rank, store, adviser,
 * shop address), and setListener wires each field to a picker that loads its choices over Retrofit
 * when clicked. Each picker writes the chosen id into a field, and setAddCustomerData packs those
 * ids into one request map, together with the uploaded image results in customerfiles. Images come
 * back through onActivityResult, are uploaded, and are appended to customerfiles, which also backs
 * the image grid.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuyActivity;
import com.calrovex.dms.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.adapters.ShopPopupAdapter;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.OperateAddCarBean;
import com.calrovex.dms.bean.OperateCarTypeBean;
import com.calrovex.dms.bean.OperateCustomerRankBean;
import com.calrovex.dms.bean.OperateCustomerSourceBean;
import com.calrovex.dms.bean.OperateCustomerUnitBean;
import com.calrovex.dms.bean.ShopSettingAddressBean;
import com.calrovex.dms.bean.StoreBean;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.lf.CameraUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.ui.member.CreateMemberActivity;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.ui.operate.customer.DepositAddActivity;
import com.calrovex.dms.qwj.ui.operate.customer.OperateSelectCustomerActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.GsonTools;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.TextViewChangeUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateAddCustomerActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @BindView(R.id.txt_phone_copy)
    TextView txtPhoneCopy;
    @BindView(R.id.et_add_customer_phone)
    EditText etAddCustomerPhone;
    @BindView(R.id.et_add_customer_name)
    EditText etAddCustomerName;
    @BindView(R.id.tv_add_customer_rank)
    TextView tvAddCustomerRank;
    @BindView(R.id.tv_add_customer_source)
    TextView tvAddCustomerSource;
    @BindView(R.id.rg_add_customer_type)
    RadioGroup rgAddCustomerType;
    @BindView(R.id.rb_add_customer_personal)
    RadioButton rbAddCustomerPersonal;
    @BindView(R.id.rb_add_customer_company)
    RadioButton rbAddCustomerCompany;
    @BindView(R.id.layout_add_company_name)
    LinearLayout layoutAddCompanyName;
    @BindView(R.id.tv_add_customer_company_name)
    TextView tvAddCustomerCompanyName;
    @BindView(R.id.tv_add_customer_birthday)
    TextView tvAddCustomerBirthday;
    @BindView(R.id.img_add_customer_shift_show)
    ImageView imgAddCustomerShiftShow;
    @BindView(R.id.tv_add_customer_shift_show)
    TextView tvAddCustomerShiftShow;
    @BindView(R.id.layout_add_customer_shift_show)
    LinearLayout layoutAddCustomerShiftShow;
    @BindView(R.id.tv_add_customer_adviser)
    TextView tvAddCustomerAdviser;
    @BindView(R.id.tv_add_customer_end_date)
    TextView tvAddCustomerEndDate;
    @BindView(R.id.tv_add_customer_scan_license)
    TextView tvAddCustomerScanLicense;
    @BindView(R.id.layout_add_customer_show)
    LinearLayout layoutAddCustomerShow;
    @BindView(R.id.et_add_customer_remark)
    EditText etAddCustomerRemark;
    /**
     * Bound as a TextView although its id starts with et_; initData gives it a money input filter
     * and disables it when a permission check fails, and its text is sent as creditMoney.
     */
    @BindView(R.id.et_add_customer_credit)
    TextView etAddCustomerCredit;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.add_customer_store_txt)
    TextView addCustomerStoreTxt;

    /**
     * The grid shows customerfiles, plus one extra cell at index customerfiles.size() that opens
     * the picture source popup (see setImageViewListener).
     */
    @BindView(R.id.customer_imgs_view)
    MyGridView customerimgsView;

    @BindView(R.id.certificate_txt)
    TextView certificateTxt;
    @BindView(R.id.certificate_edt)
    EditText certificateEdt;
    @BindView(R.id.area_txt)
    TextView areaTxt;
    @BindView(R.id.address_edt)
    EditText addressEdt;
    @BindView(R.id.staff_txt)
    TextView staffTxt; //推广员工
    @BindView(R.id.customer_txt)
    TextView customerTxt;//推广客户


    private Intent mIntent;//上个页面传递过来的Intent
    /**
     * Launch mode from the "type" extra, -1 when absent. After a plain add, the values 4, 5, 6 and
     * 12 pick a follow-up screen and any other value just closes this one; in sale mode it is
     * passed on to the order screen.
     */
    private int type;

    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    /**
     * Replaced by the list from each successful rank query; mStrRankList holds the level names in
     * the same order, so a wheel index maps straight back into this list.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    /**
     * Starts as the default level id from ShareUtils in initData and must be non-empty for
     * setAddCustomerData to submit.
     */
    private String mRankId = "";//选中的会员ID
    /**
     * Passed to the wheel so it reopens on the last picked entry; it stays 0 until the user picks.
     */
    private int mRankIndex = 0;//选中的会员index

    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    /**
     * Replaced by each successful source query; mStrSourceList is the parallel list of names shown
     * in the wheel.
     */
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    /**
     * Stays empty unless a source is picked, and is sent as customerTagID either way.
     */
    private String mSourceId = "";//选中的客户来源ID
    private int mSourceIndex = 0;//选中的客户来源index

    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    /**
     * Replaced by each successful unit query; mStrUnitList is the parallel list of names shown in
     * the wheel.
     */
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    /**
     * Sent as customerUnitID only while mCustomerType is 2.
     */
    private String mUnitId = "";//选中的客户单位ID
    private int mUnitIndex = 0;//选中的客户单位index

    /**
     * Prefilled with the current user's id by defaultData when the role name matches, otherwise
     * set from the adviser dialog; sent as managerID.
     */
    private String mAdviserId = "";//选中的客服ID
    /**
     * Prefilled from ShareUtils when a shop name is cached, and replaced by the store wheel; sent
     * under the shopName key.
     */
    private String storeId = "";//门店ID
    /**
     * Switched between 1 and 2 by the radio group listener.
     */
    private int mCustomerType = 1;//客户类型 ： 1：个人  2：单位

    private BaseObserver<Object> mOperateAddCustomerObserver;


    /**
     * Rebuilt from scratch on each submit that passes validation, so no value from an earlier
     * attempt is carried over.
     */
    private Map<String, Object> map;

    private List<String> list = new ArrayList<>();

    /**
     * Holds the items returned by the image upload callbacks, in the order they arrived. The grid
     * adapter renders this same list, and the delete callback removes from it by index.
     */
    private List<Object> customerfiles = new ArrayList<>();

    private PartsMallGridViewImageMax6Adapter customerimageAdapter;


    //证件类型数组
    private ArrayList<String> certificateList = new ArrayList<>();


    //地址选择
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    /**
     * Entries of the address level being shown in the popup; replaced by each setProvinceData
     * response and handed to shopAdapter.
     */
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private ShopPopupAdapter shopAdapter;
    private PopupWindow popupWindow;
    /**
     * Number of address levels picked in the open popup: reset to 0 in setAddress, and the third
     * pick ends selection through loadArea.
     */
    private int areaClickCount = 0;
    /**
     * Province, city and area codes with their display names. They are seeded from the cached shop
     * info, rewritten by loadArea after a pick, and all six are sent with the customer.
     */
    private String mProvince = "";
    private String provinceName = "";
    private String mCity = "";
    private String cityName = "";
    private String mArea = "";
    private String areaName = "";

    /**
     * Set by the picture popup callback and used as the photo path for request code 18 when the
     * result Intent carries no "result" extra.
     */
    private String img_path = "";


    /**
     * While the address popup is open, title collects the picked names and area the picked ids,
     * each followed by one space, e.g. "p c a " and "1 2 3 "; loadArea trims and splits them.
     */
    private String title, area;

    private boolean isSale = false;//true:随销

    /**
     * Id of the car type flagged default by setCarTypeData. It stays empty when no type is flagged
     * or the query has not returned yet.
     */
    private String mCarTypeId = "";//车型ID

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Both stay null until a pick is made; setAddCustomerData passes them through
     * StringUtils.getNullOrString before sending.
     */
    private String proUserID; //推广用户ID
    private String proCustomerID;//推广客户ID


    /**
     * ButterKnife.bind runs before super.onCreate, so the bound view fields are already set when
     * the base class's onCreate code runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_add_customer);
        ButterKnife.bind(this);


        super.onCreate(savedInstanceState);
    }

    /**
     * Missing extras fall back to type -1 and isSale false, which gives the plain add-customer
     * flow with no follow-up screen.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        type = mIntent.getIntExtra("type", -1);
        isSale = mIntent.getBooleanExtra("isSale", false);
    }

    /**
     * setImageViewListener dereferences customerimageAdapter, which initImageView creates here, so
     * initData has to have run before setListener.
     */
    @Override
    protected void initData() {
        mRankId = ShareUtils.getCustomerLevelId();
        tvAddCustomerRank.setText(ShareUtils.getCustomerLevelName());
        if (!CheckPermission.getOperatePermission("B007")) { //限制客户信用额度
            etAddCustomerCredit.setEnabled(false);
        }
        etAddCustomerCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});

        isHide();
        defaultData();
        initImageView();
        initCertificate();
        // The default car type id is only sent in sale mode, so the query is skipped otherwise.
        if (isSale) setCarTypeData();
    }


    /**
     * Fills the ID type choices for the certificate wheel and seeds the address fields from the
     * cached shop info JSON. The address is only seeded when that cache is non-empty; otherwise
     * all six address fields stay empty strings. The codes and names are joined with single
     * spaces, e.g. names A, B, C give title "A B C", which is what areaTxt shows until the user
     * picks a new address.
     */
    private void initCertificate() {

        String[] certificate = {"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < certificate.length; i++) {
            certificateList.add(certificate[i]);
        }

        String storeSetting = ShareUtils.getShopInfo();
        if (!StringUtils.isEmpty(storeSetting)) {

            LoginBean.ShopInfo shopInfo = GsonTools.changeGsonToBean(storeSetting, LoginBean.ShopInfo.class);

            mProvince = shopInfo.getProvince();
            provinceName = shopInfo.getProvince_name();
            mCity = shopInfo.getCity();
            cityName = shopInfo.getCity_name();
            mArea = shopInfo.getArea();
            areaName = shopInfo.getAreaName();

            title= provinceName + " " + cityName + " " + areaName;
            area=mProvince+" "+mCity+" "+mArea;
            areaTxt.setText(title);
        }
    }

    /**
     * The adapter is built over customerfiles itself, and later update calls pass that same list
     * back, so the grid and the submitted "imgs" value always come from one list.
     */
    private void initImageView() {


        list.add("拍照");
        list.add("从相册选择");

        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(OperateAddCustomerActivity.this, customerfiles,10);

        customerimgsView.setAdapter(customerimageAdapter);


    }

    /**
     * The store label and storeId are only prefilled when a shop name is cached. The adviser is
     * prefilled with the logged-in user when the cached role name contains the role text checked
     * below; otherwise mAdviserId stays empty until chosen in the dialog.
     */
    private void defaultData() {
        String shopName = ShareUtils.getShopName();
        if (!StringUtils.isEmpty(shopName)) {
            addCustomerStoreTxt.setText(shopName);
            storeId = ShareUtils.getShopId();
        }

        String userRole = ShareUtils.getRoleName();
        if (!StringUtils.isEmpty(userRole)) {
            if (userRole.contains("服务顾问")) {
                tvAddCustomerAdviser.setText(ShareUtils.getUserName());
                mAdviserId = ShareUtils.getUserId();
            }
        }
    }

    /**
     * Sets the collapsed look (section GONE, arrow rotated 180) that the toggle listener in
     * setListener treats as the closed state.
     */
    private void isHide() {
        layoutAddCustomerShow.setVisibility(View.GONE);
        imgAddCustomerShiftShow.setRotation(180);
        tvAddCustomerShiftShow.setText("展开更多");
    }

    /**
     * Walks the whole list without breaking, so if several entries are flagged default the last
     * one wins: with flags [true, false, true], the id of the third entry is kept.
     */
    private void setCarTypeData() {

        BaseObserver<List<OperateCarTypeBean>> mCarTypeObserver
                = new BaseObserver<List<OperateCarTypeBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCarTypeBean> mCarTypeList) {

                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        if (mCarTypeList.get(i).isIsDefault()) {
                            mCarTypeId = mCarTypeList.get(i).getId();
                        }
                    }
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateCarType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarTypeObserver);
    }

    /**
     * Queries the sources on every click, rebuilds the name list, and opens a wheel preselected at
     * mSourceIndex. If the list is empty it shows a toast and opens no wheel, leaving the previous
     * choice in place.
     */
    private void setCustomerSourceData() {

        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> mSourceList) {

                // The callback parameter shadows the field, so the qualified name is needed to
                // store the response in the field that the ok callback reads.
                OperateAddCustomerActivity.this.mSourceList = mSourceList;

                mStrSourceList.clear();
                if (mSourceList.size() > 0) {
                    for (int i = 0; i < mSourceList.size(); i++) {
                        mStrSourceList.add(mSourceList.get(i).getName());
                    }
                }

                if (mStrSourceList.size() == 0) {
                    Toast.makeText(OperateAddCustomerActivity.this, "暂无客户来源", Toast.LENGTH_SHORT).show();
                    return;
                }

                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerSource, null, mStrSourceList, mSourceIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int id) {
                        tvAddCustomerSource.setText(item);
                        // The wheel index id points into the same response the names were built
                        // from, so it maps to the matching source id.
                        mSourceId = OperateAddCustomerActivity.this.mSourceList.get(id).getId();
                        mSourceIndex = id;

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
     * Loads promotion staff and opens a wheel of their names. The response is a list of groups,
     * each carrying an inner list, and the entries with a non-empty id are flattened into parallel
     * name and id lists. For example, groups [a, b] and [c] give three names, and picking index 2
     * stores c's id in proUserID.
     */
    private void querySaleUsers() {

        // The request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        BaseObserver<List<OperateCustomerSaleUsersObject>> requestDetailsObserver = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> saleUsersObjects) {

                if (saleUsersObjects == null || saleUsersObjects.size() == 0) {
                    Toast.makeText(OperateAddCustomerActivity.this, "暂无推广员工", Toast.LENGTH_SHORT).show();
                    return;
                }

                List<String> carTypes = new ArrayList<>();
                List<String> carTypeIds = new ArrayList<>();
                for (OperateCustomerSaleUsersObject s : saleUsersObjects) {
                    for (OperateCustomerSaleUsersObject dto : s.getList()) {
                        if (!StringUtils.isEmpty(dto.getId())) {
                            carTypes.add(dto.getName());
                            carTypeIds.add(dto.getId());
                        }
                    }
                }

                // The wheel index is looked up in carTypeIds, which was filled in step with
                // carTypes, so each name lines up with its id.
                new BottomWheelView(OperateAddCustomerActivity.this.context, "推广员工", staffTxt, carTypes).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int id) {
                        proUserID = carTypeIds.get(id);
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().querySaleUsers(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestDetailsObserver);
    }


    /**
     * Works like querySaleUsers on a flat list. An entry is kept when its customer name is
     * non-empty, even if its id is empty, and the picked id goes to proCustomerID.
     */
    private void queryCustomerInfoSearch() {

        Map<String, Object> map = new HashMap<>();
        BaseObserver<List<OperateCustomerSaleUsersObject>> requestDetailsObserver = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> saleUsersObjects) {

                if (saleUsersObjects == null || saleUsersObjects.size() == 0) {
                    Toast.makeText(OperateAddCustomerActivity.this, "暂无推广客户", Toast.LENGTH_SHORT).show();
                    return;
                }

                List<String> carTypes = new ArrayList<>();
                List<String> carTypeIds = new ArrayList<>();

                for (OperateCustomerSaleUsersObject dto : saleUsersObjects) {
                    if (!StringUtils.isEmpty(dto.getCustomerName())) {
                        carTypes.add(dto.getCustomerName());
                        carTypeIds.add(dto.getId());
                    }
                }

                new BottomWheelView(OperateAddCustomerActivity.this.context, "推广客户", customerTxt, carTypes).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int id) {
                        proCustomerID = carTypeIds.get(id);
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().queryCustomerInfoSearch(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestDetailsObserver);
    }

    /**
     * Same flow as the source picker, over customer levels. A pick overwrites the ShareUtils
     * default in mRankId; with an empty response the default set in initData remains.
     */
    private void setCustomerRankData() {

        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> mRankList) {

                OperateAddCustomerActivity.this.mRankList = mRankList;

                mStrRankList.clear();
                if (mRankList.size() > 0) {
                    for (int i = 0; i < mRankList.size(); i++) {
                        mStrRankList.add(mRankList.get(i).getLevelName());
                    }
                }

                if (mStrRankList.size() == 0) {
                    Toast.makeText(OperateAddCustomerActivity.this, "暂无客户等级", Toast.LENGTH_SHORT).show();
                    return;
                }

                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerRank, null, mStrRankList, mRankIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int id) {
                        tvAddCustomerRank.setText(item);
                        mRankId = OperateAddCustomerActivity.this.mRankList.get(id).getId();
                        mRankIndex = id;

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
     * Same flow as the source picker, over customer units; it is reached from the company name
     * row, which is only visible for company customers.
     */
    private void setCustomerUnitData() {

        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> mUnitList) {

                OperateAddCustomerActivity.this.mUnitList = mUnitList;

                mStrUnitList.clear();
                if (mUnitList.size() > 0) {
                    for (int i = 0; i < mUnitList.size(); i++) {
                        mStrUnitList.add(mUnitList.get(i).getName());
                    }
                }

                if (mStrUnitList.size() == 0) {
                    Toast.makeText(OperateAddCustomerActivity.this, "暂无客户单位", Toast.LENGTH_SHORT).show();
                    return;
                }

                BottomWheelView bottomWheelView = new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerCompanyName, null, mStrUnitList, mUnitIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int id) {
                        tvAddCustomerCompanyName.setText(item);
                        mUnitId = OperateAddCustomerActivity.this.mUnitList.get(id).getId();
                        mUnitIndex = id;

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
     * The dialog returns its pick as an Object; it is cast to IndexAbleLayoutUserBean, whose name
     * is shown and whose id becomes mAdviserId.
     */
    private void setCustomerAdviserData() {

        new ReceptionUserListDialog(this, this, true, "服务顾问"
                , new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String value) {
                IndexAbleLayoutUserBean userBean = (IndexAbleLayoutUserBean) data;
                tvAddCustomerAdviser.setText(userBean.getName());
                mAdviserId = userBean.getId();
            }
        });


    }

    /**
     * Only the ASCII space character counts: "Li Ming" returns true, while a tab or a full-width
     * space returns false, and null returns false.
     */
    public boolean containsSpace(String str) {
        if (str != null && str.contains(" ")) {
            return true;
        }
        return false;
    }

    /**
     * Checks the fields in a fixed order, and the first failure shows a dialog and returns without
     * sending anything. It then builds the request map and sends it to the add-car endpoint in
     * sale mode or the add-customer endpoint otherwise. The rank check relies on the default id
     * set in initData, so it only fails when no default was cached and none was picked.
     */
    private void setAddCustomerData() {


        if (StringUtils.isEmpty(etAddCustomerPhone.getText().toString())) {
            showTextDialog("请输入手机号");
            return;
        }
        // Only the length is checked: any text of 11 or more characters passes, e.g. "12345678901"
        // or a longer string.
        if (etAddCustomerPhone.getText().toString().length()<11) {
            showTextDialog("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etAddCustomerName.getText().toString())) {
            showTextDialog("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mRankId)) {
            showTextDialog("请选择客户等级");
            return;
        }

        if (containsSpace(etAddCustomerName.getText().toString())) {//判断输入空格的方法
            showTextDialog("姓名不允许输空格");
            return;
        }
        map = new HashMap<>();

        // Sale mode adds four keys, and plateNumber takes the same text as the name field.
        if (isSale) {
            map.put("salestype", 1); // 转销售单类型
            map.put("source", 0); //选择来源
            map.put("plateNumber", etAddCustomerName.getText().toString()); //车牌号
            map.put("carTypeID", mCarTypeId); //车型ID
        }
        map.put("mobilePhone", etAddCustomerPhone.getText().toString());
        map.put("customerName", etAddCustomerName.getText().toString());
        map.put("levelID", mRankId);
        map.put("customerTagID", mSourceId);
        map.put("cusromerType", mCustomerType);
        // Date fields hold either a yyyy-MM-dd string from setTime or an empty string after the
        // clear icon is used, and they are sent as they stand.
        map.put("birthday", tvAddCustomerBirthday.getText().toString());
        map.put("comment", etAddCustomerRemark.getText().toString());
        map.put("managerID", mAdviserId);
        map.put("shopName", storeId);
        map.put("stayInTime", tvAddCustomerEndDate.getText().toString());
        map.put("creditMoney", etAddCustomerCredit.getText().toString());
        // customerfiles holds the upload results, not local paths, joined into one string by
        // CommonUtils.listToString.
        map.put("imgs", CommonUtils.listToString(customerfiles));


        // A unit picked while "company" was checked is not sent if the user switches back to
        // personal, because the id is replaced by an empty string here.
        if (mCustomerType == 2) {
            map.put("customerUnitID", mUnitId);
        } else {
            map.put("customerUnitID", "");
        }

        // idType is whatever text certificateTxt currently shows, so it is sent even when no ID
        // number was typed.
        map.put("idType", certificateTxt.getText().toString());
        map.put("idCode", certificateEdt.getText().toString());

        map.put("address", addressEdt.getText().toString());
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("area", mArea);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", areaName);

        map.put("proCustomerID", StringUtils.getNullOrString(proCustomerID)); //推广客户ID
        map.put("proUserID", StringUtils.getNullOrString(proUserID)); //推广用户ID

        if (isSale) {//随销 需要调用保存车辆数据的接口
            // The first returned element's car id is handed to the order screen, and this screen
            // closes. An empty list shows an error dialog and keeps the form open for another try.
            BaseObserver<List<OperateAddCarBean>> mOperateAddCarObserver = new BaseObserver<List<OperateAddCarBean>>(OperateAddCustomerActivity.this, true) {
                @Override
                public void onSuccess(List<OperateAddCarBean> addCarBeanList) {

                    if (addCarBeanList.size() == 0) {
                        showTextDialog("数据异常,请重试");
                    } else {
                        Intent mIntent = new Intent(OperateAddCustomerActivity.this, OperateSaleAddOrderActivity.class);
                        mIntent.putExtra("type", type);
                        mIntent.putExtra("id", addCarBeanList.get(0).getCarID());
                        startActivity(mIntent);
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
            // The untyped response is turned into JSON and read back as a JsonElement. The code
            // expects an array whose first object has a string "ID" field; that value becomes
            // customerId for the follow-up screen.
            mOperateAddCustomerObserver = new BaseObserver<Object>(OperateAddCustomerActivity.this, true) {
                @Override
                public void onSuccess(Object data) {
                    String s = new Gson().toJson(data);
                    JsonElement class2 = new Gson().fromJson(s, JsonElement.class);
                    Toast.makeText(OperateAddCustomerActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    String customerId = class2.getAsJsonArray().get(0).getAsJsonObject().getAsJsonPrimitive("ID").getAsString();
                    // For types 4 and 5 a failed permission check shows a toast and returns before
                    // finish, so the form stays open even though the customer was already added.
                    // Types 6 and 12 have no check, and any other type goes straight to finish.
                    if (type != -1) {
                        Intent mIntent;
                        switch (type) {
                            case 4:
                                if (!CheckPermission.getOperatePermission("B016")) {
                                    Toast.makeText(OperateAddCustomerActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mIntent = new Intent(OperateAddCustomerActivity.this, CardMoneyBuyActivity.class);
                                mIntent.putExtra("type", type);
                                mIntent.putExtra("customer_id", customerId);
                                startActivity(mIntent);
                                break;
                            case 5:
                                if (!CheckPermission.getOperatePermission("B019")) {
                                    Toast.makeText(OperateAddCustomerActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mIntent = new Intent(OperateAddCustomerActivity.this, OperateVipMeteringTransactActivity.class);
                                mIntent.putExtra("type", type);
                                mIntent.putExtra("customer_id", customerId);
                                startActivity(mIntent);
                                break;
                            case 6:
                                mIntent = new Intent(OperateAddCustomerActivity.this, DepositAddActivity.class);
                                mIntent.putExtra("type", type);
                                mIntent.putExtra("customer_id", customerId);
                                startActivity(mIntent);
                                break;
                            case 12:
                                mIntent = new Intent(OperateAddCustomerActivity.this, CreateMemberActivity.class);
                                mIntent.putExtra("type", type);
                                mIntent.putExtra("customer_id", customerId);
                                startActivity(mIntent);
                                break;
                        }
                    }
                    finish();

                }
            };

            RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateAddCustomerObserver);
        }

    }

    /**
     * Wires every clickable field. Most handlers first return early on a repeat click of the same
     * view id; the staff and promoted-customer rows have no such check.
     */
    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtPhoneCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copying is refused while the phone field is empty.
                if (StringUtils.isEmpty(etAddCustomerPhone.getText().toString())) {
                    Toast.makeText(context, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                CommonUtils.copyMsg(context, etAddCustomerPhone.getText().toString());//复制手机号
            }
        });


        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles between the collapsed state set by isHide and the expanded state,
                // keeping the arrow rotation and label in step with the visibility.
                if (layoutAddCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutAddCustomerShow.setVisibility(View.GONE);
                    imgAddCustomerShiftShow.setRotation(180);
                    tvAddCustomerShiftShow.setText("展开更多");
                } else {
                    layoutAddCustomerShow.setVisibility(View.VISIBLE);
                    imgAddCustomerShiftShow.setRotation(0);
                    tvAddCustomerShiftShow.setText("收起");
                }
            }
        });

        tvAddCustomerAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opening the adviser dialog needs this permission; without it the prefilled
                // adviser from defaultData stays.
                if (!CheckPermission.getOperatePermission("B005")) { //限制服务顾问
                    Toast.makeText(OperateAddCustomerActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCustomerAdviserData();
            }
        });

        // The radio group drives both the company name row and mCustomerType, which decides
        // whether a unit id is sent.
        rgAddCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_add_customer_personal:
                        layoutAddCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                    case R.id.rb_add_customer_company:
                        layoutAddCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                }
            }
        });


        staffTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                querySaleUsers();
            }
        });

        // Opens the customer selection screen with request code 0. Its pick comes back in
        // onActivityResult under result code 999, which sets proCustomerID and the label.
        customerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OperateSelectCustomerActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        tvAddCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Changing the level needs this permission; without it the default level from
                // initData is the one submitted.
                if (!CheckPermission.getOperatePermission("B006")) { //限制客户等级
                    Toast.makeText(OperateAddCustomerActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCustomerRankData();
            }
        });

        tvAddCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCustomerSourceData();
            }
        });

        tvAddCustomerCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCustomerUnitData();
            }
        });

        // The whole bottom bar acts as the submit button; setSoftKeyBoardListener hides it while
        // the keyboard is up.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAddCustomerData();
            }
        });

        tvAddCustomerEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCustomerEndDate);
            }
        });

        tvAddCustomerBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setTime(tvAddCustomerBirthday);
            }
        });


        // Links each date field to a clear icon that shows only while the field holds text.
        textChange(imgClearContentEndDate, tvAddCustomerEndDate);
        textChange(imgClearContentBirthday, tvAddCustomerBirthday);

        setSoftKeyBoardListener();

        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                storeList();
            }
        });

        // The wheel is given certificateTxt, and submission reads idType from that view's text, so
        // the ok callback does not need to store anything.
        certificateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new BottomWheelView(OperateAddCustomerActivity.this, "证件类型", certificateTxt, certificateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int id) {

                    }
                });
            }
        });

        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAddress();
            }
        });

        setImageViewListener();

    }

    /**
     * Loads one address level: "0" for the root, otherwise the id of the parent picked before. The
     * previous observer is destroyed before the new request is made. The response replaces the
     * popup list, and an empty level ends selection through loadArea, e.g. a province with no
     * cities finishes after one pick.
     */
    private void setProvinceData(String id) {

        if (mAddressObserver != null) {
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> data) {
                provinceItems = data;
                shopAdapter.setNewData(provinceItems);
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }

                Log.i("qwj", "area     " + area + "\n" +
                        "title       " + title);

            }
        };

        RetrofitUtil.getInstance().getApiService().queryShopAddress(id).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * Closes the address popup and turns the collected title and area strings into the six address
     * fields. It does nothing when no popup was created, and it updates no field when nothing was
     * picked (title empty).
     */
    public void loadArea() {
        if (popupWindow != null) {
            popupWindow.dismiss();

            if (!StringUtils.isEmpty(title)) {
                mProvince = "";
                mCity = "";
                mArea = "";

                // Drops the single trailing space that each pick appends, e.g. "p c a " becomes "p
                // c a" before it is shown and split.
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);
                area = area.substring(0, area.length() - 1);

                String[] areas = area.split(" ");
                String[] titles = title.split(" ");

                // areas has fewer than three parts when a level comes back empty and selection
                // ends early. Then only the leading levels are replaced, and the rest keep the
                // empty ids set above. Both strings are built from the same picks, so
                // titles is as long as areas.
                for (int i = 0; i < areas.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = areas[0];
                            provinceName = titles[0];
                            break;
                        case 1:
                            mCity = areas[1];
                            cityName = titles[1];
                            break;
                        case 2:
                            mArea = areas[2];
                            areaName = titles[2];
                            break;
                    }
                }


            }
        }
    }

    /**
     * Opens a full-screen address popup and starts loading the root level. Each pick appends name
     * and id to title and area. Picks one and two load the next level with the picked id, and the
     * third pick finishes through loadArea. Cancel or a tap on the background only clears area and
     * dismisses, so the address fields keep their earlier values.
     */
    private void setAddress() {

        // The request goes out before the popup is built, and it runs asynchronously; its response
        // uses shopAdapter, which is created further down in this method.
        setProvinceData("0");

        areaClickCount = 0;
        title = "";
        area = "";

        View popupView = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView address = popupView.findViewById(R.id.tv_popup_address);
        TextView cancelTxt = popupView.findViewById(R.id.tv_popup_cancel);
        View bgView = popupView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);

        // The popup covers the whole screen, and bgView inside it acts as the tap-outside area
        // that dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                areaClickCount++;
                title = title + shopAdapter.getItem(position).getName() + " ";
                area = area + shopAdapter.getItem(position).getId() + " ";
                address.setText(title);
                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());
                } else {
                    loadArea();
                }
            }
        });


        // Focusable lets the popup take touch and key input while it is open.
        popupWindow.setFocusable(true);

        popupWindow.getAnimationStyle();
        popupWindow.showAtLocation(cancelTxt, Gravity.BOTTOM, 0, 0);

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                area = "";
                popupWindow.dismiss();
            }
        });

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                area = "";
                popupWindow.dismiss();
            }
        });


    }


    private void setImageViewListener() {

        // The cell at index customerfiles.size() is the trailing add cell, which opens the picture
        // source popup; any lower index opens a preview of that image. The soft keyboard is hidden
        // in both cases.
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == customerfiles.size()) {
                    showPopupWindow();
                } else {
                    MyImageDialog myImageDialog = new MyImageDialog(OperateAddCustomerActivity.this, customerfiles.get(position));
                    myImageDialog.show();
                }
                KeyboardUtils.hideSoftInput(OperateAddCustomerActivity.this);

            }
        });


        // Deletes by index from the shared list and refreshes the grid, which also changes the
        // "imgs" value sent on submit.
        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int id) {
                customerfiles.remove(id);
                customerimageAdapter.update(customerfiles);
            }
        });

    }

    /**
     * The popup's confirm callback returns a String path, which is stored in img_path for
     * onActivityResult to use with request code 18.
     */
    public void showPopupWindow() {

        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String value) {
                img_path = (String) data;
            }
        });
    }

    /**
     * Loads the stores and opens a wheel starting at index 0. The picked index is looked up in the
     * same response to set storeId; an empty or null response shows a toast and leaves the current
     * store.
     */
    public void storeList() {

        BaseObserver<List<StoreBean>> requestDetailsObserver = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {

                if (storeBeans == null || storeBeans.size() == 0) {
                    Toast.makeText(OperateAddCustomerActivity.this, "暂无所属门店", Toast.LENGTH_SHORT).show();
                    return;
                }

                List<String> storeNameList = new ArrayList<>();
                for (int i = 0; i < storeBeans.size(); i++) {
                    storeNameList.add(storeBeans.get(i).getShopName());
                }

                new BottomWheelView(OperateAddCustomerActivity.this, addCustomerStoreTxt, null, storeNameList
                        , 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String str, int id) {
                        storeId = storeBeans.get(id).getShopID();
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestDetailsObserver);
    }

    /**
     * Sets the clear icon's visibility once from the current text, then lets TextViewChangeUtils
     * follow later edits. Tapping the icon empties the field, so an empty date is what gets sent.
     */
    private void textChange(ImageView imageView, TextView textView) {
        if (!textView.getText().toString().isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(imageView));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                textView.setText("");
            }
        });
    }


    /**
     * Only year, month and day are enabled. The picked date is written as a four-digit year,
     * two-digit month and two-digit day joined by hyphens, which is the format the date fields
     * send.
     */
    private void setTime(TextView mTxt) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调 日期空间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);

                mTxt.setText(format);


            }
        }).setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setTitleText("选择时间")//标题文字
                .setTitleColor(R.color.blue)//标题文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Hides the bottom submit bar while the soft keyboard is showing and brings it back when the
     * keyboard closes.
     */
    private void setSoftKeyBoardListener() {

        softKeyBoardListener = new SoftKeyBoardListener(this);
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
     * Handles results in two separate passes. Camera (18) and album (19) results are only handled
     * when the result is RESULT_OK. The switch below runs for every result by result code alone,
     * whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == 18) {  // res_code==18 （拍照）
                List<String> list = new ArrayList<>();
                // The "result" extra wins when present; otherwise the path saved earlier by the
                // picture popup callback is uploaded.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                list.add(img_path);

                UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
                uploadImageUtils.uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> list) {
                        customerfiles.addAll(list);
                        customerimageAdapter.update(customerfiles);
                    }
                });
            }
            if (requestCode == 19) {  // res_code==19 （从相册选择）
                List<String> list = new ArrayList<>();
                // A multi-select result comes back as ClipData and a single pick as getData. Each
                // Uri is turned into an absolute file path before the upload.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri imageUri = data.getClipData().getItemAt(i).getUri();
                        list.add(CameraUtil.getFileAbsolutePath(context, imageUri));
                    }
                } else if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    list.add(CameraUtil.getFileAbsolutePath(context, imageUri));
                }

                UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
                uploadImageUtils.uploadImages(list, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> list) {
                        customerfiles.addAll(list);
                        customerimageAdapter.update(customerfiles);
                    }
                });
            }

        }

        // ImagePicker's result code and 999 from the customer selection screen are told apart here
        // by result code, not by request code.
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS://多选
                if (data != null) {
                    ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // An empty selection returns before any upload starts.
                    if (imageList.size() == 0) return;
                    loadImages(imageList, requestCode);
                }
                break;
            case 999: {
                // Reads the selected customer from the "item" extra, then sets proCustomerID and
                // the label from it.
                OperateCustomerSaleUsersObject item = (OperateCustomerSaleUsersObject) data.getSerializableExtra("item");
                proCustomerID = item.getId();
                customerTxt.setText(item.getCustomerName());
            }
            break;
        }
    }


    /**
     * Collects each ImageItem's path in picker order and uploads them all in one call. What the
     * upload callback returns, not the local paths, is what gets appended to customerfiles.
     */
    private void loadImages(ArrayList<ImageItem> list, int res_code) {
        // 仅 res_code==14 时加入客户图片
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imgList.add(list.get(i).path);
        }

        UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
        uploadImageUtils.uploadImages(imgList, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> list) {
                if (res_code == 14) {
                    customerfiles.addAll(list);
                    customerimageAdapter.update(customerfiles);
                }
            }
        });
    }


}
