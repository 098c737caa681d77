/*
 * Runs the screen that sells a stored-value card package to one customer. The customer is loaded
 * either by car id or by customer id into mBean. The customer's cars are listed with check state
 * kept in mCheckMap. The user picks a package (held in data, packID and applyShopID), a
 * salesperson, an expiry, a settle time and payment rows, and submitData checks the form and posts
 * it to saveCardPrePaidSheet. A successful post opens either the sheet detail screen or the
 * settlement screen. mBean must be loaded by a details callback before the header, wechat and
 * submit handlers read it.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.adapters.OperateCardTimeCarAdapter;
import com.calrovex.dms.adapters.OperatePayMethodAdapter;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateCardMoneyBean;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.bean.OperateCustomerCarListBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.OperateSelectCardMoneyListDialog;
import com.calrovex.dms.lf.dialog.OperateSelectShopDialog;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each field bound below is filled by ButterKnife.bind in onCreate, so none of them may be touched
 * before that call.
 */
public class CardMoneyBuyActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.shopNameTxt)
    TextView shopNameTxt;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.tvRepairCustomerName)
    TextView tvRepairCustomerName;
    @BindView(R.id.customerLevelTxt)
    TextView customerLevelTxt;
    @BindView(R.id.tvRepairManagerName)
    TextView tvRepairManagerName;
    @BindView(R.id.wechatTxt)
    TextView wechatTxt;
    @BindView(R.id.wechatLayout)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.tvRepairCustomerPhone)
    TextView tvRepairCustomerPhone;
    @BindView(R.id.layout_card_number)
    LinearLayout layoutCardNumber;
    @BindView(R.id.et_add_card_number)
    EditText etAddCardNumber;
    @BindView(R.id.layout_password_checkbox)
    LinearLayout layoutPasswordCheckbox;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.layout_password_01)
    LinearLayout layoutPassword01;
    @BindView(R.id.et_password_01)
    EditText etPassword01;
    @BindView(R.id.layout_password_02)
    LinearLayout layoutPassword02;
    @BindView(R.id.tvRepairSaleName)
    TextView tvRepairSaleName;
    @BindView(R.id.tv_add_cardmoney_package)
    TextView tvAddCardmoneyPackage;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.reprirTimeTxt)
    TextView reprirTimeTxt;
    @BindView(R.id.etChargeMoney)
    EditText etChargeMoney;
    @BindView(R.id.etGiftmoney)
    EditText etGiftmoney;
    @BindView(R.id.etPayeeName)
    EditText etPayeeName;
    @BindView(R.id.tvAddCarEndDate)
    TextView tvAddCarEndDate;
    @BindView(R.id.layout_pay_method_btn)
    LinearLayout layoutPayMethodBtn;
    @BindView(R.id.recyclerViewPayMethod)
    RecyclerView recyclerViewPayMethod;
    @BindView(R.id.etCheckoutMoney)
    EditText etCheckoutMoney;
    @BindView(R.id.tvPayMethod)
    TextView tvPayMethod;
    @BindView(R.id.etRepairCardComment)
    EditText etRepairCardComment;
    @BindView(R.id.saveTxt)
    TextView saveTxt;
    @BindView(R.id.payTxt)
    TextView payTxt;
    @BindView(R.id.recyclerViewCar)
    RecyclerView recyclerViewCar;

    /**
     * Holds the launching intent after getExtras, and is later reused for each outgoing navigation
     * intent in the submit and dialog callbacks.
     */
    private Intent intent;
    /**
     * Shared request map that CustomerCarList and both details loaders replace with a new map each
     * call; customerCartsPerfectState and submitData build their own local maps instead.
     */
    private Map<String, Object> map;
    private BaseObserver<List<OperateCustomerCarListBean>> mOperateCustomerCarObserver;
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCustomerDetailsObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    private BaseObserver<OperateCardTimeSubmitSucBean> mOperateCardMoneyObserver;
    /**
     * When this is null, onResume loads the customer through the car details endpoint using
     * mCarId; otherwise it loads by customer id.
     */
    private String mCustomerID;
    private int type;
    /**
     * May arrive through extras, but each details callback replaces it with a new bean built from
     * the response, and the header, card and submit logic read only that current bean.
     */
    private OperateRepairOrderCarListBean mBean;
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;
    /**
     * Stays empty until a salesperson is picked in setSaleUsersData, and is sent as saleManID
     * through getNullOrString.
     */
    private String mSaleId = "";
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    /**
     * Passed by value into BottomWheelView as the starting wheel position, so a choice made in the
     * wheel does not write back here.
     */
    private int mPayMethodIndex = 0;
    /**
     * The package chosen in the package dialog; the shop label click and submitData read its shop
     * type and shop ids.
     */
    private OperateCardMoneyBean data;
    /**
     * Set either from the package dialog or from a result-code-100 activity result, and sent as
     * packID.
     */
    private String packID;
    private String applyShopID;
    /**
     * False locks the charge and gift amount fields so the package amounts cannot be edited.
     */
    private boolean isChange = true;
    private String mCarList = "";
    /**
     * Maps car id to checked state for the car list; the adapter shares this same map, and
     * submitData turns the true entries into the carList JSON.
     */
    private Map<String,Boolean> mCheckMap = new HashMap<>();
    private String mCarId = "";
    private OperateCardTimeCarAdapter mOperateCardTimeCarAdapter;
    private OperatePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Guards setInitViewStatus so that onResume, which reloads the details on every resume, does
     * not reset the card, password and time fields each time.
     */
    private boolean mViewInited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // exist for anything the base class runs during its own onCreate.
        setContentView(R.layout.activity_vip_cardmondy_buy);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with fitsSystemWindows off, so the content starts
        // under the status bar. The next lines push the title bar down to compensate.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // Adds the status bar height as the title bar's top margin so the title is not drawn
        // beneath the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        int height = ImmersionBar.getStatusBarHeight(this);
        layoutParams.topMargin = height;
        titleBar.setLayoutParams(layoutParams);
        // The pay button appears only when CheckPermission grants code B074; the save button is
        // shown either way.
        payTxt.setVisibility(CheckPermission.getOperatePermission("B074")?View.VISIBLE:View.GONE);
    }

    @Override
    protected void getExtras() {
        // Reads the launch extras: car id, customer id, an int type defaulting to -1, and an
        // optional serialized car/customer bean.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerID = intent.getStringExtra("customer_id");
        type = intent.getIntExtra("type",-1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void onResume() {
        // The perfect-state check and the customer reload run on every resume, so edits made on
        // another screen (completing customer info, WeChat binding) appear when the user returns.
        super.onResume();
        customerCartsPerfectState();
        // Chooses the details source: without a customer id the car details give the customer;
        // with one, the customer details endpoint is used directly.
        if(mCustomerID == null){
            carCustomerDetailsData();
        }else {
            CustomerDetailsData();
        }
    }

    @Override
    protected void initData() {
        // Both adapters start with null data and are filled later through setNewData.
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperatePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);
        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        mOperateCardTimeCarAdapter = new OperateCardTimeCarAdapter(R.layout.item_operate_card_time_car, null);
        recyclerViewCar.setAdapter(mOperateCardTimeCarAdapter);

        // Loads the car list once, at init, rather than on each resume, so car check marks survive
        // returning to this screen.
        CustomerCarList();
    }

    /**
     * Fetches the customer's cars, resets all check marks, and hands the list and the shared check
     * map to the car adapter.
     */
    private void CustomerCarList() {
        map = new HashMap<>();
        // Uses the extras bean's customer id when a bean was passed, otherwise mCustomerID. This
        // runs at init, before any details callback has replaced mBean.
        map.put("customerId", mBean  == null ? StringUtils.getNullOrStringNum(mCustomerID):StringUtils.getNullOrString(mBean.getCustomerID()));
        mOperateCustomerCarObserver = new BaseObserver<List<OperateCustomerCarListBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCustomerCarListBean> data) {
                // Rebuilt from scratch on each load, so every car starts unchecked; cars sharing
                // an id collapse into one map entry.
                mCheckMap.clear();
                for(OperateCustomerCarListBean bean:data){
                    mCheckMap.put(bean.getId(),false);
                }
                // The adapter receives the same map instance that the item click handler later
                // mutates.
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.setNewData(data);
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().getApiService().queryCustomerCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerCarObserver);
    }

    /**
     * Asks the server whether the customer or car record needs completing, sending both ids as
     * strings even when one is null.
     */
    private void customerCartsPerfectState() {
        // A local map is used so this call does not replace the shared map field while a details
        // or car list request built from it is in flight.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerID));
        map.put("carId",  StringUtils.getNullOrString(mCarId));
        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this,true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct data) {
                // Going by the code, a true isPerfectCustomer is what triggers the prompt to
                // complete the customer information, passing both ids on to the prompt.
                if(data.isPerfectCustomer()){
                    CommonUtils.showPointDialogUpdateCar(CardMoneyBuyActivity.this,"客户信息不完整请先完善信息",
                            false,
                            "去完善",
                            StringUtils.getNullOrString(mCarId),
                            StringUtils.getNullOrString(mCustomerID));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads car details by mCarId and turns them into a fresh mBean carrying both car and customer
     * fields, then refreshes the form and header.
     */
    private void carCustomerDetailsData(){
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean data) {
                // Most fields go through getNullOrString, while the WeChat ids and nickname are
                // copied raw; later checks on them use StringUtils.isEmpty.
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID(StringUtils.getNullOrString(data.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(data.getLevelID()));
                mBean.setLevelName(StringUtils.getNullOrString(data.getLevelName()));
                mBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(data.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(data.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(data.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(data.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(data.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(data.getVIN()));
                mBean.setCardID(StringUtils.getNullOrString(data.getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(data.getCardCode()));
                mBean.setName(StringUtils.getNullOrString(data.getUsersName()));
                mBean.setWxOpenID(data.getWxOpenID());
                mBean.setWxNickName(data.getWxNickName());
                mBean.setWxMiniV2OpenID(data.getWxMiniV2OpenID());
                // setInitViewStatus must run after mBean is rebuilt because it reads the card id
                // and phone from it; setCustomerData then paints the header.
                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Loads the customer by mCustomerID and builds mBean with all car-specific fields blank, since
     * no car is involved on this path.
     */
    private void CustomerDetailsData(){
        map = new HashMap<>();
        map.put("id", mCustomerID);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this,true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean bean) {
                // Builds the same bean shape as the car path, so setInitViewStatus,
                // setCustomerData and submitData work the same whichever source filled it.
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID("");
                mBean.setLevelID(StringUtils.getNullOrString(bean.getCustomerInfo().getLevelID()));
                mBean.setLevelName(StringUtils.getNullOrString(bean.getCustomerInfo().getLevelName()));
                mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerInfo().getId()));
                mBean.setBrandLogo("");
                mBean.setPlateNumber("");
                mBean.setCarModel("");
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerInfo().getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getCustomerInfo().getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(bean.getCustomerInfo().getMobilePhone()));
                mBean.setMilage("");
                mBean.setVIN("");
                mBean.setCardID(StringUtils.getNullOrString(bean.getCustomerInfo().getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(bean.getCustomerInfo().getCardCode()));
                mBean.setName(StringUtils.getNullOrString(bean.getCustomerInfo().getUsersName()));
                mBean.setWxOpenID(bean.getCustomerInfo().getWxOpenID());
                mBean.setWxNickName(bean.getCustomerInfo().getWxNickName());
                mBean.setWxMiniV2OpenID(bean.getCustomerInfo().getWxMiniV2OpenID());
                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);
    }



    @Override
    protected void setListener() {
        // Wires every click and text handler; the package, salesperson, time and payment handlers
        // each start a dialog whose callback writes back into the form.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopNameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the usable shops only for package shop types other than "1" and empty;
                // type "1" was labelled all shops when the package was chosen.
                String useType = data.getUseShopType();
                if(StringUtils.isEmpty(useType))return;
                if(useType.equals("1"))return;
                String useShops = data.getShopNames();
                List<String> strUseShopList = new ArrayList<>();
                if(StringUtils.isEmpty(useShops)){
                    Toast.makeText(context, "暂无可用门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Splits the comma-separated shop names, e.g. "A,B" gives ["A","B"], while a
                // single name "A" gives ["A"].
                if(useShops.contains(",")){
                    String[] strShops = useShops.split(",");
                    for(int i = 0; i < strShops.length; i++){
                        strUseShopList.add(strShops[i]);
                    }
                }else {
                    strUseShopList.add(useShops);
                }

                // The dialog is only for viewing the list; its confirm callback changes nothing.
                new OperateSelectShopDialog(context, CardMoneyBuyActivity.this, "可用门店", strUseShopList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String value) {

                    }
                });
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Passes wechatTxt so the binding helper can update the label for the customer id
                // taken from mBean.
                new WechatBindUtils(context).wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                new WechatBindUtils(context).wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Shows the two password rows only while the set-password box is checked;
                // submitData reads the passwords only in that state.
                if(checkbox.isChecked()){
                    layoutPassword01.setVisibility(View.VISIBLE);
                    layoutPassword02.setVisibility(View.VISIBLE);
                }else {
                    layoutPassword01.setVisibility(View.GONE);
                    layoutPassword02.setVisibility(View.GONE);
                }
            }
        });

        tvAddCardmoneyPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Opens the stored-value package picker; on confirm the chosen package fills the
                // shop label, amounts, editability and expiry.
                new OperateSelectCardMoneyListDialog(context, CardMoneyBuyActivity.this, false,"储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String value) {
                        data = (OperateCardMoneyBean) obj;
                        layoutShop.setVisibility(View.VISIBLE);
                        // Shop label by type: "1" shows all shops, "2" shows sale shop only,
                        // anything else shows a view label plus an arrow that opens the shop list.
                        if(!StringUtils.isEmpty(data.getUseShopType()) && data.getUseShopType().equals("1")){
                            shopNameTxt.setText("全部门店");
                            imgShop.setVisibility(View.GONE);
                        }else if("2".equals(data.getUseShopType())){
                            shopNameTxt.setText("仅销售门店");
                            imgShop.setVisibility(View.GONE);
                        }else {
                            shopNameTxt.setText("查看");
                            imgShop.setVisibility(View.VISIBLE);
                        }
                        // packID and applyShopID are what submitData sends; the package name text
                        // is what its presence check tests.
                        packID = data.getId();
                        tvAddCardmoneyPackage.setText(data.getPackNameSelect());
                        // The charge amount is written to both charge and checkout fields; the
                        // charge field's watcher also copies it into checkout.
                        etChargeMoney.setText(data.getChargeMoney().toString());
                        etGiftmoney.setText(data.getGiftMoney().toString());
                        etCheckoutMoney.setText(data.getChargeMoney().toString());
                        applyShopID = data.getApplyShopId();
                        // A package marked not changeable disables both amount fields; a
                        // changeable one re-enables them in case a previous package had locked
                        // them.
                        isChange = data.isChange();
                        if(!isChange){
                            etGiftmoney.setEnabled(false);
                            etChargeMoney.setEnabled(false);
                        }else {
                            etGiftmoney.setEnabled(true);
                            etChargeMoney.setEnabled(true);
                        }
                        // An empty or "0" expire number means no expiry: the no-expiry box is
                        // checked and the date cleared. Otherwise the server's expireDate is
                        // shown.
                        String useCycle = data.getExpireNumber();
                        if (StringUtils.isEmpty(useCycle) || useCycle.equals("0")) {
                            checkView.setChecked(true);
                            reprirTimeTxt.setText("");

                        } else {
                            checkView.setChecked(false);
                            int temp = Integer.parseInt(useCycle);
                            String expireDate = data.getExpireDate();
                            reprirTimeTxt.setText(expireDate);
                        }
                    }
                });
            }
        });
        tvRepairSaleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                setSaleUsersData();
            }
        });


        reprirTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Picker for the expiry date: setType enables only year, month and day, and the
                // result is formatted as yyyy-MM-dd.
                TimePickerBuilder builder = new TimePickerBuilder(CardMoneyBuyActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String useTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        reprirTimeTxt.setText(useTime);
                    }
                });
                TimePickerView pvTime = builder
                        .setType(new boolean[]{true,true,true,false,false,false})
                        .setTitleText("选择有效期")
                        .setTitleColor(R.color.blue)
                        .setLabel("年","月", "日", "时", "分", "秒")
                        .isDialog(false)
                        .build();
                pvTime.show();
            }
        });

        tvAddCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // The settle time uses the full date-time picker in setTime, unlike the date-only
                // expiry picker.
                setTime(tvAddCarEndDate, "选择结算时间");
            }
        });

        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                addPayMethodData();
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a payment row reacts; it removes that row from the
                // adapter's list and resets the adapter with the shortened list.
                if(view.getId() == R.id.img_pay_method_del){
                    List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
                    data.remove(position);
                    mOperatePayMethodAdapter.setNewData(data);
                }
            }
        });

        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Save and pay share submitData; the flag only decides where a successful submit
                // navigates.
                submitData(false);
            }
        });
        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                submitData(true);
            }
        });

        etChargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the non-focusable checkout amount equal to the charge amount on every
                // edit, including programmatic setText from package selection or an activity
                // result.
                etCheckoutMoney.setText(etChargeMoney.getText());
            }
        });
        mOperateCardTimeCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped car's check state by its id; the keys come from the last car
                // list load.
                if(mCheckMap.get(mOperateCardTimeCarAdapter.getData().get(position).getId())){
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(),false);
                }else {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(),true);
                }
                // Only the tapped row is redrawn, since only its entry changed.
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.notifyItemChanged(position);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Paints the customer header from mBean; it runs after every details load so the header
     * reflects the latest data.
     */
    private void setCustomerData() {
        tvRepairCustomerName.setText(mBean.getCustomerName());
        String levelName = mBean.getLevelName();
        // The level tag is hidden first and shown only when a level name exists, so a customer
        // without a level does not keep a stale tag.
        customerLevelTxt.setVisibility(View.GONE);
        if(!StringUtils.isEmpty(levelName)){
            customerLevelTxt.setVisibility(View.VISIBLE);
            customerLevelTxt.setText(mBean.getLevelName());
        }
        // Shows a placeholder when the customer has no account manager name.
        tvRepairManagerName.setText(StringUtils.isEmpty(mBean.getName())?"暂无":mBean.getName());
        tvRepairCustomerPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        // Going by the code, the WeChat label is shown only when ShareUtils.getWeixinDisabled()
        // returns true; it reads the nickname when bound and a bind prompt with a grey icon when
        // not.
        if(ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable nav_up = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
        }
        // The mini-program icon is shown when that feature flag is on, in colour when a
        // mini-program open id exists and grey otherwise.
        if(ShareUtils.getWxMinV2()){
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1:R.mipmap.icon_wechat_hui1);
        }
    }

    /**
     * One-time setup of the card, password, payee, amount and time fields once mBean is known.
     */
    private void setInitViewStatus() {
        // Set before the work so the repeated onResume reloads skip this whole block.
        if(mViewInited) return;
        mViewInited = true;
        // A customer who already has a card hides all card-number and password entry; submitData
        // then sends the existing card id and code instead.
        if(!StringUtils.isEmpty(mBean.getCardID())){
            layoutCardNumber.setVisibility(View.GONE);
            layoutPasswordCheckbox.setVisibility(View.GONE);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        }else {
            // Without a card, the card number defaults to the customer's mobile phone and the
            // password rows stay hidden until the checkbox is ticked.
            checkbox.setChecked(false);
            etAddCardNumber.setText(mBean.getMobilePhone());
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        }
        // The payee is the logged-in user and cannot be edited.
        etPayeeName.setText(ShareUtils.getUserName());
        etPayeeName.setFocusable(false);
        etPayeeName.setFocusableInTouchMode(false);
        // Checkout cannot be typed into; it changes only through the charge field's watcher or
        // direct setText.
        etCheckoutMoney.setFocusable(false);
        etCheckoutMoney.setFocusableInTouchMode(false);
        //设置金额输入规范
        etChargeMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // setFilters replaces the whole filter array, so it does not stack filters on either
        // amount field.
        etGiftmoney.setFilters(new InputFilter[]{new MoneyValueFilter()});

        //记录时间
        long time = TimeUtils.getNowMills();
        // The settle time defaults to the current moment in yyyy-MM-dd HH:mm:ss, the same format
        // setTime writes.
        tvAddCarEndDate.setText(TimeUtils.date2String(new Date(time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        // Both password inputs are masked.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    /**
     * Handles only a result code of 100, which carries a chosen package in extras, and fills the
     * form like the package dialog does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 100){
            packID = data.getStringExtra("packID");
            tvAddCardmoneyPackage.setText(data.getStringExtra("packName"));
            etChargeMoney.setText(data.getStringExtra("chargeMoney"));
            etGiftmoney.setText(data.getStringExtra("giftMoney"));
            etCheckoutMoney.setText(data.getStringExtra("chargeMoney"));
            applyShopID = data.getStringExtra("applyShopId");
            // A missing isChange extra defaults to true, leaving the amount fields editable.
            isChange = data.getBooleanExtra("isChange",true);
            if(!isChange){
                etGiftmoney.setEnabled(false);
                etChargeMoney.setEnabled(false);
            }else {
                etGiftmoney.setEnabled(true);
                etChargeMoney.setEnabled(true);
            }
            // Unlike the dialog path, the expiry date is computed here from the expire number
            // rather than taken from the server.
            String useCycle = data.getStringExtra("expireNumber");
            if (!StringUtils.isEmpty(useCycle) && !useCycle.equals("0")) {
                checkView.setChecked(false);
                int temp = Integer.parseInt(useCycle);
                // The expire number is counted in units of 30 days: "3" passes 90 to
                // DateUtils.getDateStr, whose result is shown.
                String expireDate = DateUtils.getDateStr(temp * 30);
                reprirTimeTxt.setText(expireDate);
            } else {
                checkView.setChecked(true);
                reprirTimeTxt.setText("");
            }
        }
    }

    /**
     * Opens the salesperson picker; the chosen name fills the text that submitData checks, and the
     * id fills mSaleId.
     */
    private void setSaleUsersData(){
        new SaleUserListDialog(CardMoneyBuyActivity.this, this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String value) {
                IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) obj;
                tvRepairSaleName.setText(bean.getName());
                mSaleId = bean.getId();

            }
        });
    }

    /**
     * Shared full date-time picker that writes the chosen moment as yyyy-MM-dd HH:mm:ss into the
     * given text view.
     */
    private void setTime(TextView time, String timeTitle) {
        TimePickerView pvTime = new TimePickerBuilder(CardMoneyBuyActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String useTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                time.setText(useTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText(timeTitle)
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }


    /**
     * Fetches the payment methods on each tap and opens a wheel to add a payment row to the
     * adapter.
     */
    private void addPayMethodData() {
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this,true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> data) {
                mPayMethodList = data;
                // The name list is cleared first so repeated taps do not pile up duplicate names.
                mStrPayMethodList.clear();
                if(data.size()>0){
                    for(int i = 0; i < data.size(); i++){
                        mStrPayMethodList.add(data.get(i).getPayName());
                    }
                }
                // An empty method list shows a toast and opens no wheel.
                if(mStrPayMethodList.size() == 0){
                    Toast.makeText(CardMoneyBuyActivity.this, "暂无收款方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The wheel gets the payment adapter, both lists, the start index and the current
                // checkout amount.
                new BottomWheelView(CardMoneyBuyActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex,etCheckoutMoney.getText().toString());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }

    /**
     * Checks the form in a fixed order, builds the request map and posts the sheet; each failed
     * check shows a toast and returns before any request, leaving both buttons enabled.
     */
    private void submitData(boolean isPay){
        Map<String,Object> map = new HashMap<>();
        // A customer without a card must supply a new card number, which is sent both as newcardID
        // and as cardCode with an empty cardID.
        if(StringUtils.isEmpty(mBean.getCardID())){
            if(StringUtils.isEmpty(etAddCardNumber.getText().toString())){
                Toast.makeText(context, "请输入会员卡号", Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("cardID","");
            map.put("newcardID", etAddCardNumber.getText().toString().trim());
            map.put("cardCode", etAddCardNumber.getText().toString().trim());
            // A password is required only when the set-password box is checked; both entries must
            // be non-empty and equal after trimming, otherwise an empty password is sent.
            if(checkbox.isChecked()) {
                String password1 = etPassword.getText().toString().trim();
                String password2 = etPassword01.getText().toString().trim();
                if (StringUtils.isEmpty(password1)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(password2)) {
                    Toast.makeText(context, "请确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password1.equals(password2)) {
                    Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put("password", password1);
            }else {
                map.put("password","");
            }
        }else {
            // A customer with a card sends the card id and code from mBean, with an empty new card
            // id and password.
            map.put("cardID", mBean.getCardID());
            map.put("newcardID","");
            map.put("password", "");
            map.put("cardCode", mBean.getCardCode());
        }
        // The package and salesperson checks test the displayed text, not packID or mSaleId.
        if(StringUtils.isEmpty(tvAddCardmoneyPackage.getText().toString())){
            Toast.makeText(context, "请选择储值套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        if(StringUtils.isEmpty(tvRepairSaleName.getText().toString())){
            Toast.makeText(context, "请选择销售人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checked no-expiry box sends an empty expireTime; when unchecked, a date must already
        // be shown.
        if(checkView.isChecked()){
            map.put("expireTime","");
        }else {
            String expireTime = reprirTimeTxt.getText().toString();
            if(StringUtils.isEmpty(expireTime)){
                Toast.makeText(context, "请选择有效期", Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("expireTime",expireTime);
        }
        StringBuilder useShops = new StringBuilder();
        BigDecimal useTurnTimes = new BigDecimal(0);
        // Shop type and shop ids come from the package picked in the dialog.
        map.put("useShopType", data.getUseShopType());
        map.put("useShopIds", data.getUseShopIds());
        map.put("customerID", mBean.getCustomerID());
        map.put("packID", packID);
        map.put("saleManID", StringUtils.getNullOrString(mSaleId));
        map.put("saleName", tvRepairSaleName.getText().toString());
        map.put("comment", etRepairCardComment.getText().toString().trim());
        map.put("customerName", mBean.getCustomerName());
        map.put("customerPhone", mBean.getMobilePhone());
        map.put("packName", tvAddCardmoneyPackage.getText().toString());
        // Amounts are sent as the raw field text; the money input filter on the charge and gift
        // fields limits what can be typed there.
        map.put("recvedMoney", etCheckoutMoney.getText().toString());
        map.put("chargeMoney", etChargeMoney.getText().toString());
        map.put("giftMoney", etGiftmoney.getText().toString());
        map.put("applyShopID", StringUtils.getNullOrString(applyShopID));
        List setPrice = new ArrayList();

        // Builds carList from the checked cars, e.g. checked ids c1 and c3 give
        // [{"id":"c1"},{"id":"c3"}] in HashMap iteration order; no checked car gives [].
        if(!mCheckMap.isEmpty()){
            Iterator<String> iterator = mCheckMap.keySet().iterator();

            while(iterator.hasNext()){
                String key = iterator.next();
                if(mCheckMap.get(key)){
                    Map<String,Object> map1 = new HashMap<>();
                    map1.put("id",key);
                    setPrice.add(map1);
                }
            }
        }
        map.put("carList",new Gson().toJson(setPrice));

        // Both buttons are disabled for the request and re-enabled in the success, error and
        // failure callbacks, so a second submit cannot start meanwhile.
        saveTxt.setEnabled(false);
        payTxt.setEnabled(false);
        mOperateCardMoneyObserver = new BaseObserver<OperateCardTimeSubmitSucBean>(this, true) {
            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean data) {
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
                // Save opens the sheet detail by the returned sheet id and closes this screen; pay
                // opens settlement and keeps this screen on the stack.
                if(!isPay){
                    intent = new Intent(CardMoneyBuyActivity.this,CardMoneyDetailActivity.class);
                    intent.putExtra("sheetID",data.getSheetID());
                    startActivity(intent);
                    finish();
                }else {
                    intent = new Intent(CardMoneyBuyActivity.this,CardMoneySettleActivity.class);
                    // The settlement screen receives the checkout amount inside the returned bean,
                    // along with the customer id and the type card.
                    data.setCardMoney(etCheckoutMoney.getText().toString());
                    Bundle bundle = new Bundle();
                    // The customer id comes from the loaded bean, so it is set even when the
                    // screen was opened by car id.
                    bundle.putString("customerId",mBean.getCustomerID());
                    bundle.putSerializable("data",data);
                    bundle.putString("type","card");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().saveCardPrePaidSheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardMoneyObserver);
    }

    /**
     * Success dialog offering either the sheet detail, which closes this screen, or a return to
     * the operate home screen.
     */
    private void setSaveDialog(String sheetID) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("办理成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                intent = new Intent(CardMoneyBuyActivity.this,CardMoneyDetailActivity.class);
                intent.putExtra("sheetID",sheetID);
                startActivity(intent);
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Finishes every activity before starting the home screen, leaving it as the only
                // screen in the task.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(CardMoneyBuyActivity.this,OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
