/*
 * Runs the payment screen for a parts-mall or promotion order. It splits the order total across an
 * account balance, a credit line and a third-party online payment, submits that split, then hands
 * the third-party part to one of several payment routes. On each resume it gets
 * dms_new_shop_state, from the extras or a server query; that value picks between two sets of
 * presenter calls before the balance figures and receiving accounts load. Presenter results return
 * through loadData, keyed by a type string, so one submit can chain several requests. Route choice
 * lives in _type plus five boolean flags, and several routes end by polling the payment result
 * through a Disposable.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.Config;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.calrovex.dms.bean.PartsMallNewShopState;
import com.calrovex.dms.bean.PartsMallPayBean;
import com.calrovex.dms.bean.PartsMallPayObject;
import com.calrovex.dms.bean.PaymentResultObject;
import com.calrovex.dms.bean.WXConfigObject;
import com.calrovex.dms.bean.mall.CollectMoneyAccountObject;
import com.calrovex.dms.bean.promotion.WechatAppPayObject;
import com.calrovex.dms.bean.znc.AliConfigObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.lf.ui.salespreorder.SalesPreOrderDetailsActivity;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.SignSuccessDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.PayPresenter;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.calrovex.dms.qwj.utils.AutoRightEditText;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DictionaryOrderUtil;
import com.calrovex.dms.utils.MD5Util;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyTitleBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity implements ILoadView and passes itself to PayPresenter, so presenter successes
 * arrive in loadData and failures in loadFail.
 */
public class PartsMallPaymentMethodActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {

    /**
     * ButterKnife injects these views from the layout that onCreate sets; none of them can be used
     * before that.
     */
    @BindView(R.id.titleView)
    MyTitleBar titleView;
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    @BindView(R.id.account_txt)
    TextView accountTxt;
    @BindView(R.id.ky_ye_txt)
    TextView kyyeTxt;
    @BindView(R.id.ky_ed_txt)
    TextView kyedTxt;
    /**
     * yeTxt, edTxt and amountTxt hold the balance, credit and third-party parts of the split. On
     * submit their sum must equal the order total, and edtFiler gives each the same two-digit
     * MoneyValueFilter.
     */
    @BindView(R.id.ye_txt)
    AutoRightEditText yeTxt;
    @BindView(R.id.ed_txt)
    AutoRightEditText edTxt;
    @BindView(R.id.amount_txt)
    AutoRightEditText amountTxt;
    /**
     * paymethodLayout is toggled together with the balance and credit rows. payMethodLayout
     * (capital M) is a different view, shown once receiving accounts load or the third-party
     * amount is positive.
     */
    @BindView(R.id.paymethod_layout)
    LinearLayout paymethodLayout;
    @BindView(R.id.pay_txt)
    TextView payTxt;
    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;
    /**
     * lineView and cashView are the two settlement options, labelled from the first and second
     * entries returned by queryPartsMallClearMethed. A checked cashView sends clearing_method 2 in
     * the new-shop state and ends the flow without a third-party payment.
     */
    @BindView(R.id.line_view)
    RadioButton lineView;
    @BindView(R.id.cash_view)
    RadioButton cashView;
    @BindView(R.id.payMethod_layout)
    LinearLayout payMethodLayout;
    @BindView(R.id.payAmount_layout)
    LinearLayout payAmountLayout;
    /**
     * In loadAccounts one of these three groups is shown per _type: 0 and 1 show layoutTongLian, 2
     * shows layoutLeSua, and any other value shows layoutXingYe.
     */
    @BindView(R.id.layout_tong_lian)
    LinearLayout layoutTongLian;
    @BindView(R.id.layout_lesua)
    LinearLayout layoutLeSua;
    @BindView(R.id.layout_xing_ye)
    LinearLayout layoutXingYe;
    @BindView(R.id.payResetTxt)
    TextView payResetTxt;
    /**
     * onClick keeps these three check boxes mutually exclusive. Only checkWechatappView is read
     * later, to send _type 0 and 1 payments to the mini program.
     */
    @BindView(R.id.alipayCheckView)
    CheckBox alipayCheckView;

    @BindView(R.id.check_wechat_view)
    CheckBox checkWechatView;

    @BindView(R.id.check_wechatapp_view)
    CheckBox checkWechatappView;

    /**
     * layoutWX and layoutZFB are the two tiles inside layoutTongLian. The selected tile gets the
     * stroked background and a visible tick image, and only isWechatPay records which one it is.
     */
    @BindView(R.id.layout_wx)
    LinearLayout layoutWX;
    @BindView(R.id.image_wx)
    ImageView imageWX;
    @BindView(R.id.layout_zfb)
    LinearLayout layoutZFB;
    @BindView(R.id.image_zfb)
    ImageView imageZFB;

    /**
     * These are the LeSua route rows, each with a tick image. Selecting one sets exactly one of
     * the five route flags, and the *_way fields of the balance response decide which rows are
     * visible.
     */
    @BindView(R.id.ll_lesua_wx)
    LinearLayout layoutLeSuaWX;
    @BindView(R.id.image_lesua_wx)
    ImageView imageLeSuaWX;
    @BindView(R.id.ll_lesua_wechat_app)
    LinearLayout layoutLeSuaWXApp;
    @BindView(R.id.image_lesua_wechat_app)
    ImageView imageLeSuaWXApp;
    @BindView(R.id.ll_lesua_zfb)
    LinearLayout layoutLeSuaZFB;
    @BindView(R.id.image_lesua_zfb)
    ImageView imageLeSuaZFB;
    @BindView(R.id.ll_lesua_zfb_app)
    LinearLayout layoutLeSuaZFBApp;
    @BindView(R.id.image_lesua_zfb_app)
    ImageView imageLeSuaZFBApp;
    @BindView(R.id.ll_scan)
    LinearLayout layoutScan;
    @BindView(R.id.image_scan)
    ImageView imageScan;

    /**
     * initData shows this view when isDmsNewShop is true; otherwise it keeps the visibility the
     * layout declares.
     */
    @BindView(R.id.layout_paymentMethod)
    LinearLayout layoutPaymentMethod;

    @BindView(R.id.wechatapp_layout)
    LinearLayout wechatappLayout;


    /**
     * Order id from the extras, or from payObject when one is passed. It is sent as id to the
     * balance, submit and cancel calls and forwarded to the following screens.
     */
    private String id;
    private String warehouseId;
    /**
     * orderSn starts from the extras. The payApply branch replaces it with the response's order
     * number before building its third-party requests, which send it as bz_order.
     */
    private String orderSn;
    /**
     * Order total as a string; initData reformats it with CommonUtils.getDecimalFormat. moneyDou
     * is its double form, used for the default split and the focus-out caps; the submit check
     * compares against the string through BigDecimal.
     */
    private String money;
    private double moneyDou;
    private String createAt;
    /**
     * intentType decides where the flow ends: "mall" leads to order screens and any other value to
     * SalesPromotionOrderActivity. The code calls equals on the field, so the extras must supply
     * it before readyGo or the result branch runs.
     */
    private String intentType;
    /**
     * Set by the wx_config branch and read again by the wx_save branch, so wx_config has to arrive
     * first.
     */
    private WXConfigObject wxConfigObject;
    /**
     * biz_user_id from the balance response, filled in loadBalanceCredit. It is sent as payer_id
     * in the advancePay, getWXConfig and dmsCashOutCib requests.
     */
    private String payerId;
    /**
     * The latest balance response. loadBalanceCredit, loadAccounts, showPayView, the focus-out
     * checks and the submit click all read it, so they assume the balance branch of loadData has
     * run at least once.
     */
    private PartsMallPayObject balanceObject;
    /**
     * Id of the chosen receiving account. It stays null until loadAccounts finds at least one
     * account, and submit refuses a positive third-party amount while it is empty.
     */
    private String paymentMethod;
    /**
     * The split built by the submit click. wechatappPay serialises it into payArr and reads its
     * balance and credit amounts, so that call must follow a submit.
     */
    private PartsMallPayObject partsMallPayObject;
    /**
     * payMethodObjects and accounts are parallel lists: accounts holds the names of
     * payMethodObjects in the same order, so one popup position indexes both.
     */
    private ArrayList<PartsMallPayObject.PartsMallMoneyItemObject> payMethodObjects;
    private ArrayList<String> accounts;
    /**
     * From the extras. When true, leaving the page goes through readyGo (order confirmation or
     * promotion list) instead of a plain finish.
     */
    private boolean readyDetail = false;
    /**
     * Holds the payObject extra when present, in which case isWechatApp is true. Otherwise
     * wechatappPay builds it on first use from id, createAt, money and orderSn.
     */
    private WechatAppPayObject wechatAppPayObject = null;
    private boolean isWechatApp = false;
    /**
     * The get_type of the selected receiving account. It chooses the visible route group, and on
     * submit it picks the request path for the third-party amount: 0 or 1, 3, or any other value.
     */
    private int _type = 0;
    /**
     * The LeSua click cases and the online_pay_type switches set all five flags together, so at
     * most one is true after any of them runs. The ll_wx and ll_zfb clicks toggle isWechatPay
     * alone.
     */
    private boolean isWechatPay = true;//是否是微信支付
    private boolean isWechatAppPay = false;
    private boolean isAliPay = false;
    private boolean isAliAppPay = false;
    private boolean isScanPay = false;

    /**
     * The value "1" selects the quotation variant of the balance, submit and cancel calls. When it
     * is empty, onResume queries it before anything else loads.
     */
    private String dms_new_shop_state;
    /**
     * Defaults to true and is read only in initData; the extra replaces the default only when its
     * key is present.
     */
    private boolean isDmsNewShop = true;
    /**
     * The payment-result polling started by startTimer. readyGo and onDestroy dispose it and clear
     * the field.
     */
    private Disposable disposable;


    @Override
    protected PayPresenter createPresenter() {
        // The activity is passed twice; it implements ILoadView, whose loadData and loadFail it
        // overrides below.
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, so the layout already exists when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_payment);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each key is read only when present, so a missing extra keeps the field's initial value;
        // for example, isDmsNewShop stays true when its key is absent.
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) id = extras.getString("id");
        if (extras.containsKey("money")) money = extras.getString("money");
        if (extras.containsKey("createAt")) createAt = extras.getString("createAt");
        if (extras.containsKey("orderSn")) orderSn = extras.getString("orderSn");
        if (extras.containsKey("intentType")) intentType = extras.getString("intentType");
        if (extras.containsKey("warehouseId")) warehouseId = extras.getString("warehouseId");
        if (extras.containsKey("readyDetail")) readyDetail = extras.getBoolean("readyDetail");
        if (extras.containsKey("isDmsNewShop")) isDmsNewShop = extras.getBoolean("isDmsNewShop",false);
        if (extras.containsKey("dms_new_shop_state")) dms_new_shop_state = extras.getString("dms_new_shop_state");
        // payObject is read last, so it overrides the id, money and orderSn taken above. It also
        // sets isWechatApp, which changes how leaving the page and the cash path behave.
        if (extras.containsKey("payObject")) {
            wechatAppPayObject = (WechatAppPayObject) extras.getSerializable("payObject");
            isWechatApp = true;
            id = wechatAppPayObject.getId();
            money = wechatAppPayObject.getTotal_amount();
            orderSn = wechatAppPayObject.getOrder_sn();
        }
    }

    @Override
    protected void initData() {
        // White status bar with automatic dark-mode icons, content fitted to the system windows,
        // and ImmersionBar's own keyboard handling turned off.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();
        titleView.setTitle("支付方式");
        // money must be numeric after formatting, because Double.parseDouble below throws
        // NumberFormatException otherwise. moneyDou is computed once here and never refreshed.
        money = CommonUtils.getDecimalFormat(money);
        moneyTxt.setText(money);
        moneyDou = Double.parseDouble(money);
        ShareUtils.getBaseUrlType();

        // The flag only reveals layoutPaymentMethod; nothing hides it when the flag is false.
        if (isDmsNewShop){
            layoutPaymentMethod.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a payment screen, so the balances, input
        // filters and settlement options reload each time. When the state is unknown, the same
        // three calls run from the state query's success callback instead.
        if (StringUtils.isEmpty(dms_new_shop_state)){
            getCustomerNewShopState();  // 查询新店流程状态
        }else {
            balance();
            edtFiler();
            // 获取支付方式
            queryPartsMallClearMethed();
        }

    }

    /**
     * 查询当前用户的新店流程状态
     */
    private void getCustomerNewShopState() {
        Map<String, Object> params = new HashMap<>();
        // The customer is identified by the stored ERP id. Only the success callback continues the
        // load, so a failed query leaves the page without balances or settlement options.
        params.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<PartsMallNewShopState> baseObserver = new ErpBaseObserver<PartsMallNewShopState>(PartsMallPaymentMethodActivity.this, true) {
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }

            @Override
            public void onSuccess(PartsMallNewShopState object) {
                // The state is stored before balance() so that balance() and
                // queryPartsMallClearMethed pick the new-shop variants when it is "1".
                dms_new_shop_state = object.getDms_new_shop_state();
                balance();
                edtFiler();
                queryPartsMallClearMethed();

            }
        };
        // The request runs on the io scheduler and the callback on the main thread, so the
        // callback may update views directly.
        ErpRetrofitUtil.getInstance().getApiService().getCustomerNewShopState(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 小数位
     */

    private void edtFiler() {
        // One filter instance, set to 2 digits, is shared by all three amount fields.
        MoneyValueFilter valueFilter = new MoneyValueFilter().setDigits(2);
        InputFilter[] filters = {valueFilter};
        yeTxt.setFilters(filters);
        edTxt.setFilters(filters);
        amountTxt.setFilters(filters);
    }

    /**
     * 查询支付方式
     */

    private void queryPartsMallClearMethed() {
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", ShareUtils.getShopId());
        // advanceMark 1 is added only in the new-shop state.
        if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")){
            params.put("advanceMark", 1);
        }
        ErpBaseObserver<List<CollectMoneyAccountObject>> baseObserver = new ErpBaseObserver<List<CollectMoneyAccountObject>>(PartsMallPaymentMethodActivity.this, true) {
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }

            @Override
            public void onSuccess(List<CollectMoneyAccountObject> data) {
                // Both options are hidden first, so the response alone decides what shows. A null
                // or empty list shows neither option, one entry shows lineView, and two entries
                // show both with cashView unchecked. Three or more entries leave both hidden.
                cashView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                if (data == null || data.size() == 0) {
                    return;
                }
                if (data.size() == 1) {
                    lineView.setVisibility(View.VISIBLE);
                    lineView.setText(data.get(0).getName());
                }
                if (data.size() == 2){
                    lineView.setVisibility(View.VISIBLE);
                    lineView.setText(data.get(0).getName());
                    cashView.setVisibility(View.VISIBLE);
                    cashView.setChecked(false);
                    cashView.setText(data.get(1).getName());
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallClearMethod(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /**
     * 获取订单支付情况
     */

    public void balance() {
        // balance() only sends the request. The response comes back through loadData's balance
        // branch, which fills the split and the accounts.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // In the new-shop state only the order id goes to quotationPartsMallBalance. Otherwise the
        // customer id and expired_mark 1 are added and partsMallPayObject is called.
        if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")){
            mvpPresenter.quotationPartsMallBalance(map);
        }else {
            map.put("customer_id", ShareUtils.getErpId());
            map.put("expired_mark", 1);
            Log.i("json1",new Gson().toJson(map));
            mvpPresenter.partsMallPayObject(map);
        }
    }


    @Override
    public void loadFail(String text, String type) {

    }

    @Override
    public void loadData(Object object, String type) {
        // One Bundle serves every branch below that opens another screen; each branch fills the
        // keys it passes on.
        Bundle bundle = new Bundle();
        switch (type) {
            // If a payment record already exists in the new-shop state (payment_order_details_id >
            // 0), the form is locked: amounts, account picker and route rows are disabled, and
            // payResetTxt offers a cancel. loadAccounts runs after loadBalanceCredit, so its
            // choices for paymethodLayout override the earlier ones.
            case "balance"://获取支付信息
                balanceObject = (PartsMallPayObject) object;
                Log.i("json1", new Gson().toJson(balanceObject));
                if (balanceObject.getPayment_order_details_id() > 0 && !StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
                    payResetTxt.setVisibility(View.VISIBLE);
                    amountTxt.setEnabled(false);
                    yeTxt.setEnabled(false);
                    edTxt.setEnabled(false);
                    accountTxt.setEnabled(false);
                    layoutWX.setEnabled(false);
                    layoutZFB.setEnabled(false);
                    layoutLeSuaWX.setEnabled(false);
                    layoutLeSuaZFB.setEnabled(false);
                    lineView.setEnabled(false);
                    cashView.setEnabled(false);
                    layoutScan.setEnabled(false);

                }
                loadBalanceCredit();
                loadAccounts();
                break;
            // Forwards the entered amounts, the returned order number and the pay info.
            // isWechatPay alone picks the target, so any state other than that flag set opens
            // AlipayPaySaveActivity.
            case "pay"://支付下单
                PaymentResultObject paymentObject = (PaymentResultObject) object;
                bundle.putString("money", "" + amountTxt.getText().toString());
                bundle.putString("account", accountTxt.getText().toString());
                bundle.putString("orderSn", paymentObject.getBizOrderNo());
                bundle.putString("payinfo", paymentObject.getPayInfo());
                bundle.putString("mallId", id);
                bundle.putString("warehouseId", warehouseId);
                bundle.putString("intentType", intentType);
                bundle.putBoolean("readyDetail", readyDetail);
                bundle.putString("dms_new_shop_state", dms_new_shop_state);
                if (!isWechatPay) {
                    readyGo(AlipayPaySaveActivity.class, bundle);
                } else {
                    readyGo(WechatPaySaveActivity.class, bundle);
                }
                break;
            // Branches on the returned url. A url containing bizId=ecoBill-scanCode opens
            // IndustrialBankPayActivity with a title bar. Any other url is opened externally with
            // polling when isAliAppPay is set, or handed to the Alipay or WeChat save screen
            // according to isAliPay.
            case "dmsPay"://下单
                PartsMallPayBean partsPayBean = (PartsMallPayBean) object;
                String payInfo = partsPayBean.getUrl();
                if (payInfo.contains("bizId=ecoBill-scanCode")) {
                    bundle.putString("url", payInfo);
                    bundle.putString("title", "兴业银行");
                    bundle.putBoolean("isShowTitle", true);
                    bundle.putString("money", "" + amountTxt.getText().toString());
                    bundle.putString("account", accountTxt.getText().toString());
                    bundle.putString("orderSn", partsPayBean.getBizOrderNo());
                    bundle.putString("payinfo", partsPayBean.getUrl());
                    bundle.putString("mallId", id);
                    bundle.putString("warehouseId", warehouseId);
                    bundle.putString("intentType", intentType);
                    bundle.putBoolean("readyDetail", readyDetail);
                    bundle.putString("dms_new_shop_state", dms_new_shop_state);
                    readyGo(IndustrialBankPayActivity.class, bundle);
                } else {
                    bundle.putString("money", "" + amountTxt.getText().toString());
                    bundle.putString("account", accountTxt.getText().toString());
                    bundle.putString("orderSn", partsPayBean.getBizOrderNo());
                    bundle.putString("payinfo", partsPayBean.getUrl());
                    bundle.putString("mallId", id);
                    // In this branch the order id is sent under both mallId and mall_id.
                    bundle.putString("mall_id", id);
                    bundle.putString("warehouseId", warehouseId);
                    bundle.putString("intentType", intentType);
                    bundle.putBoolean("readyDetail", readyDetail);
                    bundle.putString("dms_new_shop_state", dms_new_shop_state);
                    if (isAliAppPay){

                        // ACTION_VIEW hands the url to whichever app handles it. The page stays
                        // open and polls every five seconds until readyGo stops the polling or the
                        // activity is destroyed.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(partsPayBean.getUrl())));
                        // 轮询查询支付状态
                        startTimer(partsPayBean.getBizOrderNo());

                    }else {
                        if (isAliPay) {
                            readyGo(AlipayPaySaveActivity.class, bundle);
                        } else {
                            readyGo(WechatPaySaveActivity.class, bundle);
                        }
                    }
                }
                break;
            // The scan-code charge opens no other screen; completion is learned only by polling
            // with the returned order number.
            case "dmsPayScan":
                PartsMallPayBean partsMallPayBean = (PartsMallPayBean) object;
                startTimer(partsMallPayBean.getBizOrderNo());
                break;
            // Requires the wxConfigObject stored by the wx_config branch. The mini program
            // launches even when WeChat is reported missing, since the toast is only
            // informational. The path repeats wx_config's query string with the entered amount
            // ("0" when empty), and polling then uses mch_orderid as bz_order.
            case "wx_save":
                Log.i("json1", new Gson().toJson(object));
                String app_id = StringUtils.isEmpty(ShareUtils.getWXAppKey()) ? "YOUR_WECHAT_APP_ID" : ShareUtils.getWXAppKey();
                IWXAPI api = WXAPIFactory.createWXAPI(context, app_id);
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(context, "您的手机未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                api.registerApp(app_id);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                String number1 = StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
                String path1 = wxConfigObject.getPageurl() + "?money=" + number1 + "&apikey=" + wxConfigObject.getConfig().getApikey() + "&signkey=" + wxConfigObject.getConfig().getSignkey() + "&remark=" + wxConfigObject.getRemark() + "&shopname=" + wxConfigObject.getShopname() + "&mch_orderid=" + wxConfigObject.getMch_orderid() + "&split=" + wxConfigObject.getConfig().getExt_split() + "&type=app&notify_url=" + wxConfigObject.getNotify_url();
                req.userName = wxConfigObject.getOrgid();
                req.path = path1;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                startTimer(wxConfigObject.getMch_orderid());
                break;
            // Re-enables exactly the controls the balance branch disabled, hides payResetTxt, and
            // reloads the balance so the split is recomputed without the old payment record.
            case "pay_cancel"://撤销支付
                payResetTxt.setVisibility(View.GONE);
                amountTxt.setEnabled(true);
                yeTxt.setEnabled(true);
                edTxt.setEnabled(true);
                accountTxt.setEnabled(true);
                layoutWX.setEnabled(true);
                layoutZFB.setEnabled(true);
                layoutLeSuaWX.setEnabled(true);
                layoutLeSuaZFB.setEnabled(true);
                lineView.setEnabled(true);
                cashView.setEnabled(true);
                layoutScan.setEnabled(true);

                balance();
                break;
            // Handles the server's answer to a submit. Cash settlement ends here: readyGo when
            // readyDetail is set, the leave dialog for a payObject page, and finish otherwise. The
            // online path continues with the order number returned in the response.
            case "payApply"://提交尾款

                PaymentResultObject payApplyObject = (PaymentResultObject) object;
                if (cashView.isChecked()) {//现金支付
                    if (readyDetail) {
                        readyGo();
                    } else {
                        if (isWechatApp) {//如果从H5微信小程序中调用  则判断是否已付款
                            showPointDialog();
                        } else {
                            finish();
                        }
                    }
                } else {
                    // Reads the third-party amount again from amountTxt at response time; an empty
                    // field counts as 0.
                    double thirdPay = Double.parseDouble(StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
                    if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
                        // In the new-shop state the order number is
                        // payment_order_details_order_sn; otherwise it is order_sn.
                        orderSn = payApplyObject.getPayment_order_details_order_sn();
                    } else {
                        orderSn = payApplyObject.getOrder_sn();
                    }
                    // The LeSua mini-program route first requests a WeChat config, which continues
                    // in the wx_config branch. amount is sent in hundredths as a double; for
                    // example, 12.5 becomes 1250.0.
                    if (isWechatAppPay) {
                        Map<String, Object> paramsWX = new HashMap<>();
                        paramsWX.put("bz_order", orderSn);
                        paramsWX.put("reciever_id", paymentMethod);
                        paramsWX.put("amount", thirdPay * 100);
                        paramsWX.put("payer_id", payerId);
                        paramsWX.put("pay_way", "WECHAT_NEW");
                        mvpPresenter.getWXConfig(paramsWX);
                    } else {
                        // A pay_status of "2" or a clearing_method of "2" counts as already
                        // settled, so the page reports success and leaves. When readyDetail is
                        // set, readyGo runs first and finish is called after it as well.
                        if (payApplyObject.getPay_status().equals("2") || StringUtils.getNullOrString(payApplyObject.getClearing_method()).equals("2")) {//已付款，直接提示付款成功
                            Toast.makeText(context, "付款成功", Toast.LENGTH_SHORT).show();
                            if (readyDetail) {
                                readyGo();
                            }
                            finish();
                        } else if (thirdPay > 0) {
                            Map<String, Object> paramsThird = new HashMap<>();
                            // _type 0 and 1 go to advancePay with SCAN_WEIXIN or SCAN_ALIPAY,
                            // chosen by isWechatPay. When the mini-program check box is ticked,
                            // wechatappPay launches the mini program instead, but only if WeChat
                            // is installed.
                            if(_type == 1 || _type == 0){
                                paramsThird.put("amount", thirdPay * 100);
                                paramsThird.put("payer_id", payerId);
                                paramsThird.put("reciever_id", paymentMethod);
                                paramsThird.put("bz_order", orderSn);
                                if (checkWechatappView.isChecked()){
                                    if (CommonUtils.isWeixinAvilible(PartsMallPaymentMethodActivity.this)) {
                                        wechatappPay();
                                    } else {
                                        Toast.makeText(context, "您的手机未安装微信客户端", Toast.LENGTH_SHORT).show();
                                    }
                                }else {

                                    if (isWechatPay) {
                                        paramsThird.put("pay_way", "SCAN_WEIXIN");
                                    } else {
                                        paramsThird.put("pay_way", "SCAN_ALIPAY");
                                    }
                                    mvpPresenter.advancePay(paramsThird);
                                }
                            }else {
                                // Any other _type goes through dmsCashOutCib tagged "dmsPay", the
                                // same string the dmsPay branch switches on. _type 3 always uses
                                // UNITE_CODE. Otherwise pay_way follows the first true flag in
                                // this order: scan, either Alipay flag, mini program; if none is
                                // set it is SCAN_WEIXIN.
                                paramsThird.put("amount", thirdPay * 100);
                                paramsThird.put("payer_id", payerId);
                                paramsThird.put("reciever_id", paymentMethod);
                                paramsThird.put("bz_order", orderSn);

                                if (_type == 3) {
                                    paramsThird.put("pay_way", "UNITE_CODE");
                                    mvpPresenter.dmsCashOutCib(paramsThird, "dmsPay");
                                }else {
                                    paramsThird.put("pay_way", isScanPay ? "CODEPAY" : isAliPay || isAliAppPay ? "SCAN_ALIPAY" : isWechatAppPay ? "WECHAT_NEW" : "SCAN_WEIXIN");
                                    // Scan payment needs the customer's code first. Once the scan
                                    // permission is granted, the zxing CaptureActivity starts with
                                    // request code 22, and onActivityResult sends the charge.
                                    if (isScanPay) {
                                        //权限判断
                                        new PermissionsMangerUtils(context, "scan", () -> {
                                            Intent intent = new Intent(this, CaptureActivity.class);
                                            ZxingConfig config = new ZxingConfig();
                                            config.setORCode(true);
                                            intent.putExtra("zxingConfig", config);
                                            startActivityForResult(intent, 22);
                                        });

                                    } else {
                                        mvpPresenter.dmsCashOutCib(paramsThird, "dmsPay");
                                    }
                                }
                            }

                        } else {
                            // A third-party amount of zero or less needs no online payment, so the
                            // already-settled balance and credit parts count as paid.
                            Toast.makeText(context, "付款成功", Toast.LENGTH_SHORT).show();
                            if (readyDetail) {
                                readyGo();
                            }
                            finish();
                        }

                    }
                }
                break;
            case "wx_config"://通过交款编码获取微信支付配置
                // Stores the config, builds the mini-program path from the entered amount and the
                // config's keys, and saves it through wXSave keyed by mch_orderid. The launch
                // itself happens in the wx_save branch.
                wxConfigObject = (WXConfigObject) object;
                String number = StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
                String path = wxConfigObject.getPageurl() + "?money=" + number + "&apikey=" + wxConfigObject.getConfig().getApikey() + "&signkey=" + wxConfigObject.getConfig().getSignkey() + "&remark=" + wxConfigObject.getRemark() + "&shopname=" + wxConfigObject.getShopname() + "&mch_orderid=" + wxConfigObject.getMch_orderid() + "&split=" + wxConfigObject.getConfig().getExt_split() + "&type=app&notify_url=" + wxConfigObject.getNotify_url();
                Map<String, Object> params = new HashMap<>();
                params.put("mch_orderid", wxConfigObject.getMch_orderid());
                params.put("info", path);
                mvpPresenter.wXSave(params, true);
                break;
            // Opens the returned orderInfo with ACTION_VIEW; this branch starts no polling.
            case "ali_h5":
                AliConfigObject paramsObject = (AliConfigObject) object;
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paramsObject.getOrderInfo())));
                break;
            // Reports success and opens the order details (SalesPreOrderDetailsActivity in the
            // new-shop state) or the promotion list, then finishes, and onDestroy disposes any
            // polling. Without the checked permission the page shows a toast and stays open.
            case "result":
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                if (!CheckPermission.getZncPermission("B023")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (intentType.equals("mall")) {
                    Intent intent = new Intent(this, (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) ? SalesPreOrderDetailsActivity.class : PartsMallOrderDetailsActivity.class);
                    intent.putExtra("orderId", id);
                    intent.putExtra("id", id);
                    intent.putExtra("orderType", 0);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, SalesPromotionOrderActivity.class);
                    intent.putExtra("currentIndex", 0);
                    intent.putExtra("dms_new_shop_state", dms_new_shop_state);
                    startActivity(intent);
                    finish();
                }
                break;

        }
    }

    /**
     * Polls paymentSearchResult for one order. interval(5, 5, SECONDS) first ticks after 5 s and
     * then every 5 s, so requests go out at 5 s, 10 s, 15 s and onward until disposed. The tick
     * value itself is not used.
     */
    private void startTimer(String mch_orderid) {

        disposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                // 在io线程进行网络请求
                .subscribeOn(Schedulers.io())
                // 回到主线程处理请求结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("bz_order", mch_orderid);
                    Log.i("json1",new Gson().toJson(params));
                    mvpPresenter.paymentSearchResult(params,false);
                });

    }

    /**
     * Packs the order and the submitted split into wechatAppPayObject and opens the mini program's
     * payAuth page with it as a JSON param. It reads partsMallPayObject and balanceObject, so a
     * balance load and a submit must come first.
     */
    private void wechatappPay() {

        HashMap<String, Object> map4 = new HashMap<>();
        // timeStamp is in whole seconds: 1700000000123 ms becomes "1700000000".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        map4.put("appId", ErpRetrofitUtil.app_id);
        map4.put("appKey", ErpRetrofitUtil.app_key);
        map4.put("timeStamp", timeStamp);
        map4.put("method", "sales-order-pay-apply");

        // DictionaryOrderErpUtil joins the four entries and all whitespace is removed; the
        // upper-case MD5 of that string becomes the sign. The object carries the same timeStamp
        // and method values that went into it.
        String sign4 = DictionaryOrderUtil.DictionaryOrderErpUtil(map4).replaceAll("\\s", "");

        // Reuses the payObject from the extras when there was one; otherwise builds one from the
        // page fields and keeps it for later calls.
        if (wechatAppPayObject == null) {
            wechatAppPayObject = new WechatAppPayObject();
            wechatAppPayObject.setId(id);
            wechatAppPayObject.setCreated_at(createAt);
            wechatAppPayObject.setTotal_amount(money);
            wechatAppPayObject.setOrder_sn(orderSn);
        }

        wechatAppPayObject.setAppId(ErpRetrofitUtil.app_id);
        wechatAppPayObject.setSign(MD5Util.Md5(sign4).toUpperCase());
        wechatAppPayObject.setTimeStamp(timeStamp);
        wechatAppPayObject.setMethod("sales-order-pay-apply");
        wechatAppPayObject.setPayArr(new Gson().toJson(partsMallPayObject));
        wechatAppPayObject.setBalance(partsMallPayObject.getBalance().getPay_money());
        wechatAppPayObject.setCredit(partsMallPayObject.getCredit().getPay_money());
        // pay_money is the trimmed amountTxt text as entered, not a recomputed value.
        wechatAppPayObject.setPay_money(amountTxt.getText().toString().trim());
        wechatAppPayObject.setNew_type("1");
        wechatAppPayObject.setBiz_user_id(balanceObject.getBiz_user_id());
        wechatAppPayObject.setPayment_type("1");
        String wxAppKey = StringUtils.isEmpty(ShareUtils.getWXAppKey()) ? "YOUR_WECHAT_APP_ID" : ShareUtils.getWXAppKey();
        IWXAPI api4 = WXAPIFactory.createWXAPI(this, wxAppKey);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages/pay/payAuth?param=" + new Gson().toJson(wechatAppPayObject);
        // Config.IS_DEBUG selects the preview build of the mini program instead of the release
        // build.
        req.miniprogramType = Config.IS_DEBUG ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api4.sendReq(req);

        //延迟弹出支付结果确认框
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showWechatAppReturnDialog();
            }
        }, 4000);

    }

    /**
     * Stops polling first, so no further result requests go out once the page leaves. It then
     * opens the order-finish screen for "mall" or the promotion list, and finishes.
     */
    public void readyGo() {
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }
        if (intentType.equals("mall")) {
            Intent intent = new Intent(context, PartsMallConfirmOrderFinishActivity.class);
            intent.putExtra("mall_id", id);
            intent.putExtra("dms_new_shop_state", dms_new_shop_state);
            intent.putExtra("warehouse_id", warehouseId);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(context, SalesPromotionOrderActivity.class);
            intent.putExtra("currentIndex", 0);
            intent.putExtra("dms_new_shop_state", dms_new_shop_state);
            startActivity(intent);
            finish();
        }
    }


    private void loadAccounts() {
        // Fills the account list and picks the current account, then shows the route group for its
        // _type and preselects a route. bank_way supplies both the account list and the previously
        // used method id.
        PartsMallPayObject.PartsMallMoneyObject paymentMethodObject = balanceObject.getBank_way();
        payMethodObjects = balanceObject.getBank_way().getPay_methodArr();
        String methodId = paymentMethodObject.getPay_method();
        paymentMethodObject.getPay_money();
        String pay_type = paymentMethodObject.getPay_type();
        // Rebuilt on every balance load, so a reload after a cancel does not duplicate names.
        accounts = new ArrayList<>();
        // With no accounts nothing below runs, so paymentMethod and _type keep their earlier
        // values (null and 0 on the first load) and the route groups stay as they were.
        if (payMethodObjects != null && payMethodObjects.size() != 0) {
            // With a locked payment record, the account whose id equals the recorded method is
            // selected; if none matches, the text and selection stay unchanged. Otherwise the
            // first account is selected.
            if (balanceObject.getPayment_order_details_id() > 0 && !StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")){
                for (PartsMallPayObject.PartsMallMoneyItemObject model : payMethodObjects) {
                    accounts.add(model.getName());
                    if (methodId.equals(model.getId())) {
                        paymentMethod = model.getId();
                        accountTxt.setText(model.getName());
                        _type = model.get_type();
                    }
                }
            }else {
                for (PartsMallPayObject.PartsMallMoneyItemObject model : payMethodObjects) {
                    accounts.add(model.getName());
                }
                paymentMethod = payMethodObjects.get(0).getId();
                accountTxt.setText(payMethodObjects.get(0).getName());
                _type = payMethodObjects.get(0).get_type();
            }

            payMethodLayout.setVisibility(View.VISIBLE);
            // _type 0 always selects layoutWX and sets isWechatPay.
            if (_type == 0) {//通联
                layoutTongLian.setVisibility(View.VISIBLE);
                layoutLeSua.setVisibility(View.GONE);
                layoutXingYe.setVisibility(View.GONE);
                isWechatPay = true;
                layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageWX.setVisibility(View.VISIBLE);
                layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageZFB.setVisibility(View.GONE);
            } else if (_type == 1) {
                layoutTongLian.setVisibility(View.VISIBLE);
                layoutLeSua.setVisibility(View.GONE);
                layoutXingYe.setVisibility(View.GONE);

                if (balanceObject.getPayment_order_details_id() > 0 && !StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
                    if (pay_type.equals("1")) {
                        isWechatPay = true;
                        layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                        imageWX.setVisibility(View.VISIBLE);
                        layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                        imageZFB.setVisibility(View.GONE);
                    } else {
                        isWechatPay = false;
                        layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                        imageZFB.setVisibility(View.VISIBLE);
                        layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                        imageWX.setVisibility(View.GONE);
                    }
                } else {
                    layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageWX.setVisibility(View.VISIBLE);
                    layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageZFB.setVisibility(View.GONE);
                }
            } else if (_type == 2) {//乐刷
                layoutTongLian.setVisibility(View.GONE);
                layoutLeSua.setVisibility(View.VISIBLE);
                layoutXingYe.setVisibility(View.GONE);
                Log.i("json122", new Gson().toJson(balanceObject));

                if (balanceObject.getBank_transfer() == 1) {
                    cashView.setVisibility(View.VISIBLE);
                } else {
                    cashView.setVisibility(View.GONE);
                }

                if (balanceObject.getBalance_way() != 1) {
                    paymethodLayout.setVisibility(View.GONE);
                } else {
                    paymethodLayout.setVisibility(View.VISIBLE);
                }
                if (balanceObject.getWx_way() == 1) {
                    layoutLeSuaWX.setVisibility(View.VISIBLE);
                } else {
                    isWechatPay = false;
                    layoutLeSuaWX.setVisibility(View.GONE);
                }
                if (balanceObject.getWx_mini_way() == 1) {
                    layoutLeSuaWXApp.setVisibility(View.VISIBLE);
                } else {
                    isWechatAppPay = false;
                    layoutLeSuaWXApp.setVisibility(View.GONE);
                }
                Log.i("json1235", balanceObject.getWx_mini_way()+"");
                if (balanceObject.getAlipay_way() == 1) {
                    Log.i("json123", balanceObject.getWx_mini_way()+"");
                    layoutLeSuaZFB.setVisibility(View.VISIBLE);
                } else {
                    isAliPay = false;
                    layoutLeSuaZFB.setVisibility(View.GONE);
                }
                if (balanceObject.getAlipay_h5_way() == 1) {
                    layoutLeSuaZFBApp.setVisibility(View.VISIBLE);
                } else {
                    isAliAppPay = false;
                    layoutLeSuaZFBApp.setVisibility(View.GONE);
                }
                if (balanceObject.getScan_way() == 1) {
                    layoutScan.setVisibility(View.VISIBLE);
                } else {
                    isScanPay = false;
                    layoutScan.setVisibility(View.GONE);
                }
                // Both branches run the same switch on bank_way.online_pay_type. "1" selects
                // layoutLeSuaWX and isWechatPay, "2" layoutLeSuaZFB and isAliPay, "3" layoutScan
                // and isScanPay, "4" layoutLeSuaWXApp and isWechatAppPay, and "5"
                // layoutLeSuaZFBApp and isAliAppPay. Any other value falls back to layoutLeSuaWX.
                if (balanceObject.getPayment_order_details_id() > 0 && !StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")){
                    switch (StringUtils.getNullOrString(balanceObject.getBank_way().getOnline_pay_type())){
                        case "1":
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = true;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaWX.setVisibility(View.VISIBLE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        case "2":
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = true;
                            isWechatPay = false;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaZFB.setVisibility(View.VISIBLE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        case "3":
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = false;
                            isScanPay = true;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageScan.setVisibility(View.VISIBLE);

                            break;
                        case "4":
                            isWechatAppPay = true;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = false;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaWXApp.setVisibility(View.VISIBLE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        case "5":
                            isWechatAppPay = false;
                            isAliAppPay = true;
                            isAliPay = false;
                            isWechatPay = false;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaZFBApp.setVisibility(View.VISIBLE);

                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        default:
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = true;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaWX.setVisibility(View.VISIBLE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);
                            break;
                    }
                }else {
                    // Same mapping as the locked branch above, used when there is no recorded
                    // payment.
                    switch (StringUtils.getNullOrString(balanceObject.getBank_way().getOnline_pay_type())){
                        case "1":
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = true;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaWX.setVisibility(View.VISIBLE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        case "2":
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = true;
                            isWechatPay = false;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaZFB.setVisibility(View.VISIBLE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        case "3":
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = false;
                            isScanPay = true;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageScan.setVisibility(View.VISIBLE);

                            break;
                        case "4":
                            isWechatAppPay = true;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = false;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaWXApp.setVisibility(View.VISIBLE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        case "5":
                            isWechatAppPay = false;
                            isAliAppPay = true;
                            isAliPay = false;
                            isWechatPay = false;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWX.setVisibility(View.GONE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaZFBApp.setVisibility(View.VISIBLE);

                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);

                            break;
                        default:
                            isWechatAppPay = false;
                            isAliAppPay = false;
                            isAliPay = false;
                            isWechatPay = true;
                            isScanPay = false;

                            layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                            imageLeSuaWX.setVisibility(View.VISIBLE);
                            layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaWXApp.setVisibility(View.GONE);

                            layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFB.setVisibility(View.GONE);

                            layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageLeSuaZFBApp.setVisibility(View.GONE);
                            layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                            imageScan.setVisibility(View.GONE);
                            break;
                    }
                }

            } else {
                // Any _type other than 0, 1 or 2 shows layoutXingYe and sets no route flag. Submit
                // sends such accounts through dmsCashOutCib, with UNITE_CODE for 3.
                layoutTongLian.setVisibility(View.GONE);
                layoutLeSua.setVisibility(View.GONE);
                layoutXingYe.setVisibility(View.VISIBLE);
            }


        }
    }


    /**
     * Computes the default split: balance first, then credit, and the remainder to the third
     * party. With an order of 100, balance 30 and credit 50: yeTxt is "30.0"; 100 − 30 = 70 is not
     * below 50, so edTxt is "50.0" and amountTxt is "20.00". With credit 80 instead, 70 < 80 gives
     * edTxt "70.00" and amountTxt "0".
     */
    private void loadBalanceCredit() {
        PartsMallPayObject.PartsMallMoneyObject moneyObject = balanceObject.getBalance();
        PartsMallPayObject.PartsMallMoneyObject creditObject = balanceObject.getCredit();
        // payerId is filled here so it is ready before any submit uses it.
        payerId = balanceObject.getBiz_user_id();
        double balanceAvailableMoney;
        double creditAvailableMoney;
        // In this combination of base url type and order flags both sources count as zero and
        // paymethodLayout is hidden, so the split below puts the whole order into amountTxt.
        if (ShareUtils.getBaseUrlType().equals("1") && balanceObject.getIs_promotion().equals("2") && balanceObject.getIs_intergral().equals("1")) {

            balanceAvailableMoney = 0;
            creditAvailableMoney = 0;
            paymethodLayout.setVisibility(View.GONE);
        } else {
            balanceAvailableMoney = Double.parseDouble(CommonUtils.getDecimalFormat(moneyObject.getAvailable_money()));
            creditAvailableMoney = Double.parseDouble(CommonUtils.getDecimalFormat(creditObject.getAvailable_money()));
            // The rows are hidden first and each is shown only for a positive available amount, so
            // a zero or negative source never appears.
            balanceLayout.setVisibility(View.GONE);
            creditLayout.setVisibility(View.GONE);
            if (balanceAvailableMoney > 0) {
                paymethodLayout.setVisibility(View.VISIBLE);
                balanceLayout.setVisibility(View.VISIBLE);
                kyyeTxt.setText("可用余额：" + moneyObject.getAvailable_money());
            }
            if (creditAvailableMoney > 0) {
                paymethodLayout.setVisibility(View.VISIBLE);
                creditLayout.setVisibility(View.VISIBLE);
                kyedTxt.setText("可用额度：" + creditObject.getAvailable_money());
            }
        }
        // Negative amounts are floored to 0 before the split. Otherwise credit of −10 would raise
        // the third-party remainder by 10.
        if (creditAvailableMoney < 0) {
            creditAvailableMoney = 0;
        }
        if (balanceAvailableMoney < 0) {
            balanceAvailableMoney = 0;
        }
        // When the balance alone covers the order, for example 120 against 100, yeTxt gets "100.0"
        // and the other two fields "0".
        if (balanceAvailableMoney > moneyDou) {
            yeTxt.setText("" + moneyDou);
            edTxt.setText("0");
            amountTxt.setText("0");
        } else {
            yeTxt.setText("" + balanceAvailableMoney);
            if (moneyDou - balanceAvailableMoney < creditAvailableMoney) {
                DecimalFormat df = new DecimalFormat("##0.00");
                String tt = df.format(moneyDou - balanceAvailableMoney);
                edTxt.setText(tt);
                amountTxt.setText("0");
            } else {
                edTxt.setText("" + creditAvailableMoney);
                DecimalFormat df = new DecimalFormat("##0.00");
                String tt = df.format(moneyDou - balanceAvailableMoney - creditAvailableMoney);
                amountTxt.setText(tt);
            }
        }

        // With a locked payment record, the amounts recorded on the server replace the computed
        // split.
        if (balanceObject.getPayment_order_details_id() > 0 && !StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
            amountTxt.setText(balanceObject.getBank_way().getPay_money());
            yeTxt.setText(moneyObject.getPay_money());
            edTxt.setText(balanceObject.getCredit().getPay_money());
        }

    }


    /**
     * Shows the route area when the third-party amount is positive; showPayView then re-applies
     * the server preselection for _type 2.
     */
    public void onTextChange() {
        double thirdPay = Double.parseDouble(StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
        if (thirdPay > 0) {
            payMethodLayout.setVisibility(View.VISIBLE);
            showPayView();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.layout_wechatapp, R.id.layout_alipay, R.id.layout_wechat, R.id.txt_account, R.id.txt_pay, R.id.ll_wx, R.id.ll_zfb,
            R.id.ll_lesua_wx,R.id.ll_lesua_wechat_app, R.id.ll_lesua_zfb,R.id.ll_lesua_zfb_app,R.id.ll_scan})
    public void onClick(View v) {
        // Repeated taps on the same view within NoDoubleClickUtils' window are dropped.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            // The three check boxes behave like radio buttons: the tapped one is set and the other
            // two are cleared.
            case R.id.layout_wechatapp:
                if (!checkWechatappView.isChecked()) {
                    checkWechatappView.setChecked(true);
                }
                checkWechatView.setChecked(false);
                alipayCheckView.setChecked(false);
                break;
            case R.id.layout_alipay:
                if (!alipayCheckView.isChecked()) {
                    alipayCheckView.setChecked(true);
                }
                checkWechatView.setChecked(false);
                checkWechatappView.setChecked(false);
                break;
            case R.id.layout_wechat:
                if (!checkWechatView.isChecked()) {
                    checkWechatView.setChecked(true);
                }
                alipayCheckView.setChecked(false);
                checkWechatappView.setChecked(false);
                break;
            // The account popup needs at least one account; a choice there also updates
            // paymentMethod and _type.
            case R.id.txt_account:
                if (payMethodObjects == null || payMethodObjects.size() == 0) {
                    Toast.makeText(context, "收款账户为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                showAccountDialog();
                break;
            case R.id.txt_pay:
                // The check uses BigDecimal.compareTo, which ignores scale, so "30.0" + "50.0" +
                // "20.00" equals an order of "100.00". Here money is a local BigDecimal of
                // amountTxt, and this.money is the order-total field.
                String ye = StringUtils.isEmpty(yeTxt.getText().toString()) ? "0" : yeTxt.getText().toString();
                BigDecimal ed = new BigDecimal(com.blankj.utilcode.util.StringUtils.isEmpty(edTxt.getText().toString()) ? "0" : edTxt.getText().toString());
                BigDecimal money = new BigDecimal(com.blankj.utilcode.util.StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
                BigDecimal mall_money = new BigDecimal(this.money);
                BigDecimal add = new BigDecimal(ye).add(ed).add(money);
                if (add.compareTo(mall_money) != 0) {
                    Toast.makeText(context, "支付金额与订单金额不相等", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A positive third-party part needs a receiving account id. This check runs after the
                // sum check, so a wrong total is reported first.
                if (money.compareTo(BigDecimal.ZERO) > 0 && StringUtils.isEmpty(paymentMethod)) {
                    Toast.makeText(context, "收款账户为空，无法支付", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Balance and credit keep the server's pay_type and pay_method; the third-party
                // part uses the chosen account. Its online_pay_type is "1" when the page came with
                // a payObject (isWechatApp), otherwise "2" for isAliPay, "3" for scan, "4" for the
                // mini program, "5" for isAliAppPay, and "0" if none is set.
                partsMallPayObject = new PartsMallPayObject();
                PartsMallPayObject.PartsMallMoneyObject balanceRequestObject = new PartsMallPayObject.PartsMallMoneyObject();
                balanceRequestObject.setPay_money(ye);
                balanceRequestObject.setPay_type(balanceObject.getBalance().getPay_type());
                balanceRequestObject.setPay_method(balanceObject.getBalance().getPay_method());
                partsMallPayObject.setBalance(balanceRequestObject);
                PartsMallPayObject.PartsMallMoneyObject creditRequestObject = new PartsMallPayObject.PartsMallMoneyObject();
                creditRequestObject.setPay_money(ed + "");
                creditRequestObject.setPay_type(balanceObject.getCredit().getPay_type());
                creditRequestObject.setPay_method(balanceObject.getCredit().getPay_method());
                partsMallPayObject.setCredit(creditRequestObject);
                PartsMallPayObject.PartsMallMoneyObject thirdRequestObject = new PartsMallPayObject.PartsMallMoneyObject();
                thirdRequestObject.setPay_money(money + "");
                thirdRequestObject.setPay_type(balanceObject.getBank_way().getPay_type());
                thirdRequestObject.setPay_method(paymentMethod);
                thirdRequestObject.setOnline_pay_type(isWechatApp?"1":(isAliPay?"2":(isScanPay?"3":(isWechatAppPay?"4":(isAliAppPay?"5":"0")))));
                partsMallPayObject.setBank_way(thirdRequestObject);
                Map<String, Object> orderParams = new HashMap<>();
                orderParams.put("id", id);
                orderParams.put("payArr", new Gson().toJson(partsMallPayObject));
                // The new-shop state calls quotationOrderPayApply with clearing_method 2 for cash
                // or 1 otherwise, plus the payment record id; other states call orderPayApply with
                // just id and payArr.
                if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")){
                    orderParams.put("clearing_method", cashView.isChecked() ? 2 : 1);
                    orderParams.put("payment_order_details_id", balanceObject.getPayment_order_details_id());
                    mvpPresenter.quotationOrderPayApply(orderParams);
                }else {
                    Log.i("json12",new Gson().toJson(orderParams));
                    mvpPresenter.orderPayApply(orderParams);
                }

                break;
            // ll_wx and ll_zfb only flip isWechatPay and restyle their two tiles; the other route
            // flags stay as they were.
            case R.id.ll_wx:
                isWechatPay = true;
                layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageWX.setVisibility(View.VISIBLE);
                layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageZFB.setVisibility(View.GONE);
                break;
            case R.id.ll_zfb:
                isWechatPay = false;
                layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageWX.setVisibility(View.GONE);
                layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageZFB.setVisibility(View.VISIBLE);
                break;

            // Each LeSua row sets its own flag, clears the other four, and restyles all five rows
            // so only the tapped one is highlighted.
            case R.id.ll_lesua_wx:

                isWechatAppPay = false;
                isAliAppPay = false;
                isAliPay = false;
                isWechatPay = true;
                isScanPay = false;

                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageLeSuaWX.setVisibility(View.VISIBLE);

                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFB.setVisibility(View.GONE);

                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
                layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWXApp.setVisibility(View.GONE);
                layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFBApp.setVisibility(View.GONE);

                break;
            case R.id.ll_lesua_wechat_app:

                isWechatAppPay = true;
                isAliAppPay = false;
                isAliPay = false;
                isWechatPay = false;
                isScanPay = false;

                layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageLeSuaWXApp.setVisibility(View.VISIBLE);

                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFB.setVisibility(View.GONE);

                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWX.setVisibility(View.GONE);
                layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFBApp.setVisibility(View.GONE);

                break;
            case R.id.ll_lesua_zfb:
                isWechatAppPay = false;
                isAliAppPay = false;
                isAliPay = true;
                isWechatPay = false;
                isScanPay = false;

                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWX.setVisibility(View.GONE);
                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageLeSuaZFB.setVisibility(View.VISIBLE);
                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
                layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWXApp.setVisibility(View.GONE);
                layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFBApp.setVisibility(View.GONE);

                break;
            case R.id.ll_lesua_zfb_app:
                isAliAppPay = true;
                isWechatAppPay = false;
                isAliPay = false;
                isWechatPay = false;
                isScanPay = false;

                layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageLeSuaZFBApp.setVisibility(View.VISIBLE);
                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFB.setVisibility(View.GONE);
                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
                layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWXApp.setVisibility(View.GONE);
                layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWXApp.setVisibility(View.GONE);
                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWX.setVisibility(View.GONE);

                break;
            case R.id.ll_scan:
                isScanPay = true;
                isAliAppPay = false;
                isWechatAppPay = false;
                isAliPay = false;
                isWechatPay = false;
                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWX.setVisibility(View.GONE);
                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFB.setVisibility(View.GONE);
                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageScan.setVisibility(View.VISIBLE);
                layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWXApp.setVisibility(View.GONE);
                layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFBApp.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * Shows the route area for the current _type. For _type 2 it re-applies the online_pay_type
     * preselection from the last balance response, replacing any route the user tapped. Every
     * other _type, including 0 and 3, shows layoutTongLian.
     */
    private void showPayView() {
        paymethodLayout.setVisibility(View.VISIBLE);
        if (_type == 1) {
            layoutTongLian.setVisibility(View.VISIBLE);
            layoutLeSua.setVisibility(View.GONE);
            layoutXingYe.setVisibility(View.GONE);
        } else if (_type == 2) {
            layoutTongLian.setVisibility(View.GONE);
            layoutLeSua.setVisibility(View.VISIBLE);
            layoutXingYe.setVisibility(View.GONE);

            switch (StringUtils.getNullOrString(balanceObject.getBank_way().getOnline_pay_type())){
                case "1":
                    isWechatAppPay = false;
                    isAliAppPay = false;
                    isAliPay = false;
                    isWechatPay = true;
                    isScanPay = false;

                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaWX.setVisibility(View.VISIBLE);
                    layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWXApp.setVisibility(View.GONE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);

                    layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFBApp.setVisibility(View.GONE);
                    layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageScan.setVisibility(View.GONE);

                    break;
                case "2":
                    isWechatAppPay = false;
                    isAliAppPay = false;
                    isAliPay = true;
                    isWechatPay = false;
                    isScanPay = false;

                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWX.setVisibility(View.GONE);
                    layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWXApp.setVisibility(View.GONE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaZFB.setVisibility(View.VISIBLE);

                    layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFBApp.setVisibility(View.GONE);
                    layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageScan.setVisibility(View.GONE);

                    break;
                case "3":
                    isWechatAppPay = false;
                    isAliAppPay = false;
                    isAliPay = false;
                    isWechatPay = false;
                    isScanPay = true;

                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWX.setVisibility(View.GONE);
                    layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWXApp.setVisibility(View.GONE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);

                    layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFBApp.setVisibility(View.GONE);
                    layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageScan.setVisibility(View.VISIBLE);

                    break;
                case "4":
                    isWechatAppPay = true;
                    isAliAppPay = false;
                    isAliPay = false;
                    isWechatPay = false;
                    isScanPay = false;

                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWX.setVisibility(View.GONE);
                    layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaWXApp.setVisibility(View.VISIBLE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);

                    layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFBApp.setVisibility(View.GONE);
                    layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageScan.setVisibility(View.GONE);

                    break;
                case "5":
                    isWechatAppPay = false;
                    isAliAppPay = true;
                    isAliPay = false;
                    isWechatPay = false;
                    isScanPay = false;

                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWX.setVisibility(View.GONE);
                    layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWXApp.setVisibility(View.GONE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);

                    layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaZFBApp.setVisibility(View.VISIBLE);

                    layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageScan.setVisibility(View.GONE);

                    break;
                default:
                    isWechatAppPay = false;
                    isAliAppPay = false;
                    isAliPay = false;
                    isWechatPay = true;
                    isScanPay = false;

                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaWX.setVisibility(View.VISIBLE);
                    layoutLeSuaWXApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWXApp.setVisibility(View.GONE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);

                    layoutLeSuaZFBApp.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFBApp.setVisibility(View.GONE);
                    layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageScan.setVisibility(View.GONE);
                    break;
            }

        } else {
            layoutTongLian.setVisibility(View.VISIBLE);
            layoutLeSua.setVisibility(View.GONE);
            layoutXingYe.setVisibility(View.GONE);
        }
    }


    private void showAccountDialog() {
        // The popup lists accounts, and the tapped position selects the same index in
        // payMethodObjects; this relies on both lists sharing one order.
        MyBottomPopup popupWindow = new MyBottomPopup(this, accounts);
        popupWindow.showPopWindow();
        popupWindow.setLvClickListener((parent, view, position, id) -> {
            accountTxt.setText(accounts.get(position));
            paymentMethod = payMethodObjects.get(position).getId();
            _type = payMethodObjects.get(position).get_type();
            popupWindow.dismissPop();
            // After a new account is chosen, the route area is refreshed only when the third-party
            // amount is positive.
            double thirdPay = Double.parseDouble(StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
            if (thirdPay > 0) {
                payMethodLayout.setVisibility(View.VISIBLE);
                showPayView();
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Title back and hardware back follow one rule: readyGo when readyDetail is set; otherwise
        // the leave dialog when the page was opened with a payObject; otherwise finish.
        titleView.setLeftLayoutClickListener(v -> {
            if (readyDetail) {
                readyGo();
            } else {
                if (isWechatApp) {//如果从H5微信小程序中调用  则判断是否已付款
                    showPointDialog();
                } else {
                    finish();
                }
            }
        });
        // Cancels the recorded payment by order id and payment record id. balanceObject is loaded
        // whenever payResetTxt is visible, because only the balance branch in this code makes it
        // visible.
        payResetTxt.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("payment_order_details_id",balanceObject.getPayment_order_details_id());
            mvpPresenter.quotationOrderPayCancel(params);
        });
        // Checking lineView restores the pay flow: the button text changes, the amount rows
        // return, and the route area shows when the third-party amount is positive. _type 0 shows
        // it regardless, and the group choice matches loadAccounts.
        lineView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                payTxt.setText("立即支付");
                payAmountLayout.setVisibility(View.VISIBLE);
                paymethodLayout.setVisibility(View.VISIBLE);

                double thirdPay1 = Double.parseDouble(StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
                if (thirdPay1 > 0) {
                    payMethodLayout.setVisibility(View.VISIBLE);
                } else {
                    payMethodLayout.setVisibility(View.GONE);
                }
                if (_type == 0) {
                    payMethodLayout.setVisibility(View.VISIBLE);
                    layoutTongLian.setVisibility(View.VISIBLE);
                    layoutLeSua.setVisibility(View.GONE);
                    layoutXingYe.setVisibility(View.GONE);
                } else if (_type == 1) {
                    layoutTongLian.setVisibility(View.VISIBLE);
                    layoutLeSua.setVisibility(View.GONE);
                    layoutXingYe.setVisibility(View.GONE);
                } else if (_type == 2) {
                    layoutTongLian.setVisibility(View.GONE);
                    layoutLeSua.setVisibility(View.VISIBLE);
                    layoutXingYe.setVisibility(View.GONE);
                } else {
                    layoutTongLian.setVisibility(View.GONE);
                    layoutLeSua.setVisibility(View.GONE);
                    layoutXingYe.setVisibility(View.VISIBLE);
                }

            }
        });
        // Checking cashView hides every amount and route area; submit still checks the sum and
        // sends clearing_method 2 in the new-shop state.
        cashView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                payTxt.setText("确定");
                payAmountLayout.setVisibility(View.GONE);
                paymethodLayout.setVisibility(View.GONE);
                layoutTongLian.setVisibility(View.GONE);
                layoutLeSua.setVisibility(View.GONE);
                layoutXingYe.setVisibility(View.GONE);
            }
        });

        // On focus loss yeTxt is capped by the available balance when the order exceeds it, and by
        // the order total otherwise. With order 100 and balance 30, an input of 40 resets to
        // "30.0"; with balance 150, 120 resets to "100.0". The other fields are not rebalanced, so
        // submit's sum check catches a mismatch.
        yeTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    yeTxt.isFirstOnClick = true;
                    String ye = yeTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(ye)) {
                        return;
                    }
                    double yeDou = Double.parseDouble(ye);
                    double balanceAvailableMoney = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getBalance().getAvailable_money()));
                    if (balanceAvailableMoney < 0) {
                        balanceAvailableMoney = 0;
                    }
                    if (moneyDou > balanceAvailableMoney) {
                        if (yeDou > balanceAvailableMoney) {
                            Toast.makeText(context, "输入金额不能大于可用余额", Toast.LENGTH_SHORT).show();
                            yeTxt.setText(balanceAvailableMoney + "");
                        }
                    } else {
                        if (yeDou > moneyDou) {
                            Toast.makeText(context, "输入金额不能大于订单金额", Toast.LENGTH_SHORT).show();
                            yeTxt.setText(moneyDou + "");
                        }
                    }
                }
            }
        });
        // Same capping for the credit field, using the available credit instead of the balance.
        edTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    edTxt.isFirstOnClick = true;
                    String ed = edTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(ed)) {
                        return;
                    }
                    double edDou = Double.parseDouble(ed);
                    double creditAvailableMoney = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getCredit().getAvailable_money()));
                    if (creditAvailableMoney < 0) {
                        creditAvailableMoney = 0;
                    }
                    if (moneyDou > creditAvailableMoney) {
                        if (edDou > creditAvailableMoney) {
                            Toast.makeText(context, "输入金额不能大于可用额度", Toast.LENGTH_SHORT).show();
                            edTxt.setText(creditAvailableMoney + "");
                        }
                    } else {
                        if (edDou > moneyDou) {
                            Toast.makeText(context, "输入金额不能大于订单金额", Toast.LENGTH_SHORT).show();
                            edTxt.setText(moneyDou + "");
                        }
                    }
                }
            }
        });


        // The third-party field is capped only at the order total: 120 on an order of 100 becomes
        // "100.0".
        amountTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    amountTxt.isFirstOnClick = true;
                    String amount = amountTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(amount)) {
                        return;
                    }
                    double amountDou = Double.parseDouble(amount);
                    if (amountDou > moneyDou) {
                        Toast.makeText(context, "输入金额不能大于订单金额", Toast.LENGTH_SHORT).show();
                        amountTxt.setText(moneyDou + "");
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 22 is the scan started from the payApply branch. The scanned text is sent
        // as authcode, with paymentMethod as both biz_user_id and reciever_id, and the dmsPayScan
        // result starts polling.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            Toast.makeText(this, "二维码扫描成功", Toast.LENGTH_SHORT).show();
            if (data != null) {
                String code = data.getStringExtra("codedContent");
                double thirdPay = Double.parseDouble(StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString());
                Map<String, Object> paramsThird = new HashMap<>();
                paramsThird.put("authcode", code);
                paramsThird.put("biz_user_id", paymentMethod);
                paramsThird.put("amount", thirdPay * 100);
                paramsThird.put("payer_id", payerId);
                paramsThird.put("reciever_id", paymentMethod);
                paramsThird.put("bz_order", orderSn);
                paramsThird.put("pay_way", "CODEPAY");
                mvpPresenter.dmsCashOutCib(paramsThird, "dmsPayScan");
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true after the shared leave rule runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果点的是返回键
            // 监听到返回按钮点击事件
            if (readyDetail) {
                readyGo();
            } else {
                if (isWechatApp) {//如果从H5微信小程序中调用  则判断是否已付款
                    showPointDialog();
                } else {
                    finish();
                }
            }
            return true;
        }
        // Keys other than back are passed on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The "look" action opens the parts-mall order list (orderType 0, index 1) when the permission
     * check passes, then finishes; "main" calls CommonUtils.readyGoMain. Other actions do nothing.
     */
    private void showPointDialog() {
        SignSuccessDialog exitDialog = new SignSuccessDialog(this, "支付尚未完成，是否确认离开？", "查看我的订单", "留在当前页", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                switch (type) {
                    case "look":
                        if (!CheckPermission.getZncPermission("B023")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(PartsMallPaymentMethodActivity.this, PartsMallOrderMainActivity.class);
                        intent.putExtra("orderType", 0);
                        intent.putExtra("index", 1);
                        intent.putExtra("orderIndex", 0);
                        intent.putExtra("isShow", true);
                        startActivity(intent);
                        finish();
                        break;
                    case "main":
                        CommonUtils.readyGoMain();
                        break;
                }
            }
        });

    }

    /**
     * Shown 4 s after the mini-program launch. Only "look" is handled, opening the same order list
     * as showPointDialog; any other action leaves the user on this page.
     */
    private void showWechatAppReturnDialog() {
        SignSuccessDialog exitDialog = new SignSuccessDialog(this, "请确认支付是否完成", "已完成支付", "支付遇到问题，重新支付", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                switch (type) {
                    case "look":
                        if (!CheckPermission.getZncPermission("B023")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(PartsMallPaymentMethodActivity.this, PartsMallOrderMainActivity.class);
                        intent.putExtra("orderType", 0);
                        intent.putExtra("index", 1);
                        intent.putExtra("orderIndex", 0);
                        intent.putExtra("isShow", true);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the polling however the page ends, including finish after a
        // success.
        super.onDestroy();
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }
}
