/*
 * Lets staff sell a counted-use service package to a customer, then either save the order or go
 * straight to payment. Each time the screen resumes it loads the customer record, by customer id
 * when one was passed and otherwise by car id, fills the header and card fields, and checks
 * whether the customer's information needs completing. Once, in initData, it also loads the
 * customer's cars into a list the user can tick. The user picks a package, a salesperson and
 * optional cars, plus a new card number and optional password when the customer has no card.
 * Submitting checks these fields, builds one request map, fetches the package content rows if they
 * are not cached yet, and sends the save request; the save and pay buttons stay disabled until a
 * shown callback re-enables them.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.calrovex.dms.adapters.OperateVipCardTimeContentListAdapter;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateCardTimeContentListBean;
import com.calrovex.dms.bean.OperateCardTimeListBean;
import com.calrovex.dms.bean.OperateCardTimeSubmitSucBean;
import com.calrovex.dms.bean.OperateCustomerCarListBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.OperateSelectShopDialog;
import com.calrovex.dms.lf.dialog.OperateSelectVipCardTimeListDialog;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateVipMeteringTransactActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_repair_customer_name)
    TextView tvRepairCustomerName;
    @BindView(R.id.customer_level_Txt)
    TextView customerLevelTxt;
    @BindView(R.id.wechat_img)
    ImageView wechat2Img;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.tv_repair_customer_phone)
    TextView tvRepairCustomerPhone;
    @BindView(R.id.tv_repair_manager_name)
    TextView tvRepairManagerName;
    @BindView(R.id.recyclerViewCar)
    RecyclerView recyclerViewCar;
    @BindView(R.id.layout_repair_order_car_info)
    LinearLayout layoutRepairOrderCarInfo;
    @BindView(R.id.tv_add_car_customer_shift_show)
    TextView tvAddCarCustomerShiftShow;
    @BindView(R.id.img_add_car_customer_shift_show)
    ImageView imgAddCarCustomerShiftShow;
    @BindView(R.id.layout_add_card_customer_shift_show)
    LinearLayout layoutAddCardCustomerShiftShow;
    /**
     * Shows the chosen package name; submit treats an empty label as "no package chosen", so the
     * label doubles as that check.
     */
    @BindView(R.id.tv_add_card_time)
    TextView tvAddCardTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_card_original_price)
    EditText etCardOriginalPrice;
    @BindView(R.id.et_card_price)
    EditText etCardPrice;
    /**
     * Received amount, filled from the package price and read both for recvedMoney and as the card
     * money passed to the settlement screen.
     */
    @BindView(R.id.et_practical_money)
    EditText etPracticalMoney;
    @BindView(R.id.tv_repair_sale_name)
    TextView tvRepairSaleName;
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;
    /**
     * Id of the salesperson picked in the dialog; starts empty and is sent as saleManID through
     * getNullOrString.
     */
    private String mSaleId="";
    @BindView(R.id.et_repair_card_comment)
    EditText etRepairCardComment;
    @BindView(R.id.save_Txt)
    TextView saveTxt;
    /**
     * Pay button, which submits and then opens the settlement screen; onCreate hides it unless the
     * operate permission check passes.
     */
    @BindView(R.id.btn_ok)
    TextView payTxt;
    /**
     * Card number for a customer without a card; setInitViewStatus prefills it with the customer's
     * mobile phone.
     */
    @BindView(R.id.et_add_card_number)
    EditText etAddCardNumber;
    @BindView(R.id.layout_card_number)
    LinearLayout layoutCardNumber;
    /**
     * When ticked, the two password rows are shown, and submit requires both entries to be filled
     * and equal.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.layout_password_checkbox)
    LinearLayout layoutPasswordCheckbox;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.layout_password_01)
    LinearLayout layoutPassword01;
    @BindView(R.id.et_password_01)
    EditText etPassword01;
    @BindView(R.id.layout_password_02)
    LinearLayout layoutPassword02;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.shopName_txt)
    TextView shopNameTxt;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;

    /**
     * Package picked in the package dialog; the shop-list click and submitData both read its shop
     * type and shop fields.
     */
    private OperateCardTimeListBean data;

    private Intent intent;
    private int type;
    /**
     * Car id from the intent; when no customer id is passed it selects the car-details request,
     * and it is always sent to the completeness check.
     */
    private String mCarId;
    /**
     * Customer id from the intent; when it is non-null, onResume loads the customer record instead
     * of the car record.
     */
    private String mCustomerID;

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCustomerDetailsObserver;
    /**
     * Customer and card record behind the header and card rules; it may arrive as the "bean" extra
     * and is replaced by each details response.
     */
    private OperateRepairOrderCarListBean mBean;

    private OperateCardTimeCarAdapter mOperateCardTimeCarAdapter;
    private BaseObserver<List<OperateCustomerCarListBean>> mOperateCustomerCarObserver;
    /**
     * Request map shared by the three loaders that assign it; each one builds a fresh map before
     * sending.
     */
    private Map<String, Object> map;

    private OperateVipCardTimeContentListAdapter mOperateVipCardTimeContentListAdapter;
    private OperatePayMethodAdapter mOperatePayMethodAdapter;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    private int mPayMethodIndex = 0;

    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<OperateCardTimeSubmitSucBean> mOperateCardTimeObserver;

    private BaseObserver<List<OperateCardTimeContentListBean>> mOperateCardTimeContentListObserver;
    /**
     * Cached content rows for the current packID; null means not loaded, and a new package choice
     * resets it to null so the next submit fetches the rows again.
     */
    private List<OperateCardTimeContentListBean> mOperateCardTimeContentListBeans;
    /**
     * Id of the selected package; it keys the content request and is sent as packID.
     */
    private String packID;
    /**
     * Apply-shop id of the selected package, sent through getNullOrString so it is empty when no
     * package set it.
     */
    private String applyShopID;
    /**
     * Comma-joined ids of the ticked cars, rebuilt from scratch on every submit.
     */
    private String mCarList = "";
    /**
     * Car id to ticked flag, shared by reference with the car adapter so taps and submit see the
     * same state.
     */
    private Map<String, Boolean> mCheckMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so anything the base class
        // runs during its onCreate already sees bound fields.
        setContentView(R.layout.activity_operate_vip_metering_transact);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and the window does not fit system windows, so the title
        // bar gets a top margin equal to the status bar height to stay below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        // The pay button is visible only when the operate permission "B076" is granted; the save
        // button is not gated here.
        payTxt.setVisibility(CheckPermission.getOperatePermission("B076") ? View.VISIBLE : View.GONE);
    }

    /**
     * Passed as the second BaseObserver argument for both package-content requests; nothing in
     * this class changes it from true.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the completeness check and the customer reload repeat when the
        // user returns from another screen, such as the settlement screen this one stays under.
        customerCartsPerfectState();

        // Both branches rebuild mBean from a server response and then call setInitViewStatus and
        // setCustomerData, so the header always reflects the latest record.
        if (mCustomerID == null) {
            carCustomerDetailsData();
        } else {
            CustomerDetailsData();
        }
    }


    /**
     * Sets up the card section from mBean. A customer with a card id hides the card number and
     * password rows, so submit reuses the existing card. Otherwise the checkbox is cleared, the
     * card number is prefilled with the phone, and the password rows stay hidden until the box is
     * ticked. The three price fields are made non-focusable so they only show package values.
     */
    private void setInitViewStatus() {
        if (!StringUtils.isEmpty(mBean.getCardID())) {
            layoutCardNumber.setVisibility(View.GONE);
            layoutPasswordCheckbox.setVisibility(View.GONE);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        } else {
            checkbox.setChecked(false);
            etAddCardNumber.setText(mBean.getMobilePhone());
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        }

        etCardPrice.setFocusable(false);
        etCardPrice.setFocusableInTouchMode(false);
        etCardOriginalPrice.setFocusable(false);
        etCardOriginalPrice.setFocusableInTouchMode(false);
        etPracticalMoney.setFocusable(false);
        etPracticalMoney.setFocusableInTouchMode(false);

        TimeUtils.getNowMills();

        // Masks both password fields so typed characters are hidden.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Reads the launch extras. The bean may be absent, which is why CustomerCarList falls back to
     * mCustomerID when mBean is null.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        type = intent.getIntExtra("type", -1);
        mCarId = intent.getStringExtra("id");
        mCustomerID = intent.getStringExtra("customer_id");
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        // Package-content list; it stays hidden until the details toggle expands it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOperateVipCardTimeContentListAdapter = new OperateVipCardTimeContentListAdapter(R.layout.item_operate_vip_card_content, null);
        recyclerView.setAdapter(mOperateVipCardTimeContentListAdapter);
        // This adapter is created but attached to no RecyclerView here; setListener registers its
        // delete handler, so it has to exist by then.
        mOperatePayMethodAdapter = new OperatePayMethodAdapter(R.layout.item_operate_pay_method, null);

        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        mOperateCardTimeCarAdapter = new OperateCardTimeCarAdapter(R.layout.item_operate_card_time_car, null);
        recyclerViewCar.setAdapter(mOperateCardTimeCarAdapter);

        // The details toggle stays hidden until a package is chosen, because expanding it needs a
        // packID.
        layoutAddCardCustomerShiftShow.setVisibility(View.GONE);

        // Loaded once per activity creation, unlike the customer details, which reload on each
        // resume; the customer id used is whatever mBean or the intent holds at this point.
        CustomerCarList();
    }


    /**
     * 判断客户信息是否完整
     */
    private void customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerID));
        map.put("carId", StringUtils.getNullOrString(mCarId));

        BaseObserver<CartsPerfectStateObejct> o = new BaseObserver<CartsPerfectStateObejct>(OperateVipMeteringTransactActivity.this,true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct data) {
                boolean perfectCustomer = data.isPerfectCustomer();
                if(perfectCustomer==true){
                    CommonUtils.showPointDialogUpdateCar(OperateVipMeteringTransactActivity.this, "客户信息不完整请先完善信息", false,
                            "去完善",StringUtils.getNullOrString(mCarId),StringUtils.getNullOrString(mCustomerID));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 根据车辆id 获取车辆相关内容
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCarId);//String	是	车辆ID

        // The second constructor argument is true here, unlike the false used for the car-list
        // observer.
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean data) {
                // Builds a fresh record from the car details. Most fields go through
                // getNullOrString so later isEmpty checks and setText calls get strings, while the
                // three WeChat fields are copied as they come.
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


                // The card rules run before the header fill; both read the mBean just assigned
                // above.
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
     * 根据客户id 获取客户相关内容
     */
    private void CustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCustomerID);//String	是	客户ID

        mOperateCustomerDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean data) {
                // A customer-only record has no car, so the car fields (type, logo, plate, model,
                // mileage, VIN) are set to empty strings and every other field comes from
                // getCustomerInfo.
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID("");
                mBean.setLevelID(StringUtils.getNullOrString(data.getCustomerInfo().getLevelID()));
                mBean.setLevelName(StringUtils.getNullOrString(data.getCustomerInfo().getLevelName()));
                mBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerInfo().getId()));
                mBean.setBrandLogo("");
                mBean.setPlateNumber("");
                mBean.setCarModel("");
                mBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerInfo().getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(data.getCustomerInfo().getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(data.getCustomerInfo().getMobilePhone()));
                mBean.setMilage("");
                mBean.setName(StringUtils.getNullOrString(data.getCustomerInfo().getUsersName()));
                mBean.setVIN("");
                mBean.setCardID(StringUtils.getNullOrString(data.getCustomerInfo().getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(data.getCustomerInfo().getCardCode()));
                mBean.setWxOpenID(data.getCustomerInfo().getWxOpenID());
                mBean.setWxNickName(data.getCustomerInfo().getWxNickName());
                mBean.setWxMiniV2OpenID(data.getCustomerInfo().getWxMiniV2OpenID());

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

    /**
     * 根据客户id 获取车辆列表
     */
    private void CustomerCarList() {
        // Asks for the customer's cars, using the customer id on mBean when a record is present
        // and falling back to the intent's customer id otherwise.
        map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mBean == null ? mCustomerID : mBean.getCustomerID()));//String	是	客户ID

        mOperateCustomerCarObserver = new BaseObserver<List<OperateCustomerCarListBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCustomerCarListBean> data) {
                // Clears the map and seeds every returned car id as unticked, so the item-click
                // handler always finds a Boolean for a listed car; an empty response leaves the
                // map empty and submit sends an empty carList.
                mCheckMap.clear();
                for (OperateCustomerCarListBean bean : data) {
                    mCheckMap.put(bean.getId(), false);
                }
                // The adapter gets the same map object, so later put calls by the click handler
                // show up in its rows without handing the map over again.
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.setNewData(data);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryCustomerCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerCarObserver);

    }

    //赋值客户
    private void setCustomerData() {
        tvRepairCustomerName.setText(mBean.getCustomerName());
        String levelName = mBean.getLevelName();
        // The level badge starts hidden and is shown only when a level name is present, so a
        // customer without a level leaves no stale text from an earlier load.
        customerLevelTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(levelName)) {
            customerLevelTxt.setVisibility(View.VISIBLE);
            customerLevelTxt.setText(mBean.getLevelName());
        }

        // An empty manager name shows the placeholder text instead of a blank.
        tvRepairManagerName.setText(StringUtils.isEmpty(mBean.getName()) ? "暂无" : mBean.getName());
        tvRepairCustomerPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));

        // The account-binding row is shown only when ShareUtils.getWeixinDisabled returns true.
        // With no open id it shows the bind prompt and the grey icon; otherwise it shows the
        // nickname and the normal icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The second binding icon appears only when getWxMinV2 returns true; it shows the colour
        // image when the mini-program open id is set and the grey one otherwise.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops a repeated tap on the same view id; the same guard is
                // used on most buttons below.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The binding helper gets the customer id and the text view to update once binding
                // completes.
                new WechatBindUtils(OperateVipMeteringTransactActivity.this.context).wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new WechatBindUtils(OperateVipMeteringTransactActivity.this.context).wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The checkbox state at click time decides visibility; both password rows are
                // shown or hidden together.
                if (checkbox.isChecked()) {
                    layoutPassword01.setVisibility(View.VISIBLE);
                    layoutPassword02.setVisibility(View.VISIBLE);
                } else {
                    layoutPassword01.setVisibility(View.GONE);
                    layoutPassword02.setVisibility(View.GONE);
                }
            }
        });
        shopNameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Per the inline comment, type "1" means all shops, and that value, like an empty
                // one, does nothing on click. Any other value splits shopNames on commas and lists
                // them in a dialog. For example "A,B" gives ["A","B"], "A" gives ["A"], and empty
                // shows the "no shop available" toast.
                String value=data.getUseShopType();//门店类别（1：所有门店，2：仅属销售门店）
                if(!StringUtils.isEmpty(value)&&!value.equals("1")){
                    String shopNames=data.getShopNames();
                    List<String> list=new ArrayList<>();
                    if(StringUtils.isEmpty(shopNames)){
                        Toast.makeText(context, "暂无可用门店", Toast.LENGTH_SHORT).show();
                    }else {
                        if(shopNames.contains(",")){
                            String[] split = shopNames.split(",");
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                        }else {
                            list.add(shopNames);
                        }
                        // The dialog only displays the shop list; its confirm callback does
                        // nothing.
                        new OperateSelectShopDialog(context, OperateVipMeteringTransactActivity.this,"可用门店",list, new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String type) {


                            }
                        });
                    }
                }
            }
        });
        tvAddCardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Collapses the details list before the picker opens, so content from the previous
                // package is not shown under a new one.
                recyclerView.setVisibility(View.GONE);
                tvAddCarCustomerShiftShow.setText("查看套餐详情");
                imgAddCarCustomerShiftShow.setRotation(180.f);
                new OperateSelectVipCardTimeListDialog(context, OperateVipMeteringTransactActivity.this,false,"计次套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String type) {

                        // Stores the chosen package. The shop label follows useShopType: "1" shows
                        // all shops, "2" shows sales shops only, and any other value shows a view
                        // label with the arrow icon, which makes the shop-list click meaningful.
                        data=(OperateCardTimeListBean) obj;
                        layoutShop.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(data.getUseShopType())&&data.getUseShopType().equals("1")) {
                            shopNameTxt.setText("全部门店");
                            imgShop.setVisibility(View.GONE);

                        } else if ("2".equals(data.getUseShopType())) {
                            shopNameTxt.setText("仅销售门店");
                            imgShop.setVisibility(View.GONE);
                        }else  {
                            shopNameTxt.setText("查看");
                            imgShop.setVisibility(View.VISIBLE);

                        }
                        tvAddCardTime.setText(data.getPackName());
                        packID = data.getId();
                        // Clearing the cached content forces the details toggle or the next submit
                        // to fetch rows for the new packID.
                        mOperateCardTimeContentListBeans = null;
                        // The card price and the received amount both start from packPrice, while
                        // the original price comes from packMoney.
                        etCardPrice.setText(data.getPackPrice());
                        etCardOriginalPrice.setText(data.getPackMoney());
                        etPracticalMoney.setText(data.getPackPrice());
                        applyShopID = data.getApplyShopId();

                        // Shows the details toggle in its collapsed state, matching the 180-degree
                        // arrow used wherever the list is hidden.
                        layoutAddCardCustomerShiftShow.setVisibility(View.VISIBLE);
                        imgAddCarCustomerShiftShow.setRotation(180.f);
                    }
                });
            }
        });
        layoutAddCardCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The label text is the only record of the toggle state: the collapse label means
                // expanded, so tapping collapses. Otherwise it expands and fetches the content
                // again on every expand, and only when a package has been chosen.
                if (tvAddCarCustomerShiftShow.getText().toString().equals("收起")) {
                    recyclerView.setVisibility(View.GONE);
                    tvAddCarCustomerShiftShow.setText("查看套餐详情");
                    imgAddCarCustomerShiftShow.setRotation(180.f);
                } else {
                    if (!StringUtils.isEmpty(packID)) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvAddCarCustomerShiftShow.setText("收起");
                        imgAddCarCustomerShiftShow.setRotation(0.f);
                        getCardTimeContentData();
                    } else {
                        showTextDialog("请选择计次套餐");
                    }
                }
            }
        });

        tvRepairSaleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens the salesperson picker; the chosen name and id are written back in its
                // confirm callback.
                setSaleUsersData();
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the delete icon reacts: it removes the tapped row from the adapter's list
                // and hands the list back to refresh the view.
                if (id == R.id.img_pay_method_del) {
                    List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
                    data.remove(position);
                    mOperatePayMethodAdapter.setNewData(data);
                }
            }
        });

        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Save and pay share one submit path; the flag decides only where the success
                // callback navigates.
                submitData(false);
            }
        });

        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                submitData(true);
            }
        });

        mOperateCardTimeCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Flips the tapped car's flag. The get call unboxes the Boolean, so this relies on
                // CustomerCarList having seeded every listed id. Only that row is redrawn.
                if (mCheckMap.get(mOperateCardTimeCarAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), true);
                }
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.notifyItemChanged(position);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 521 carries a package choice as extras: name, id, both prices and
        // apply-shop id go into the same views and fields, and the details toggle is shown
        // collapsed.
        if (resultCode == 521) {
            tvAddCardTime.setText(data.getStringExtra("packName"));
            packID = data.getStringExtra("packId");
            etCardPrice.setText(data.getStringExtra("packPrice"));
            etCardOriginalPrice.setText(data.getStringExtra("packMoney"));
            etPracticalMoney.setText(data.getStringExtra("packPrice"));
            applyShopID = data.getStringExtra("applyShopID");

            layoutAddCardCustomerShiftShow.setVisibility(View.VISIBLE);
            imgAddCarCustomerShiftShow.setRotation(180.f);
        }
    }

    /**
     * 获取计次套餐详情
     */
    private void getCardTimeContentData() {
        // Fetches the content rows of the current package for the expanded details list.
        Map<String, Object> map = new HashMap<>();
        map.put("PackID", packID);

        // The previous content observer is destroyed before the shared field is replaced, so the
        // field only ever holds the latest request's observer.
        if (mOperateCardTimeContentListObserver != null) {
            mOperateCardTimeContentListObserver.destroy();
        }
        mOperateCardTimeContentListObserver = new BaseObserver<List<OperateCardTimeContentListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardTimeContentListBean> data) {
                // A non-empty result is shown and cached for submit; an empty result only clears
                // the list and leaves the cache as it was.
                if (data.size() > 0) {
                    mOperateVipCardTimeContentListAdapter.setNewData(data);
                    mOperateCardTimeContentListBeans = data;
                } else {
                    mOperateVipCardTimeContentListAdapter.setNewData(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCardTimeContentList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeContentListObserver);
    }

    /**
     * 设置选择销售人员
     */
    private void setSaleUsersData() {

        // Opens the salesperson picker. Confirm sets the label, which submit checks for emptiness,
        // and mSaleId, which submit sends as saleManID.
        new SaleUserListDialog(this, this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) obj;
                tvRepairSaleName.setText(bean.getName());
                mSaleId = bean.getId();
            }
        });
    }

    private void setTime(TextView textView, String title) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                textView.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText(title)
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)// 是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * 获取支付方式
     */
    private void addPayMethodData() {
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> data) {
                mPayMethodList = data;
                mStrPayMethodList.clear();

                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        mStrPayMethodList.add(data.get(i).getPayName());
                    }
                }

                if (mStrPayMethodList.size() == 0) {
                    Toast.makeText(OperateVipMeteringTransactActivity.this, "暂无销售人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                new BottomWheelView(OperateVipMeteringTransactActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex,etPracticalMoney.getText().toString());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }

    /**
     * 提交数据
     *
     * @param isPay
     */
    private void submitData(boolean isPay) {
        Map<String, Object> mapData = new HashMap<>();
        if (StringUtils.isEmpty(mBean.getCardID())) {//没有卡
            if (StringUtils.isEmpty(etAddCardNumber.getText().toString())) {
                showTextDialog("请输入会员卡号");
                return;
            }

            // A new card sends an empty cardID, and the typed number goes into both newcardID and
            // cardCode.
            mapData.put("cardID", "");
            mapData.put("newcardID", etAddCardNumber.getText().toString().trim());
            mapData.put("cardCode", etAddCardNumber.getText().toString().trim());

            if (checkbox.isChecked()) {//设置密码

                String pwd01 = etPassword.getText().toString().trim();
                String pwd02 = etPassword01.getText().toString().trim();
                if (StringUtils.isEmpty(pwd01)) {
                    showTextDialog("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(pwd02)) {
                    showTextDialog("请确认密码");
                    return;
                }
                if (!pwd01.equals(pwd02)) {
                    showTextDialog("两次输入的密码不一致");
                    return;
                }
                mapData.put("password",pwd01);

            }else {
                // Without the checkbox ticked, the password is sent as an empty string.
                mapData.put("password","");
            }


        } else {
            // An existing card sends its id and code, with newcardID and password left empty.
            mapData.put("cardID", mBean.getCardID());
            mapData.put("newcardID", "");
            mapData.put("password", "");
            mapData.put("cardCode", mBean.getCardCode());
        }


        // The package check reads the label text, not packID, so it passes once the picker or the
        // activity result has set the name.
        if (StringUtils.isEmpty(tvAddCardTime.getText().toString())) {
            showTextDialog("请选择计次套餐");
            return;
        }
        if (StringUtils.isEmpty(tvRepairSaleName.getText().toString())) {
            showTextDialog("请选择销售人员");
            return;
        }

        //赋值
        mapData.put("useShopType",data.getUseShopType());
        // The shop type and shop ids come from the package object chosen in the dialog.
        mapData.put("useShopIds",data.getUseShopIds());
        mapData.put("customerID", mBean.getCustomerID());
        mapData.put("packID", packID);
        mapData.put("saleManID", StringUtils.getNullOrString(mSaleId));
        mapData.put("saleName", tvRepairSaleName.getText().toString());
        mapData.put("comment", etRepairCardComment.getText().toString().trim());
        // Amounts are sent as the raw text of the non-editable fields that the package selection
        // filled.
        mapData.put("packMoney", etCardOriginalPrice.getText().toString());
        mapData.put("recvedMoney", etPracticalMoney.getText().toString());
        mapData.put("customerName", mBean.getCustomerName());
        mapData.put("customerPhone", mBean.getMobilePhone());
        mapData.put("packName", tvAddCardTime.getText().toString());
        mapData.put("packPrice", etCardPrice.getText().toString());

        mapData.put("applyShopID", StringUtils.getNullOrString(applyShopID));

        // Joins the ticked car ids and drops the trailing comma. For example {c1:true, c2:false,
        // c3:true} builds "c1,c3," and sends "c1,c3". The order follows HashMap iteration, and no
        // ticked car sends an empty string.
        mCarList = "";
        if (!mCheckMap.isEmpty()) {
            for (String key : mCheckMap.keySet()) {
                if (mCheckMap.get(key)) {
                    mCarList += key + ",";
                }
            }
        }

        mapData.put("carList", StringUtils.isEmpty(mCarList) ? "" : mCarList.substring(0, mCarList.length() - 1));

        //提交
        saveTxt.setEnabled(false);
        // Both buttons are disabled before the asynchronous work; each shown failure path and the
        // save response re-enable them.
        payTxt.setEnabled(false);
        // Without cached content rows, the rows are fetched first and submitted from that
        // callback; otherwise the cache is serialized with Gson as cardTimesDetail and sent right
        // away.
        if (mOperateCardTimeContentListBeans == null) {
            getCardTimeContentDataAndSubmitData(mapData,isPay);
        } else {
            mapData.put("cardTimesDetail", new Gson().toJson(mOperateCardTimeContentListBeans));
            submitData(mapData,isPay);
        }
    }

    /**
     * 提交数据
     */
    private void submitData(Map<String, Object> map,boolean isPay) {
        // Save opens the completion screen with the returned sheet id and finishes this screen.
        // Pay sets the response's card money to the received amount and opens the settlement
        // screen with it and the customer id, leaving this screen open underneath.
        mOperateCardTimeObserver = new BaseObserver<OperateCardTimeSubmitSucBean>(this, true) {
            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean data) {

                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
                if (!isPay) {
                    intent = new Intent(OperateVipMeteringTransactActivity.this, OperateVipCardTimeTransactCompleteActivity.class);
                    intent.putExtra("sheetId", data.getSheetID());
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(OperateVipMeteringTransactActivity.this, CardMoneySettleActivity.class);
                    data.setCardMoney(etPracticalMoney.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("customerId",mCustomerID);
                    bundle.putSerializable("data",data);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then the buttons are enabled again so the user can
                // retry; onFailure does the same.
                super.onError(e);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }
        };

        RetrofitUtil.getInstance().getApiService().saveCardTimesBuySheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeObserver);
    }

    /**
     * 提交数据之前，需要获取数据
     *
     * @param map
     */
    private void getCardTimeContentDataAndSubmitData(Map<String, Object> map, boolean isPay) {
        // A separate map is built for the content query, so the order map passed in only gains
        // cardTimesDetail.
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("PackID", packID);

        // This shares the observer field with getCardTimeContentData, so whichever of the two
        // starts later calls destroy on the other's observer.
        if (mOperateCardTimeContentListObserver != null) {
            mOperateCardTimeContentListObserver.destroy();
        }
        mOperateCardTimeContentListObserver = new BaseObserver<List<OperateCardTimeContentListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardTimeContentListBean> data) {
                // The save request is sent only when the package has at least one content row;
                // with an empty list the details list is cleared, the buttons are enabled again
                // and nothing is submitted.
                if (data.size() > 0) {
                    mOperateVipCardTimeContentListAdapter.setNewData(data);
                    mOperateCardTimeContentListBeans = data;

                    // The rows are cached as well as sent, so a retry after a failed save skips
                    // this fetch.
                    map.put("cardTimesDetail", new Gson().toJson(mOperateCardTimeContentListBeans));
                    submitData(map,isPay);
                } else {
                    mOperateVipCardTimeContentListAdapter.setNewData(data);
                    saveTxt.setEnabled(true);
                    payTxt.setEnabled(true);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // A failed content fetch means no save request is sent, so the buttons are enabled
                // again here.
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCardTimeContentList(mapData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeContentListObserver);
    }

    private void setSaveDialog(String sheetID) {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitleGone(false);
        dialog.setLogoGone(true);
        dialog.setCancelable(false);
        dialog.setMessage("办理成功");
        dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();

                intent = new Intent(OperateVipMeteringTransactActivity.this, OperateVipCardTimeTransactCompleteActivity.class);
                intent.putExtra("sheetId", sheetID);
                startActivity(intent);

                finish();
            }
        });

        dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateVipMeteringTransactActivity.this, OperateMainActivity.class));
            }
        });
        dialog.show();
    }

}
