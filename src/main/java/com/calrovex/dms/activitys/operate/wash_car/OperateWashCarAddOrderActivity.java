/*
 * Builds and submits a car-wash order for one car and its customer. The car record comes either as
 * a serialized bean in the launching intent (type -1) or from the car-details request. setCarData
 * copies its ids into fields, fills the header and starts the balance and open-order checks.
 * Project rows live in the adapter's data list. Each path that adds, edits or removes rows ends in
 * setBottomTotal, which recomputes the totals that the bottom bar and the save request read.
 * Editing happens in bottom popups that share one PopupWindow field and dim the window while open.
 * Saving posts a field map with the rows as JSON, then offers the order details or the main
 * screen.
 */
package com.calrovex.dms.activitys.operate.wash_car;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.repair.OperateUnCheckListActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderRightAdapter;
import com.calrovex.dms.adapters.OperateWashCarOrderProjectAdapter;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.bean.check.OperateUnCheckObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.OperateSelectAlwaysProjectDialog;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.ui.operate.goods.AddProjectActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesGildItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 下单页面
 */
public class OperateWashCarAddOrderActivity extends BaseActivity {

    /**
     * Public and static, so every instance shares it and other classes can read it. It is set
     * false just before rows are added to or replaced in the adapter, and a Handler sets it back
     * to true 500 or 1000 ms later. Anything that checks it during that window after a bulk change
     * sees false.
     */
    public static boolean isChange = true;

    /**
     * Shows the order's project rows. The adapter attached to it owns the data list that the
     * totals, the editors and the save request all read by position.
     */
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_repair_order_car_info)
    LinearLayout layoutRepairOrderCarInfo;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_repair_order_number)
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_repair_order_name)
    TextView tvRepairOrderName;
    @BindView(R.id.tv_repair_order_phone)
    TextView tvRepairOrderPhone;
    @BindView(R.id.tv_repair_order_vip)
    TextView tvRepairOrderVip;
    @BindView(R.id.layout_repair_order_show)
    LinearLayout layoutRepairOrderShow;
    /**
     * Extra order fields that start folded. The show-more row toggles them and swaps its label and
     * arrow.
     */
    @BindView(R.id.layout_repair_order_more)
    LinearLayout layoutRepairOrderMore;
    /**
     * Arrow in the bottom bar. The summary popup turns it to 180° while open, and dismissing
     * either the summary or the builder popup turns it back to 0°.
     */
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    /**
     * Bottom bar holding the total and the save button. It is hidden while the soft keyboard is up
     * and anchors the summary popup, which is placed just above it.
     */
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    /**
     * Shows unCollectedTotal, the receivable minus discounts and card deductions, as
     * setBottomTotal last computed it.
     */
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    /**
     * Receiver name. Its text must be non-empty for saving to proceed, and the text is sent as
     * pickName next to mReceiverId.
     */
    @BindView(R.id.tv_repair_order_receiver)
    TextView tvRepairOrderReceiver;
    @BindView(R.id.img_repair_order_receiver)
    ImageView imgRepairOrderReceiver;
    @BindView(R.id.et_repair_order_remark)
    EditText etRepairOrderRemark;
    @BindView(R.id.tv_repair_order_show)
    TextView tvRepairOrderShow;
    @BindView(R.id.img_repair_order_show)
    ImageView imgRepairOrderShow;
    @BindView(R.id.et_repair_order_into_mileage)
    EditText etRepairOrderIntoMileage;
    /**
     * Account category label filled by the wheel picker. The save request reads its trimmed text
     * as accountCategory.
     */
    @BindView(R.id.et_repair_order_account_type)
    TextView etRepairOrderAccountType;
    @BindView(R.id.tv_repair_order_last_mileage)
    TextView tvRepairOrderLastMileage;
    /**
     * Business type label. It is preset to "洗车" when the server offers that type, and its text is
     * sent as bizTag.
     */
    @BindView(R.id.tv_repair_order_business_type)
    TextView tvRepairOrderBusinessType;
    @BindView(R.id.img_repair_order_business_type)
    ImageView imgRepairOrderBusinessType;
    @BindView(R.id.tv_repair_order_projectBuilder)
    TextView tvRepairOrderProjectBuilder;
    @BindView(R.id.tv_repair_order_choose_project)
    TextView tvRepairOrderChooseProject;
    @BindView(R.id.tv_repair_order_add_project)
    TextView tvRepairOrderAddProject;
    @BindView(R.id.tv_repair_order_always_project)
    TextView tvRepairOrderAlways_project;
    @BindView(R.id.tv_repair_order_historyConsume)
    TextView tvRepairOrderHistoryConsume;
    @BindView(R.id.shopWay_img)
    ImageView shopWayImg;
    /**
     * Entry route picked from the wheel. Saving adds it to the request only when this text is
     * non-empty.
     */
    @BindView(R.id.shopWay_txt)
    TextView shopWayTxt;
    @BindView(R.id.tv_repair_order_perfect_info)
    TextView tvRepairOrderPerfectInfo;
    @BindView(R.id.tv_repair_order_maintain_info)
    TextView tvRepairOrderMaintainInfo;
    @BindView(R.id.moneyTxt)
    TextView moneyTxt;
    @BindView(R.id.owemoneyTxt)
    TextView owemoneyTxt;
    @BindView(R.id.desmoneyTxt)
    TextView desmoneyTxt;
    @BindView(R.id.cardTxt)
    TextView cardTxt;
    /**
     * Customer remark, filled with "-" when the details response has none.
     */
    @BindView(R.id.customerComment_txt)
    TextView customerCommentTxt;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;

    /**
     * Tag rows for customer and car labels. They receive an adapter only when the matching list in
     * the details response is non-empty.
     */
    @BindView(R.id.customer_label)
    TagFlowLayout customerLabel;
    @BindView(R.id.car_label)
    TagFlowLayout carLabel;

    /**
     * Holds whichever popup is showing: the row editor, the builder picker or the totals summary.
     * Each one overwrites the field when it opens, and their cancel and OK handlers dismiss
     * whatever the field holds at that moment, so only one popup is expected at a time.
     */
    private PopupWindow mPopupWindow;
    /**
     * Observers are kept in fields rather than locals. onDestroy calls destroy on the builder-list
     * observer.
     */
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    /**
     * Adapter for the project rows. Every editor and the total calculation address rows through
     * getData().get(position), so positions must stay valid between a tap and its callback.
     */
    private OperateWashCarOrderProjectAdapter mOperateWashCarOrderProjectAdapter;
    /**
     * Reused by several click handlers to build the next screen's intent. It starts as the
     * launching intent read in getExtras.
     */
    private Intent intent;
    /**
     * Builder groups with their members, loaded once by setBuilderData. setBuilderPopup reads it
     * directly and needs at least one group, because it always opens on group 0.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Checked state in the builder popup, keyed by list index. The left map covers groups, with at
     * most one true after a tap and group 0 true at open. The right map covers the members of the
     * group currently shown. Both are recreated each time the popup opens.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Request parameters. carCustomerDetailsData and setAddRepairOrderData each assign a fresh
     * HashMap here before subscribing, so the field only reflects the latest request built.
     */
    private Map<String, Object> map;
    /**
     * Launch mode from the "type" extra, -1 when absent. With -1 the header is filled from the
     * intent bean at start, and server reloads happen only after isDetailsFlag is set. Any other
     * value reloads the car details on every resume.
     */
    private int type;
    /**
     * Car id from the "id" extra. It keys the details request, the completeness check, the history
     * screen and the stored-value dialog.
     */
    private String mCarId = "";
    /**
     * Copied from mBean by setCarData. Choosing or picking frequent projects is refused while
     * mCarTypeId is empty, and both pass it with LevelID to the selection screens.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    /**
     * Customer id copied from mBean by setCarData. It stays empty until then, so the balance,
     * open-order and binding calls rely on setCarData having run.
     */
    private String mCustomerId = "";
    /**
     * Current car and customer record. It comes from the intent or is created on the first full
     * details reload. The save request reads most of its fields and calls contains on its phone,
     * so it must be non-null and carry a phone before saving.
     */
    private OperateRepairOrderCarListBean mBean;
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    /**
     * Id of the receiving staff member, paired with the name in tvRepairOrderReceiver. Once it is
     * non-empty, setCarData keeps it on every reload, so afterwards only the receiver dialog
     * changes it.
     */
    private String mReceiverId = "";
    private int mReceiverIndex = 0;
    /**
     * Business type names shown by the wheel, with "请选择" at index 0 followed by the server's names
     * in response order.
     */
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    /**
     * Latest salesperson response. The index the wheel returns is mapped back into this list, so
     * it must keep the same order as mStrSaleList.
     */
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * Wheel index to preselect. It is reset to 0 per response and then set to the row's current
     * salesperson when one matches.
     */
    private int mSaleIndex = 0;
    private String mSaleId = "";
    /**
     * Re-entry guard shared by the five text watchers in the row editor. A watcher only works when
     * it finds the flag true, and it clears the flag on entry. Each programmatic setText is issued
     * while the flag is false, so the watcher it triggers just flips the flag back to true and
     * returns instead of recomputing again.
     */
    private boolean detailsFlag = true;
    List<String> mStrAccountTypeList = new ArrayList<>();
    private String mAccountTypeId = "";
    private int mAccountTypeIndex = 0;
    /**
     * Builders picked in the open builder popup, across all groups. It is seeded from the edited
     * row's builders, grows and shrinks with taps on the grid, and is cleared when the popup is
     * dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private int mRepairGoodsIndex = 0;

    /**
     * setBottomTotal resets these totals to zero and rebuilds them from the rows. The save request
     * and the summary popup then read them. Nothing here adds to the goods and surcharge figures
     * after that reset, so they stay zero and the summary hides their rows.
     */
    private double goodsReceivableTotal;//商品应收金额
    private double projectReceivableTotal;//项目应收金额
    private double surchargeReceivableTotal;//附加费应收金额
    private double surchargeReceivableCostTotal;//附加费成本金额
    /**
     * Sum of price × hours over all rows, as two-decimal text; sent as amountMoney.
     */
    private String receivableTotal = "0.00";//应收金额总计
    /**
     * Project discount plus card discount, as two-decimal text.
     */
    private String discountTotal = "0.00";//折扣金额总计
    private double goodsDiscountTotal;//商品折扣金额
    private double projectDiscountTotal;//项目折扣金额
    private double vipDiscountTotal;//会员卡折扣金额
    /**
     * Sum of card rows' amounts. Kept as a double and then formatted into deductTotal, which is
     * sent as cardMoneyT.
     */
    double vipDeductTotal;//会员卡抵扣金额
    String deductTotal = "0.00";//抵扣金额总计
    /**
     * receivableTotal − discountTotal − deductTotal, shown in the bottom bar.
     */
    private String unCollectedTotal = "0.00";//未收金额总计
    /**
     * Watches the soft keyboard to hide and show the bottom bar. It is created in
     * setSoftKeyBoardListener at the end of setListener.
     */
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Set when the user leaves for the car details screen or when the incomplete-record prompt
     * appears. The next onResume then reloads the car, and that reload clears the flag again.
     */
    private boolean isDetailsFlag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and titleBar is used right after it. The base
        // class must therefore bind the @BindView fields to this layout during its own onCreate.
        setContentView(R.layout.activity_operate_add_wash_car_order);
        super.onCreate(savedInstanceState);
        // The status bar becomes transparent and content is not fitted to system windows, so the
        // screen draws beneath it. Dark status icons keep it readable, and auto dark mode is left
        // to the library.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Moves the title bar down by the status bar height so it is not covered by the bar it now
        // draws under.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // "id" is the car id and stays null when the extra is missing; the details request is then
        // sent with a null id.
        mCarId = intent.getStringExtra("id");
        // -1 is the default, so a caller that omits "type" gets the bean-driven start path.
        type = intent.getIntExtra("type", -1);
        // The serialized car record. It is required when type is -1, because initData passes it
        // straight to setCarData.
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");

    }

    @Override
    protected void initData() {
        // Prepares the form and starts the first requests. The details request runs with isLabel
        // true, which only fills remarks and labels. The header comes from the intent bean here,
        // or from the full reload in onResume when type is not -1.
        titleBar.setTitle("洗车开单");
        mSubBuilderList = new ArrayList<>();
        // Mileage uses the money input filter together with a number-only input type.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etRepairOrderIntoMileage.setInputType(InputType.TYPE_CLASS_NUMBER);
        /**
         * 添加项目权限
         */
        tvRepairOrderAddProject.setVisibility(CheckPermission.getOperatePermission("F012") ? View.VISIBLE : View.GONE);
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data. Rows arrive only from the selection screens, the card
        // and frequent-project dialogs and notice type 32.
        mOperateWashCarOrderProjectAdapter = new OperateWashCarOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        recyclerViewProject.setAdapter(mOperateWashCarOrderProjectAdapter);
        // With type -1, mBean must already be set, because setCarData dereferences it at once.
        if (type == -1) {
            setCarData();
        }

        carCustomerDetailsData(true);
        setBusinessTypeData();
        // Installs the "暂未添加项目" empty view while there are no rows.
        setEmptyLayout();
        // Builder groups load in the background. A builder popup opened before the response would
        // find mBuilderListBean still null.
        setBuilderData();
    }

    private void queryCustomerMoney() {
        // The second constructor argument is false here and true on the other requests, so this
        // balance query differs from them in whatever that BaseObserver flag controls.
        BaseObserver observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean s) {
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(s.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(s.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(s.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(s.getDepositMoney()));
            }
        };
        // A local map is used, so this request does not disturb the shared map field.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /***
     * 判断客户是否存在未结算单据
     */
    private void queryUnCheckOutOrder() {
        // Asks for this customer's unsettled orders of sheet type "3". A null or empty list ends
        // quietly. Any entry raises a dialog that offers to view those orders or to keep building
        // this one.
        BaseObserver observer = new BaseObserver<List<OperateUnCheckObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> s) {
                if (null == s || s.size() <= 0) {
                    return;
                }

                MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                myMessageDialog.setTitle("当前客户存在未结算洗车单");
                myMessageDialog.setMessageGone(false);
                //设置确定按钮监听事件以及取消按钮监听事件
                myMessageDialog.setYesOnclickListener("前往查看", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The list screen gets the same customer id and sheet type as the query,
                        // so it shows the orders that raised this dialog. This screen stays open
                        // underneath.
                        myMessageDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("customerID", mCustomerId);
                        bundle.putString("sheetType", "3");
                        Intent intent = new Intent(context, OperateUnCheckListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Continuing only closes the dialog, and the order being built keeps its rows.
                myMessageDialog.setNoOnclickListener("继续开单", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        map.put("sheetType", "3");
        RetrofitUtil.getInstance().getApiService().queryUnCheckOutOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Runs on every resume. When the response reports true for either the car or the customer
     * check, a prompt sends the user to complete the record. isDetailsFlag is set as well, so
     * coming back reloads the car data.
     */
    private void customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver observer = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct s) {

                // Both checks are read as flags. Either one alone is enough to show the prompt,
                // and no prompt appears when both are false.
                if (s.isPerfectCar() || s.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateWashCarAddOrderActivity.this,
                            "客户车辆信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);

                }

            }
        };
        // Its result only sets a flag and shows a dialog. It does not wait for the details reload
        // started just before it in onResume.
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A reload happens after a visit to the details or completion screen, or on every resume
        // when the screen was not opened with type -1. It passes false, so it rewrites mBean and
        // the header rather than the labels. For type -1 the first resume does not reload, because
        // the header already came from the intent.
        if (isDetailsFlag || type != -1) carCustomerDetailsData(false);
        customerCartsPerfectState();
    }

    /**
     * With isLabel true, only the remark and label tags are filled and mBean is left alone. With
     * false, mBean is updated from the response and setCarData runs.
     */
    private void carCustomerDetailsData(boolean isLabel) {
        // The map is stored in the shared field just before the observer is built, and the
        // subscription below sends it.
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean d) {

                // Label mode. A tag layout gets an adapter only for a non-empty list, so an empty
                // response leaves any earlier tags showing.
                if (isLabel) {
                    customerCommentTxt.setText("客户备注：" + (StringUtils.isEmpty(d.getCustomerComment()) ? "-" : d.getCustomerComment()));
                    ArrayList<CarLabel> carList = d.getCarLabel();
                    if (carList != null && carList.size() > 0) {
                        TagAdapter carTagAdapter = new TagAdapter<CarLabel>(carList) {
                            @Override
                            public View getView(FlowLayout parent, int position, CarLabel label) {
                                // Each tag is inflated against its TagFlowLayout with attachToRoot
                                // false. The layout parameters come from that parent, and the flow
                                // layout adds the view itself.
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg, carLabel, false);
                                tv.setText(label.getName());
                                return tv;

                            }
                        };
                        carLabel.setAdapter(carTagAdapter);
                    }
                    ArrayList<CustomerLabel> customerList = d.getCustomerLables();
                    if (customerList != null && customerList.size() > 0) {
                        TagAdapter tagAdapter = new TagAdapter<CustomerLabel>(customerList) {
                            @Override
                            public View getView(FlowLayout parent, int position, CustomerLabel label) {
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                                tv.setText(label.getName());
                                return tv;

                            }
                        };
                        customerLabel.setAdapter(tagAdapter);
                    }

                } else {
                    // The response is copied onto the current bean, or onto a new one if there is
                    // none yet. Only the fields copied below are set. Everything else read later
                    // from mBean (manager, card, care and insurance dates) keeps its earlier value.
                    if (mBean == null) {
                        // The first full reload for a type other than -1 creates the bean, because
                        // no intent bean exists then.
                        mBean = new OperateRepairOrderCarListBean();
                    }
                    // Each string passes through getNullOrString before it is stored. The WeChat
                    // ids and nickname below are copied without it, so they can stay null.
                    mBean.setCarTypeID(StringUtils.getNullOrString(d.getCarTypeID()));
                    mBean.setLevelID(StringUtils.getNullOrString(d.getLevelID()));
                    mBean.setCustomerID(StringUtils.getNullOrString(d.getCustomerID()));
                    mBean.setBrandLogo(StringUtils.getNullOrString(d.getBrandLogo()));
                    mBean.setPlateNumber(StringUtils.getNullOrString(d.getPlateNumber()));
                    mBean.setCarModel(StringUtils.getNullOrString(d.getCarModel()));
                    mBean.setCustomerName(StringUtils.getNullOrString(d.getCustomerName()));
                    mBean.setMobilePhoneReal(StringUtils.getNullOrString(d.getMobilePhoneReal()));
                    mBean.setMobilePhone(StringUtils.getNullOrString(d.getMobilePhone()));
                    mBean.setMilage(StringUtils.getNullOrString(d.getMilage()));
                    mBean.setCustomerName(StringUtils.getNullOrString(d.getCustomerName()));
                    mBean.setVIN(StringUtils.getNullOrString(d.getVIN()));
                    mBean.setCarID(StringUtils.getNullOrString(d.getId()));
                    // The binding fields decide the WeChat labels and icons that setCarData draws
                    // next.
                    mBean.setWxNickName(d.getWxNickName());
                    mBean.setWxOpenID(d.getWxOpenID());
                    mBean.setWxMiniV2OpenID(d.getWxMiniV2OpenID());
                    // Clearing the flag means later resumes with type -1 stop reloading until the
                    // user leaves for details again.
                    isDetailsFlag = false;

                    // setCarData then refreshes the ids, balances, open-order check and header
                    // from the updated bean.
                    setCarData();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private void setCarData() {
        // These three copies are what project selection, the frequent-project dialog and the
        // balance queries read. Until this runs they hold empty strings.
        mCarTypeId = mBean.getCarTypeID();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        // Both queries need mCustomerId, assigned just above, so their order after the copies
        // matters. They repeat on every full reload, and the open-order dialog can appear again
        // each time.
        queryCustomerMoney();
        queryUnCheckOutOrder();

        // The logo is loaded center-cropped at 35 dp. The default car icon shows while loading, on
        // error and when the url is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)  //设置图片未加载好之前的默认图片
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this)
                .load(mBean.getBrandLogo())
                .apply(options)
                .into(imgCarDetailsLogo);
        // Receiver precedence is: an id already held wins, then the car's manager from mBean, then
        // the logged-in user when ShareUtils.getManager() returns 1. Failing all three, the label
        // is cleared, and saving stays blocked until a receiver is chosen.
        if (!StringUtils.isEmpty(mReceiverId)) {
            // A receiver already set or picked is kept when the car data is reloaded.
        } else if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
            mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        } else if (ShareUtils.getManager() == 1) {
            // The current user's name and id are taken from ShareUtils and set together.
            tvRepairOrderReceiver.setText(ShareUtils.getUserName());
            mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
        } else {
            tvRepairOrderReceiver.setText("");
        }

        // Plate, model, name and phone are written straight from mBean. An empty model shows "暂无".
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        // The WeChat label appears only when getWeixinDisabled returns true. An empty open id
        // shows "绑定" with a grey icon, and a bound id shows the nickname with the colored icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The mini-program icon appears only when getWxMinV2 returns true, colored when mBean has
        // a mini-program open id and grey otherwise.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ?
                    R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        // This assignment replaces the raw phone written a few statements earlier with the text
        // CommonUtils.getPhone returns.
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));

        // An empty mileage still gives the label "上次里程：km".
        String mileage = !StringUtils.isEmpty(mBean.getMilage()) ? mBean.getMilage() : "";
        tvRepairOrderLastMileage.setText("上次里程：" + mileage + "km");
    }

    /**
     * 获取施工人员
     */
    private void setBuilderData() {
        // Loads builder groups once at start. The result only sits in mBuilderListBean until a
        // builder popup reads it, and this observer is the one onDestroy releases.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean operateRepairOrderBuilderListBean) {
                mBuilderListBean = operateRepairOrderBuilderListBean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * 保存接口
     */
    private void setAddRepairOrderData(List<SubmitProjectListBean> dataList) {
        // The receiver label's text, not mReceiverId, decides whether saving goes on. An empty
        // label shows a prompt and sends nothing.
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        // billDate is the device's clock at the moment of saving, formatted as yyyy-MM-dd
        // HH:mm:ss.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Card, care, audit and insurance fields come from mBean. A full reload does not copy
        // them, so they keep whatever the intent bean held, or stay empty on a bean created by the
        // reload.
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // When the displayed phone contains "*", mobilePhoneReal is sent in its place. contains is
        // called on the phone, so mBean must have one.
        map.put("mobilePhone", mBean.getMobilePhone().contains("*") ? mBean.getMobilePhoneReal() : mBean.getMobilePhone());
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        // pickName and pickNameID come from the receiver label and mReceiverId, which setCarData
        // and the receiver dialog always set together.
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        // bizTag is whatever the business type label shows, for example "洗车" when that type came
        // back from the server.
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", StringUtils.getNullOrString(mBean.getCarModel()));
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("nextCareMilage", StringUtils.getNullOrString(mBean.getNextCareMilage()));
        map.put("nextCareDate", StringUtils.getNullOrString(mBean.getNextCareDate()));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(mBean.getInsuranceExpireDate()));
        map.put("nextAuditDate", StringUtils.getNullOrString(mBean.getNextAuditDate()));
        map.put("insuranceCompanyID", StringUtils.getNullOrString(mBean.getInsuranceCompanyID()));
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(mBean.getCompulsoryInsuranceDate()));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(mBean.getCommercialInsuranceDate()));
        // Money fields come from the last setBottomTotal run. Every row change calls it, so these
        // agree with the rows being sent. DecimalFormat "0.00" gives two decimals with half-even
        // rounding, so 12.5 becomes "12.50".
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        // The entered mileage goes out as both milage and currentMileage. formerMileage is the
        // last mileage stored on the car.
        map.put("milage", etRepairOrderIntoMileage.getText().toString()); //获取的本次里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage())); //获取车辆的上次里程
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        // Gson serializes the rows into one JSON string under BillItemDetail, in list order with
        // sortID matching the index.
        map.put("BillItemDetail", new Gson().toJson(dataList));//项目
        // shopWay is left out of the map entirely when no entry route was picked.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        // The account category is sent as the label's trimmed text, with no check that a category
        // other than the placeholder was chosen.
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        Log.i("json1", new Gson().toJson(map));
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean operateAddRepairOrderBean) {
                // The response is copied into a list-row bean, the type the details screen expects
                // under "data". Brand logo, manager name and VIN are set to empty strings.
                OperateWorkOrderWashCarListBean.ItemsBean bean = new OperateWorkOrderWashCarListBean.ItemsBean();
                bean.setAmountMoney(operateAddRepairOrderBean.getAmountMoney());
                bean.setBillDate(operateAddRepairOrderBean.getBillDate());
                bean.setBizTag(operateAddRepairOrderBean.getBizTag());
                bean.setBrandLogo("");
                bean.setCarID(operateAddRepairOrderBean.getCarID());
                bean.setCarModel(operateAddRepairOrderBean.getCarModel());
                bean.setCode(operateAddRepairOrderBean.getCode());
                bean.setComment(operateAddRepairOrderBean.getComment());
                bean.setCustomerID(operateAddRepairOrderBean.getCustomerID());
                bean.setId(operateAddRepairOrderBean.getId());
                bean.setCustomerID(operateAddRepairOrderBean.getCustomerID());
                bean.setCustomerName(operateAddRepairOrderBean.getCustomerName());
                bean.setDiscountMoney(operateAddRepairOrderBean.getDiscountMoney());
                bean.setEstimatedDeliveryTime(operateAddRepairOrderBean.getEstimatedDeliveryTime());
                bean.setIsCheck(operateAddRepairOrderBean.isIsCheck());
                bean.setIsDelete(operateAddRepairOrderBean.isIsDelete());
                bean.setIsFinished(operateAddRepairOrderBean.isIsFinished());
                bean.setIsWorker(operateAddRepairOrderBean.isIsWorker());
                bean.setLastPayTime(operateAddRepairOrderBean.getLastPayTime());
                bean.setManagerName("");
                bean.setMobilePhone(operateAddRepairOrderBean.getMobilePhone());
                bean.setPayState(operateAddRepairOrderBean.getPayState());
                bean.setPickName(operateAddRepairOrderBean.getPickName());
                bean.setPickTime(operateAddRepairOrderBean.getPickTime());
                bean.setPlateNumber(operateAddRepairOrderBean.getPlateNumber());
                bean.setRecvedMoney(operateAddRepairOrderBean.getRecvedMoney());
                bean.setSheetState(operateAddRepairOrderBean.getSheetState());
                bean.setSheetType(operateAddRepairOrderBean.getSheetType());
                bean.setVIN("");
                bean.setWorkName(operateAddRepairOrderBean.getWorkTime());

                // Only a successful response reaches the save dialog. On failure the form stays as
                // it was.
                setSaveDialog(bean);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddWashCarOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    /**
     * 保存单据的对话框
     */
    private void setSaveDialog(OperateWorkOrderWashCarListBean.ItemsBean bean) {
        // The dialog is not cancelable, so after a successful save the user must pick one of its
        // two buttons.
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitleGone(false);
        dialog.setLogoGone(true);
        dialog.setCancelable(false);
        dialog.setMessage("保存成功");
        // Without permission A028 the button only shows a toast and the dialog stays open. With
        // it, the details screen opens and this screen finishes, so going back does not return to
        // the saved form.
        dialog.setYesOnclickListener("单据详情", () -> {
            if (!CheckPermission.getOperatePermission("A028")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(OperateWashCarAddOrderActivity.this, OperateWashCarOrderDetailsActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
            dialog.dismiss();
            finish();
        });
        // The whole activity stack is finished before the main screen starts, which leaves the
        // main screen as the only activity.
        dialog.setNoOnclickListener("返回首页", () -> {
            dialog.dismiss();
            ActivityUtils.finishAllActivities();
            startActivity(new Intent(OperateWashCarAddOrderActivity.this, OperateMainActivity.class));
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only when registered, then releases the builder observer.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    @Override
    protected void dealRxbus(Notice o) {
        super.dealRxbus(o);
        // Notice type 32 carries one project row as its content. The row is inserted at the top
        // and totals are recomputed. Other notice types only reach the base class.
        if (o.type == 32) {
            OperateProjectListBean.ItemsBean item = (OperateProjectListBean.ItemsBean) o.content;
            // Inserting at index 0 shifts every later row down by one position.
            mOperateWashCarOrderProjectAdapter.addData(0, item);
            setBottomTotal();
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returns true so that this screen joins the base class's notice handling and receives
        // dealRxbus calls.
        return true;
    }


    /**
     * 选择账户类别
     */
    private void setAccountTypeData() {
        // The list is rebuilt on each tap: a "请选择" placeholder at index 0 followed by four account
        // categories in fixed order.
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            Toast.makeText(context, "账户类别", Toast.LENGTH_SHORT).show();
            return;
        }

        // The wheel receives etRepairOrderAccountType and its OK callback is empty. The chosen
        // text therefore reaches the save request only through that view's text, read as
        // accountCategory.
        new BottomWheelView(OperateWashCarAddOrderActivity.this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String s, int index) {
                    }
                });
    }

    private void queryShopWay() {
            // The entry-route list is requested on every tap. The callback parameter and the local
            // name list shadow the receiver fields of the same names, so those fields are left
            // untouched.
            BaseObserver observer = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
                @Override
                public void onSuccess(List<OperateRepairOrderReceiverBean> mReceiverList) {

                    List<String> mStrReceiverList=new ArrayList<>();
                    if (mReceiverList.size() > 0) {
                        for (int i = 0; i < mReceiverList.size(); i++) {
                            mStrReceiverList.add(mReceiverList.get(i).getname());
                        }
                    }
                    // An empty response shows the "暂无进店途径" toast and no picker.
                    if (mStrReceiverList.size()==0) {
                        Toast.makeText(context, "暂无进店途径", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The picker always opens at index 0, whatever was chosen before.
                    new BottomWheelView(OperateWashCarAddOrderActivity.this, shopWayTxt, shopWayImg, mStrReceiverList, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String s, int index) {
                            // OK writes the route name into shopWayTxt, and the save request reads
                            // it from there.
                            shopWayTxt.setText(s);

                        }
                    });
                }
            };
            RetrofitUtil.getInstance().getApiService().queryShopWayList()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

    }

    /**
     * 选择接待人
     */
    private void setReceiverData() {
        // Opens the staff list dialog titled "接待人". Confirming writes the name and the id
        // together, which keeps tvRepairOrderReceiver and mReceiverId in step.
        new SaleUserListDialog(this, this, true, "接待人",
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String type) {
                        IndexAbleLayoutUserBean indexAbleLayoutUserBean = (IndexAbleLayoutUserBean) obj;
                        tvRepairOrderReceiver.setText(indexAbleLayoutUserBean.getName());
                        mReceiverId = indexAbleLayoutUserBean.getId();
                    }
                });
    }

    /**
     * 业务类别
     */
    private void setBusinessTypeData() {
        // Loads business types once at start into mStrBusinessTypeList behind the placeholder. The
        // wheel shows nothing but what this response supplied.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> statusList) {
                mBusinessTypeList = statusList;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (statusList.size() > 0) {
                    for (int i = 0; i < statusList.size(); i++) {
                        // When a type named exactly "洗车" is present, the label is preset to it, so
                        // a wash order carries that tag without any tap. No match leaves the label
                        // as it was.
                        if (statusList.get(i).getName().equals("洗车")) {
                            tvRepairOrderBusinessType.setText("洗车");
                        }
                        mStrBusinessTypeList.add(statusList.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    Toast.makeText(OperateWashCarAddOrderActivity.this, "暂无业务类型", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 显示业务类型对话框
     */
    private void showBusinessDialog(boolean isVIP, TextView tvRepairOrderBusiness) {

        // The wheel writes into whichever label it is given: either the order's business type or
        // the row editor's business type. Both read the list loaded at start.
        new BottomWheelView(this, "业务类型", tvRepairOrderBusiness, mStrBusinessTypeList);
    }

    /**
     * 销售人员
     */
    private void setSaleUsersData(TextView tvRepairSaleName, int position) {
        // Fetches salespeople on every tap and opens a wheel preselected on the row's current
        // salesperson.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> saleList) {
                mSaleList = saleList;
                mStrSaleList.clear();
                // If no id matches, index 0 is used. When an id repeats, the last match wins,
                // because the loop keeps overwriting mSaleIndex.
                mSaleIndex = 0;
                if (saleList.size() > 0) {
                    for (int i = 0; i < saleList.size(); i++) {
                        // The row is looked up by position when the response arrives, so it must
                        // still be at that index then.
                        if (!StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManID()) && mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManID().equals(saleList.get(i).getId())) {
                            mSaleIndex = i;
                        }
                        mStrSaleList.add(saleList.get(i).getName());
                    }
                }
                if (mStrSaleList.size() == 0) {
                    Toast.makeText(OperateWashCarAddOrderActivity.this, "暂无销售人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                // OK writes the name and id straight into the row and the editor label, before the
                // editor's own OK. Cancelling the editor afterwards keeps the salesperson change.
                new BottomWheelView(OperateWashCarAddOrderActivity.this, tvRepairSaleName, null, mStrSaleList, mSaleIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        tvRepairSaleName.setText(text);
                        mSaleIndex = index;
                        mSaleId = mSaleList.get(index).getId();
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManName(text);
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                        mOperateWashCarOrderProjectAdapter.notifyItemChanged(position);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * 商品，项目编辑对话框
     */
    private void setProjectGoodsDetails(boolean isVIP, int type, int position) {
        // Opens the row editor over a dimmed window. The five number fields satisfy amount = price
        // × count × rate / 100 and discount = price × count − amount, with rate as the percentage
        // paid. Editing any field recomputes the others through the watchers below. The row itself
        // changes only on OK, apart from the salesperson.
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        TextView tv_popup_details_title = popupView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_details_code = popupView.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_details_code = popupView.findViewById(R.id.tv_popup_details_code);
        TextView tv_popup_details_name = popupView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = popupView.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_details_price = popupView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = popupView.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_details_count = popupView.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_discount = popupView.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_details_rate = popupView.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_details_amount = popupView.findViewById(R.id.et_popup_details_amount);
        TextView tv_popup_details_businessType = popupView.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_details_remark = popupView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = popupView.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_salesman = popupView.findViewById(R.id.tv_popup_details_salesman);
        TextView tv_popup_name_title = popupView.findViewById(R.id.tv_popup_name_title);
        tv_popup_name_title.setText("销售人员");
        // A card row (isVIP) cannot have its figures typed in. For type 0 every number field is
        // made non-focusable.
        if (isVIP) {
            if (type == 0) {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(false);
            } else {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(true);
            }
        }
        // Type 0 is a project row: the code field is hidden and the fields are filled from the
        // row. These setText calls run before any watcher is attached, so they trigger no
        // recalculation.
        if (type == 0) {
            layout_popup_details_code.setVisibility(View.GONE);

            // Without A034 the price field, and without A049 the count field, cannot take focus.
            // These are the same checks that guard the row's own price and hours taps.
            if (!(CheckPermission.getOperatePermission("A034"))) {
                et_popup_details_price.setFocusable(false);
            }
            if (!(CheckPermission.getOperatePermission("A049"))) {
                et_popup_details_count.setFocusable(false);
            }
            // The labels name the fields 工时单价 and 工时, and the row's unit price and work hours fill
            // them.
            tv_popup_details_title.setText("项目详情");
            tv_popup_details_name.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_details_price.setText("工时单价");
            et_popup_details_price.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("工时");
            et_popup_details_count.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_details_discount.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_details_businessType.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_details_remark.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManName());
        }

        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens the salesperson wheel for this row. setSaleUsersData describes when the
                // row itself is updated.
                setSaleUsersData(tv_popup_salesman, position);
            }
        });
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A user edit arrives with detailsFlag true, which is cleared here. An edit caused
                // by setText arrives with the flag false, sets it back to true and stops, so the
                // calculation runs once per keystroke.
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                    return;
                }
                String temp = s.toString().trim();
                // A lone "." would make parseDouble throw, so nothing is recomputed until a digit
                // follows.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                // Keeps at most two decimals by deleting the third digit after the point, so
                // "12.345" becomes "12.34".
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                // Empty fields count as zero, so clearing a field gives zero totals rather than an
                // exception.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");
                // Worked example: price 50, count 2 and rate 80 give amountTotal (50×2)/100 = 1,
                // amount 1×80 = 80.00 and discount 1×(100−80) = 20.00.
                double amountTotal = (price * count) / 100;
                double amount = amountTotal * rate;
                // The amount setText fires its watcher while the flag is false, so that watcher
                // only flips it back to true.
                et_popup_details_amount.setText(new DecimalFormat("#0.00").format(amount));
                // Clearing the flag again before the discount setText lets that second trigger be
                // swallowed the same way. The flag then ends true, ready for the next keystroke.
                detailsFlag = false;
                et_popup_details_discount.setText(new DecimalFormat("#0.00").format(amountTotal * (100 - rate)));
            }
        });
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                    return;
                }
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");
                // Both branches end with amount = price × count × rate / 100 and discount = price
                // × count − amount. For example, price 40, count 3 and rate 50 give amount 60.00
                // and discount 60.00.
                if (isVIP && type == 1) {
                    double amountTotal = (price * count);
                    double amount = amountTotal - (rate / 100) * amountTotal;
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(amount));
                    detailsFlag = false;
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(amountTotal - amount));
                } else {
                    double amountTotal = (price * count) / 100;
                    double amount = amountTotal * rate;
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(amount));
                    detailsFlag = false;
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(amountTotal * (100 - rate)));
                }
            }
        });
        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                    return;
                }
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                // Here the total is price × count without the /100, because the discount is an
                // absolute sum rather than a rate.
                double amountTotal = (price * count);
                // A discount above the total is clamped to it, so 120 against a total of 100
                // becomes "100.00". The guard swallows that setText, and the flag is cleared again
                // before the next setText.
                if (Double.compare(amountTotal, discount) < 0) {
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(amountTotal));
                    discount = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? et_popup_details_discount.getText().toString() : "0.00");
                    detailsFlag = false;
                }
                // For non-card rows, amount and rate follow from the discount: total 100 with
                // discount 30 gives amount 70.00 and rate 70.00. Card rows keep only the clamped
                // discount.
                if (!isVIP) {
                    double amount = (price * count) - discount;
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(amount));
                    detailsFlag = false;
                    et_popup_details_rate.setText(new DecimalFormat("#0.00").format((amount / amountTotal) * 100));
                }
            }
        });
        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                    return;
                }
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                double zero = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                double one = Double.parseDouble("100.00");
                // A rate above 100 is replaced with "100.00", and nothing else is recomputed on
                // that pass.
                if (Double.compare(zero, one) > 0) {
                    et_popup_details_rate.setText("100.00");
                    return;
                }
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                double rate = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");
                // For non-card rows, total 100 with rate 80 gives discount 100 − 80 = 20.00 and
                // amount 80.00. Card rows change nothing else.
                if (!isVIP) {
                    double amountTotal = (price * count);
                    double amount = amountTotal - (rate * amountTotal) / 100;
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(amount));
                    detailsFlag = false;
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(amountTotal - amount));
                }
            }
        });
        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                    return;
                }
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                // The amount is read from the edited text itself, already trimmed to two decimals
                // above.
                double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? et_popup_details_count.getText().toString() : "0.00");
                double amount2 = price * count;
                // An amount above price × count brings a toast and resets the row to the full
                // total with discount "0" and rate "100".
                if (amount > amount2) {
                    Toast.makeText(OperateWashCarAddOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                    et_popup_details_amount.setText(amount2 + "");
                    et_popup_details_discount.setText("0");
                    et_popup_details_rate.setText("100");
                } else {
                    // Otherwise discount and rate are derived: total 100 with amount 75 gives
                    // discount 25.00 and rate 75.00.
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(amount2 - amount));
                    detailsFlag = false;
                    et_popup_details_rate.setText(new DecimalFormat("#0.00").format((amount / amount2) * 100));
                }
            }
        });

        tv_popup_details_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The row's business type uses the same wheel as the order's and writes into the
                // editor label. OK then copies the label onto the row.
                showBusinessDialog(true, tv_popup_details_businessType);
            }
        });
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Cancel throws away the typed figures, since the row is written only on OK.
                mPopupWindow.dismiss();
            }
        });
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // OK parses all five fields, empty ones as zero, and stores them on the row as
                // two-decimal strings together with the remark and business type.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_amount.getText().toString()) ? "0.00" : et_popup_details_amount.getText().toString());
                mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                mOperateWashCarOrderProjectAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                mOperateWashCarOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_details_businessType.getText().toString());
                // setNewData with the adapter's own list refreshes every row. isChange is false
                // while that happens and for one second after.
                isChange = false;
                mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //要执行的操作
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000); //x秒后
                // Totals are recomputed from the updated row before the popup closes, so the
                // bottom bar matches the edit.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The editor takes 80% of the screen height, for example 1600 px on a 2000 px screen, and
        // is anchored at the bottom.
        mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.8 * ScreenUtils.getScreenHeight()));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dismissing by any route restores full window opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

    }

    /**
     * 施工人员
     */
    private void setBuilderPopup(boolean isAll, int type, int position, String tipText) {
        // Opens the builder picker, with groups on the left and the chosen group's builders in a
        // three-column grid on the right. isAll applies the result to every project row. Otherwise
        // only the row at position changes, and its current builders preselect the grid. Picks
        // live in mSubBuilderList, so they survive switching groups.
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = popupView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = popupView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = popupView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = popupView.findViewById(R.id.recyclerView_popup_right);

        OperateRepairOrderBuilderRightAdapter operateRepairOrderBuilderRightAdapter;
        // Both maps are recreated on every open, so checked state never carries over from an
        // earlier popup.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // Group 0 is checked at open and its builders fill the grid, which requires the builder
        // response to have arrived with at least one group.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        tv_popup_title.setText(tipText);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        // The left adapter shares the groups list from mBuilderListBean, and its checked state
        // comes from mBuilderLeftCheckedMap.
        OperateRepairOrderBuilderLeftAdapter operateRepairOrderBuilderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        operateRepairOrderBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(operateRepairOrderBuilderLeftAdapter);

        // Builders show in three columns with 10 dp and 15 dp spacing.
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        operateRepairOrderBuilderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(operateRepairOrderBuilderRightAdapter);
        // For a single row, the row's existing builders are copied into mSubBuilderList as id and
        // name pairs so they show as checked. A batch pick starts with no picks.
        if (!isAll) {
            if (type == 0) {
                if (mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean bean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        bean.setId(mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                        bean.setName(mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(bean);
                    }
                }
            }

        }
        // A grid cell is checked when its id appears anywhere in mSubBuilderList, including
        // builders picked while another group was shown.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }

        }
        // The checked map is handed over and the same data is reset, so the grid redraws with the
        // preselection.
        operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());


        // Inside this callback, position is the tapped group's index, not the row position given
        // to setBuilderPopup.
        operateRepairOrderBuilderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A group tap clears all groups, then takes the tapped cell's checked state from
                // its view, so at most one group is checked.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                CheckableLinearLayout left_builder_item_layout = (CheckableLinearLayout) operateRepairOrderBuilderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (left_builder_item_layout.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                operateRepairOrderBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                operateRepairOrderBuilderLeftAdapter.setNewData(mBuilderListBean.getList());

                // The right map is rebuilt for the tapped group by matching ids against the picks
                // so far, and the grid switches to that group's builders.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }

                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });
        // Here too, position is the index of the tapped builder in the grid.
        operateRepairOrderBuilderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A builder tap reads the cell's checked state. Checked adds the builder to the
                // picks, and unchecked removes every pick with its id.
                CheckableLinearLayout right_builder_item_layout = (CheckableLinearLayout) operateRepairOrderBuilderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                if (right_builder_item_layout.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(operateRepairOrderBuilderRightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            if (mSubBuilderList.get(j).getId().equals(operateRepairOrderBuilderRightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(j);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());
            }
        });

        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Ids and names are joined with trailing commas and the last comma is cut off, so
                // picks a and b give "a,b". No picks give empty strings.
                String idStr = "";
                String nameStr = "";
                if (isAll) {

                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            idStr += mSubBuilderList.get(i).getId() + ",";
                            nameStr += mSubBuilderList.get(i).getName() + ",";
                        }
                        // Batch mode gives every project row the same builder list object and the
                        // same joined ids and names, replacing whatever each row had.
                        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                            OperateProjectListBean.ItemsBean itemsBean = mOperateWashCarOrderProjectAdapter.getData().get(i);
                            itemsBean.setBuilderList(builderList);
                            itemsBean.setBuilderId(StringUtils.isEmpty(idStr) ? "" : idStr.substring(0, idStr.length() - 1));
                            itemsBean.setBuilderName(StringUtils.isEmpty(nameStr) ? "" : nameStr.substring(0, nameStr.length() - 1));
                        }
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            idStr += mSubBuilderList.get(i).getId() + ",";
                            nameStr += mSubBuilderList.get(i).getName() + ",";
                        }
                    }
                } else {
                    // Single mode changes only the row at position, which is then refreshed
                    // together with the rest of the list.
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            idStr += mSubBuilderList.get(i).getId() + ",";
                            nameStr += mSubBuilderList.get(i).getName() + ",";
                        }
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(idStr) ? "" : idStr.substring(0, idStr.length() - 1));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(nameStr) ? "" : nameStr.substring(0, nameStr.length() - 1));

                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            idStr += mSubBuilderList.get(i).getId() + ",";
                            nameStr += mSubBuilderList.get(i).getName() + ",";
                        }

                    }
                }
                // Closing runs the dismiss listener, which clears the picks whether or not
                // anything was applied.
                mPopupWindow.dismiss();
            }
        });

        // The picker takes half the screen height, anchored at the bottom.
        mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener also turns the bottom bar's arrow back to 0°. Picks are
                // cleared on every dismiss, so the next popup starts from a row's saved builders
                // only.
                imgOrderImage.setRotation(0f);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1f);
            }
        });

    }

    /**
     * 底部统计弹框
     */
    private void setBottomPopup() {
        // Shows the totals breakdown just above the bottom bar, with its arrow turned while the
        // popup is open. The popup is half the screen high and placed by screen coordinates, x
        // centering its measured width on the bar and y at the bar's top minus the popup height.
        imgOrderImage.setRotation(180f);
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Values are written before measuring, from the fields setBottomTotal left behind, so
        // callers refresh the totals first.
        setBottomDetails(popupView);
        // measure(0, 0) passes unspecified specs, so the measured width is the content's natural
        // width.
        popupView.measure(0, 0); //函数计算出所在View的高度和宽度
        int popupViewHeight = popupView.getMeasuredHeight(); //获取测量后的高度
        int popupViewWidth = popupView.getMeasuredWidth(); //获取测量后的宽度
        int[] location = new int[2];
        layoutBottomOrder.getLocationOnScreen(location);

        // For example, a bar whose top is at 1800 on a 2000 px screen gives a popup height of
        // 1000, which puts the popup's top at 800.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, location[0] + layoutBottomOrder.getWidth() / 2 - popupViewWidth / 2, location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0f);
                bgAlpha(1f);
            }
        });
    }

    /**
     * 实现背景渐
     *
     * @param bgAlpha 透明(0.0-1.0,1为不透明)
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while a popup is up and 1 when it
        // goes away.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 合计统计
     */
    private void setBottomTotal() {
        // Resets every total to zero, then rebuilds them from the rows.
        receivableTotal = "0.00";
        projectReceivableTotal = 0.0;
        goodsReceivableTotal = 0.0;
        surchargeReceivableTotal = 0.0;
        surchargeReceivableCostTotal = 0.0;
        discountTotal = "0.00";
        projectDiscountTotal = 0.0;
        goodsDiscountTotal = 0.0;
        vipDiscountTotal = 0.0;
        deductTotal = "0.00";
        vipDeductTotal = 0.0;

        // A row with a card detail id counts its discount as card discount and its amount as card
        // deduction. Other rows count their discount as project discount. Every row adds price ×
        // hours to the receivable.
        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                // Values are parsed straight from the row strings, so each row needs numeric
                // price, hours and discount, plus an amount on card rows. An empty string would
                // make parseDouble throw.
                vipDiscountTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());

        }
        // Example: row A at 50 × 2 with discount 20 and card row B at 30 × 1 with amount 30 give
        // receivable 130.00, discount 20.00 and deduction 30.00.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // The uncollected figure is computed from the already rounded strings, so the example
        // gives 130 − 20 − 30 = 80.00, which matches what is shown and sent.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
        // The empty view is refreshed along with the totals, so deleting the last row brings it
        // back.
        setEmptyLayout();
    }

    /**
     * 底部合计详情
     */
    private void setBottomDetails(View view) {
        // Fills the breakdown popup from the current totals. The goods and surcharge rows are
        // hidden, and the receivable, discount and deduction sections each fold on tap, with the
        // arrow at 0° when open and 180° when shut.
        LinearLayout layout_popup_receivable_total = view.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = view.findViewById(R.id.tv_popup_receivable_total);
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = view.findViewById(R.id.img_popup_receivable_total);
        TextView tv_popup_project_total = view.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        LinearLayout layout_popup_goods_total = view.findViewById(R.id.layout_popup_goods_total);
        layout_popup_goods_total.setVisibility(View.GONE);
        TextView tv_popup_goods_total = view.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        LinearLayout layout_popup_surcharge_total = view.findViewById(R.id.layout_popup_surcharge_total);
        layout_popup_surcharge_total.setVisibility(View.GONE);
        TextView tv_popup_surcharge_total = view.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));
        LinearLayout layout_popup_discount_total = view.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = view.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = view.findViewById(R.id.img_popup_discount_total);
        TextView tv_popup_project_discount_total = view.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        LinearLayout layout_popup_goods_discount_total = view.findViewById(R.id.layout_popup_goods_discount_total);
        layout_popup_goods_discount_total.setVisibility(View.GONE);
        TextView tv_popup_goods_discount_total = view.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = view.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));
        LinearLayout layout_popup_deduct_total = view.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = view.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = view.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = view.findViewById(R.id.tv_popup_vip_deduct_total);
        // Card deduction is the only source of deductions, so its detail entry repeats
        // deductTotal.
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);

        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180f);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0f);
                }
            }
        });
        layout_popup_discount_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180f);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0f);
                }
            }
        });
        layout_popup_deduct_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180f);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0f);
                }
            }
        });

    }

    @Override
    protected void setListener() {

        // Back in the title bar just finishes, and the unsaved order is discarded without a
        // prompt.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // History is looked up by car id, and the customer id extra is sent empty.
                intent = new Intent(OperateWashCarAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        // Both binding actions pass mCustomerId, which stays empty until setCarData has run,
        // together with the view that shows the binding state.
        wechat2Img.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            WechatBindUtils utils = new WechatBindUtils(context);
            utils.wechatCodeV2(mCustomerId, wechat2Img);
        });
        wechatLayout.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            WechatBindUtils utils = new WechatBindUtils(context);
            utils.wechatCode(mCustomerId, wechatTxt);
        });
        moneyTxt.setOnClickListener(v -> {
            IDialogInterface dialogInterface = new IDialogInterface() {
                @Override
                public void onConfirm(Object obj, String type) {

                }
            };
            // Opens the stored-value packages for this customer and car. Its confirm callback does
            // nothing here.
            new OperateStoredValueCardDialog(context, this, mBean.getCustomerID(), mCarId, "储值套餐", dialogInterface);
        });
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            /**
             * 车辆详情
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Requires permission B001. isDetailsFlag is set before leaving so that onResume
                // reloads the car when the user comes back.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(OperateWashCarAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            /**
             * 展开更多显示
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra fields, turning the arrow and swapping the label between
                // "展开更多" and "收起".
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180f);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0f);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            /**
             * 接待人
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setReceiverData();
            }
        });
        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            /**
             * 进店途径
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                queryShopWay();
            }
        });
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            /**
             * 账户类别
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAccountTypeData();
            }
        });
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            /**
             * 业务类型
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showBusinessDialog(false, tvRepairOrderBusinessType);
            }
        });
        tvRepairOrderVip.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // Ids are copied before the dialog opens. Confirmed card entries with flow type 2
            // become project rows carrying their card detail id, which makes setBottomTotal count
            // them as card discount and deduction.
            String customerId = mCustomerId;
            String carId = mCarId;
            IDialogInterface dialogInterface = new IDialogInterface() {
                @Override
                public void onConfirm(Object obj, String type) {
                    List<OperateSelectVIPBean.ListBean> selectData = (List<OperateSelectVIPBean.ListBean>) obj;
                    List<OperateProjectListBean.ItemsBean> projectData = new ArrayList<>();
                    List<OperateSelectGoodsBean.ItemsBean> goodsData = new ArrayList<>();
                    for (int i = 0; i < selectData.size(); i++) {
                        // Each project row keeps the card's own price, hours, rate, discount and
                        // amount instead of recomputing them.
                        if (selectData.get(i).getFlowType() == 2) {
                            OperateProjectListBean.ItemsBean item = new OperateProjectListBean.ItemsBean();
                            item.setCardDetailID(selectData.get(i).getCardDetailID());
                            item.setAmount(selectData.get(i).getAmount());
                            item.setUnitPrice(selectData.get(i).getUnitPrice());
                            item.setWorkHours(selectData.get(i).getWorkHours());
                            item.setDiscountNumber(selectData.get(i).getDiscountNumber());
                            item.setDiscountPrice(selectData.get(i).getDiscountPrice());
                            item.setId(selectData.get(i).getItemID());
                            item.setItemName(selectData.get(i).getFlowName());
                            item.setName(selectData.get(i).getFlowName());
                            item.setBizTag(selectData.get(i).getBizTag());
                            item.setComment("");
                            item.setItemCode(selectData.get(i).getFlowCode());
                            projectData.add(item);
                        } else {
                            OperateSelectGoodsBean.ItemsBean goods = new OperateSelectGoodsBean.ItemsBean();
                            goods.setCardDetailID(selectData.get(i).getCardDetailID());
                            goods.setAmount(selectData.get(i).getAmount());
                            goods.setUnitPrice(selectData.get(i).getUnitPrice());
                            goods.setSaleQty(selectData.get(i).getSaleQty());
                            goods.setDiscountNumber(selectData.get(i).getDiscountNumber());
                            goods.setDiscountPrice(selectData.get(i).getDiscountPrice());
                            goods.setID(selectData.get(i).getGoodsID());
                            goods.setBrandName(selectData.get(i).getBrandName());
                            goods.setGoodsName(selectData.get(i).getFlowName());
                            goods.setBizTag(selectData.get(i).getBizTag());
                            goods.setComment("");
                            goods.setQty(selectData.get(i).getAmountQty());
                            goods.setGoodsCode(selectData.get(i).getFlowCode());
                            goods.setSpec(selectData.get(i).getSpec());
                            goodsData.add(goods);
                        }
                    }
                    // Rows are appended at the end. isChange stays false for one second and totals
                    // are recomputed right after.
                    isChange = false;
                    mOperateWashCarOrderProjectAdapter.addData(projectData);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //要执行的操作
                            isChange = true;
                            Log.e("run2: ", isChange + "");
                        }
                    }, 1000); //x秒后

                    setBottomTotal();
                }
            };
            new SelectVIPListDialog(this, this, customerId, carId, "会员卡", 1, dialogInterface);
        });
        tvRepairOrderAddProject.setOnClickListener(new View.OnClickListener() {
            /**
             * 添加项目
             */

            public void onClick(View v) {
                // Adding a new project passes mBean's car type id to the add screen, with no
                // permission or double-tap check in this handler; the button's visibility is set
                // by permission F012 in initData.
                Bundle bundle = new Bundle();
                bundle.putString("carTypeId", mBean.getCarTypeID());
                intent = new Intent(context, AddProjectActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvRepairOrderChooseProject.setOnClickListener(new View.OnClickListener() {
            /**
             * 选择项目
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Choosing projects requires a car type; without one, a prompt asks the user to
                // complete the car record. The current rows go along as selectData, and picked
                // rows come back with result code 200.
                if (!StringUtils.isEmpty(mCarTypeId)) {
                    List<OperateProjectListBean.ItemsBean> projectData = mOperateWashCarOrderProjectAdapter.getData();
                    intent = new Intent(OperateWashCarAddOrderActivity.this, OperateSelectProjectActivity.class);
                    intent.putExtra("carTypeId", mCarTypeId);
                    intent.putExtra("levelID", LevelID);
                    intent.putExtra("selectData", (Serializable) projectData);
                    startActivityForResult(intent, 0);
                } else {
                    showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
                }
            }
        });
        tvRepairOrderAlways_project.setOnClickListener(new View.OnClickListener() {
            /**
             * 常用项目
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Frequent projects follow the same car type rule and pass the type and level ids
                // to the dialog.
                if (!StringUtils.isEmpty(mCarTypeId)) {
                    String carTypeId = mCarTypeId;
                    String levelId = LevelID;
                    IDialogInterface dialogInterface = new IDialogInterface() {
                        @Override
                        public void onConfirm(Object obj, String type) {
                            List<OperateProjectListBean.ItemsBean> alwaysData = (List<OperateProjectListBean.ItemsBean>) obj;
                            for (int i = 0; i < alwaysData.size(); i++) {
                                double price = Double.parseDouble(StringUtils.isEmpty(alwaysData.get(i).getUnitPrice()) ? "0.00" : alwaysData.get(i).getUnitPrice());
                                double count = Double.parseDouble(StringUtils.isEmpty(alwaysData.get(i).getWorkHours()) ? "0.00" : alwaysData.get(i).getWorkHours());
                                double discount = Double.parseDouble(StringUtils.isEmpty(alwaysData.get(i).getDiscountPrice()) ? "0.00" : alwaysData.get(i).getDiscountPrice());
                                // Each returned row gets amount = price × hours − discount, so 80
                                // × 1 − 10 = 70.00, and an empty remark before it is appended.
                                double amount = (price * count) - discount;
                                alwaysData.get(i).setAmount(new DecimalFormat("0.00").format(amount));
                                alwaysData.get(i).setComment("");
                            }
                            isChange = false;
                            mOperateWashCarOrderProjectAdapter.addData(alwaysData);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //要执行的操作
                                    isChange = true;
                                    Log.e("run2: ", isChange + "");
                                }
                            }, 500); //x秒后
                            setBottomTotal();
                        }
                    };
                    new OperateSelectAlwaysProjectDialog(context, OperateWashCarAddOrderActivity.this, carTypeId, levelId, "常用项目", dialogInterface);
                } else {
                    showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
                }
            }
        });
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            /**
             * 施工人员
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Batch builder assignment requires A005 and at least one row. position is not
                // read when isAll is true.
                if (!CheckPermission.getOperatePermission("A005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOperateWashCarOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });
        mOperateWashCarOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Card rows open the editor locked, while other rows open it editable within
                    // their permissions.
                    case R.id.item_layout_repair_order_project_details:
                        //项目详情
                        if (!StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            setProjectGoodsDetails(true, 0, position);
                        } else {
                            setProjectGoodsDetails(false, 0, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        //项目施工人
                        if (!CheckPermission.getOperatePermission("A005")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Per-row builder choice also requires A005 and preselects the row's
                        // current builders.
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    // Removing a row recomputes the totals, which also restores the empty view
                    // when it was the last row.
                    case R.id.item_tv_repair_order_project_del:
                        //删除项目
                        mOperateWashCarOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_et_repair_order_project_price:
                        // Price taps without A034 are ignored, and card rows are never edited this
                        // way.
                        if (!(CheckPermission.getOperatePermission("A034"))) {
                            return;
                        }
                        //工时单价
                        if (StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarAddOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                    // After a new price, a discount larger than hours × price is
                                    // reset to 0.00. The three-argument setProjectAmountChange
                                    // then recomputes amount and discount from the stored rate.
                                    if (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice())
                                            > Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours())
                                            * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    // notifyDataSetChanged redraws every row, because the setter
                                    // changed several fields on the row.
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:
                        // Hours follow the same path as price, under permission A049.
                        if (!(CheckPermission.getOperatePermission("A049"))) {
                            return;
                        }
                        //工时
                        if (StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarAddOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                    if (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice())
                                            > Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours())
                                            * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());

                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    // Discount taps have no permission check and also skip card rows.
                    case R.id.item_et_repair_order_project_discount:
                        //工时折扣金额
                        if (StringUtils.isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarAddOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    double amountTotal = Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    // A typed discount above price × hours is clamped to that
                                    // total. The four-argument setProjectAmountChange then derives
                                    // amount and rate from it.
                                    if (Double.parseDouble(amount) > amountTotal) {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(amountTotal));
                                    } else {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setProjectAmountChange(position, mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                }

            }
        });
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            /**
             * 创建工单
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Each row becomes a submit bean, and the list goes to setAddRepairOrderData. That
                // method's receiver check is the only check before sending, so an order with no
                // rows is sent as well.
                List<SubmitProjectListBean> dataList = new ArrayList<>();

                if (mOperateWashCarOrderProjectAdapter.getData().size() > 0) {
                    for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                        SubmitProjectListBean bean = new SubmitProjectListBean();
                        bean.setSortID(i);
                        bean.setSalePrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice());
                        bean.setSaleQty(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
                        // amountMoney is the gross price × hours, while realMoney carries the
                        // row's amount after discount.
                        double amount = (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice()) *
                                Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours()));
                        bean.setAmountMoney(new DecimalFormat("0.00").format(amount));
                        bean.setCardDetailID(mOperateWashCarOrderProjectAdapter.getData().get(i).getCardDetailID());
                        bean.setItemID(mOperateWashCarOrderProjectAdapter.getData().get(i).getId());
                        bean.setItemCode(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemCode());
                        bean.setItemName(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemName());
                        bean.setDiscountPrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                        // Where StringUtils.isInfinite flags the stored rate, "100.00" is sent in
                        // its place. The rate is derived as amount / total × 100 elsewhere, which
                        // has no finite value when the total is zero.
                        if (StringUtils.isInfinite((mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber()))) {
                            bean.setDiscountNumber("100.00");
                        } else {
                            bean.setDiscountNumber((mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber()));
                        }

                        bean.setBizTag(mOperateWashCarOrderProjectAdapter.getData().get(i).getBizTag());
                        bean.setComment(mOperateWashCarOrderProjectAdapter.getData().get(i).getComment());
                        bean.setRealMoney(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
                        // Builder ids and names are the comma-joined strings the builder popup
                        // stored.
                        bean.setWorkIds(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderId());
                        bean.setWorkName(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderName());
                        bean.setSaleManID(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManID());
                        bean.setSaleManName(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManName());
                        dataList.add(bean);
                    }

                }
                setAddRepairOrderData(dataList);
            }
        });
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            /**
             * 底部统计显示
             */

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Totals are recomputed just before the summary opens, so it shows current
                // figures.
                setBottomTotal();
                setBottomPopup();
            }
        });
        // The keyboard listener is installed last, after every click handler.
        setSoftKeyBoardListener();
    }

    /**
     * Takes the discount as given: amount = price × hours − discount and rate = amount / (price ×
     * hours) × 100. For example, 50 × 2 with 30 off gives amount 70.00 and rate 70.00. Price and
     * hours are written back with two decimals, and totals are recomputed.
     */
    private void setProjectAmountChange(int position, String price, String count, String discount) {
        double priceTotal = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double countTotal = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double discountTotal = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceTotal));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(countTotal));
        double amountTotal = priceTotal * countTotal;
        double amount = amountTotal - discountTotal;
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((amount / amountTotal) * 100));
        setBottomTotal();

    }

    /**
     * Keeps the row's rate: amount = price × hours / 100 × rate, and discount is the remainder.
     * For example, 60 × 1 at rate 80 gives amount 48.00 and discount 12.00. An empty rate counts
     * as 0, which turns the whole total into discount.
     */
    private void setProjectAmountChange(int position, String price, String count) {
        double priceTotal = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double countTotal = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);

        String rate = mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber();
        double rateTotal = Double.parseDouble(StringUtils.isEmpty(rate) ? "0.00" : rate);

        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceTotal));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(countTotal));
        double amountTotal = priceTotal * countTotal;
        double amount = (amountTotal / 100) * rateTotal;
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(amountTotal - amount));
        setBottomTotal();

    }

    /**
     * 时间选择器
     */
    private void setTime(TextView textView, ImageView imageView) {
        // Shows a full date-time picker. A pick writes yyyy-MM-dd HH:mm:ss into the given label,
        // and closing the picker turns the given arrow back to 0°.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();

        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                imageView.setRotation(0f);
            }
        });
    }


    /**
     * 设置软键盘监听
     */
    private void setSoftKeyBoardListener() {
        // The bottom bar hides while the soft keyboard is up and returns when it goes down, so it
        // does not sit on top of the keyboard.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inflates empty views from the same layout. Only the first is attached, and only while there
     * are no rows.
     */
    private void setEmptyLayout() {
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text = emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add = emptyView.findViewById(R.id.tv_empty_repair_order_add);

        View emptyView1 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text1 = emptyView1.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add1 = emptyView1.findViewById(R.id.tv_empty_repair_order_add);

        View emptyView2 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text2 = emptyView2.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add2 = emptyView2.findViewById(R.id.tv_empty_repair_order_add);


        // With no rows, the list is reset and the "暂未添加项目" empty view installed. Otherwise the
        // adapter keeps its current empty view setting.
        if (mOperateWashCarOrderProjectAdapter.getData().size() == 0) {
            mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
            tv_empty_repair_order_text.setText("暂未添加项目");
            mOperateWashCarOrderProjectAdapter.setEmptyView(emptyView);
        }
        // The empty view's add button opens project selection like the choose-project tap, but
        // without the car type check.
        tv_empty_repair_order_add.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<OperateProjectListBean.ItemsBean> projectData = mOperateWashCarOrderProjectAdapter.getData();
                intent = new Intent(OperateWashCarAddOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("selectData", (Serializable) projectData);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Request codes are not checked. Any screen that returns 200 supplies project rows under
     * "project_data", and any that returns 100 supplies card entries under "vip_data". data must
     * be non-null with those codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            List<OperateProjectListBean.ItemsBean> projectData = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
            for (int i = 0; i < projectData.size(); i++) {
                // Rows from selection get amount = price × hours − discount, so 35 × 2 − 5 =
                // 65.00, and an empty remark.
                double price = Double.parseDouble(StringUtils.isEmpty(projectData.get(i).getUnitPrice()) ? "0.00" : projectData.get(i).getUnitPrice());
                double count = Double.parseDouble(StringUtils.isEmpty(projectData.get(i).getWorkHours()) ? "0.00" : projectData.get(i).getWorkHours());
                double discount = Double.parseDouble(StringUtils.isEmpty(projectData.get(i).getDiscountPrice()) ? "0.00" : projectData.get(i).getDiscountPrice());
                double amount = (price * count) - discount;
                projectData.get(i).setAmount(new DecimalFormat("0.00").format(amount));
                projectData.get(i).setComment("");
            }
            // The selected rows are appended after the existing ones, with the same isChange
            // window as the frequent-project dialog.
            isChange = false;
            mOperateWashCarOrderProjectAdapter.addData(projectData);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //要执行的操作
                    isChange = true;
                    Log.e("run2: ", isChange + "");
                }
            }, 500); //x秒后
            setBottomTotal();
        }
        if (resultCode == 100) {
            List<OperateSelectVIPBean.ListBean> vipData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
            List<OperateProjectListBean.ItemsBean> projectData = new ArrayList<>();
            List<OperateSelectGoodsBean.ItemsBean> goodsData = new ArrayList<>();
            for (int i = 0; i < vipData.size(); i++) {
                // Card entries are handled as in the card dialog: flow type 2 becomes a project
                // row carrying its card detail id and its own figures.
                if (vipData.get(i).getFlowType() == 2) {
                    OperateProjectListBean.ItemsBean item = new OperateProjectListBean.ItemsBean();
                    item.setCardDetailID(vipData.get(i).getCardDetailID());
                    item.setAmount(vipData.get(i).getAmount());
                    item.setUnitPrice(vipData.get(i).getUnitPrice());
                    item.setWorkHours(vipData.get(i).getWorkHours());
                    item.setDiscountNumber(vipData.get(i).getDiscountNumber());
                    item.setDiscountPrice(vipData.get(i).getDiscountPrice());
                    item.setId(vipData.get(i).getItemID());
                    item.setItemName(vipData.get(i).getFlowName());
                    item.setName(vipData.get(i).getFlowName());
                    item.setBizTag(vipData.get(i).getBizTag());
                    item.setComment("");
                    item.setItemCode(vipData.get(i).getFlowCode());
                    projectData.add(item);
                } else {
                    OperateSelectGoodsBean.ItemsBean goods = new OperateSelectGoodsBean.ItemsBean();
                    goods.setCardDetailID(vipData.get(i).getCardDetailID());
                    goods.setAmount(vipData.get(i).getAmount());
                    goods.setUnitPrice(vipData.get(i).getUnitPrice());
                    goods.setSaleQty(vipData.get(i).getSaleQty());
                    goods.setDiscountNumber(vipData.get(i).getDiscountNumber());
                    goods.setDiscountPrice(vipData.get(i).getDiscountPrice());
                    goods.setID(vipData.get(i).getGoodsID());
                    goods.setBrandName(vipData.get(i).getBrandName());
                    goods.setGoodsName(vipData.get(i).getFlowName());
                    goods.setBizTag(vipData.get(i).getBizTag());
                    goods.setComment("");
                    goods.setQty(vipData.get(i).getAmountQty());
                    goods.setGoodsCode(vipData.get(i).getFlowCode());
                    goods.setSpec(vipData.get(i).getSpec());
                    goodsData.add(goods);
                }
            }
            isChange = false;
            mOperateWashCarOrderProjectAdapter.addData(projectData);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //要执行的操作
                    isChange = true;
                    Log.e("run2: ", isChange + "");
                }
            }, 1000); //x秒后

            // Totals are recomputed after the card rows are added, so their amounts show up as
            // card deduction at once.
            setBottomTotal();
        }
    }
}
