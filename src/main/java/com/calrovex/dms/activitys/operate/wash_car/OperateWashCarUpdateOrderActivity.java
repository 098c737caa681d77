/*
 * Edits an existing wash-car order. The sheet id from the launching Intent drives a details
 * request, whose billed items fill OperateWashCarOrderProjectAdapter as editable rows. Follow-up
 * requests load the customer's balances, the car and customer tags and the builder list. The user
 * changes rows through a details popup, inline AmountDialogs, a builder popup and several pickers,
 * or adds rows from card items, the project library, common projects or an RxBus notice. Row edits
 * that touch money end in setBottomTotal, whose cached totals the submit handler sends with the
 * rows as JSON.
 */
package com.calrovex.dms.activitys.operate.wash_car;

import android.content.Context;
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
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderRightAdapter;
import com.calrovex.dms.adapters.OperateWashCarOrderProjectAdapter;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.OperateSelectAlwaysProjectDialog;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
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

import static com.calrovex.dms.utils.StringUtils.getNullOrString;
import static com.calrovex.dms.utils.StringUtils.getNullOrStringNum;
import static com.calrovex.dms.utils.StringUtils.isEmpty;

/**
 * Keeps all editing state in instance fields. mBean is the loaded order, the adapter's data list
 * is the editable row set that every editor writes into, and the totals fields cache what
 * setBottomTotal last computed. Three popups (row details, builder selection, totals breakdown)
 * share mPopupWindow, so each show replaces the reference and buttons dismiss whichever popup was
 * created last.
 */
public class OperateWashCarUpdateOrderActivity
        extends BaseActivity {
    /**
     * onCreate sets this bar's top margin to the status bar height. ImmersionBar makes the status
     * bar transparent with fitsSystemWindows(false), so the bar would otherwise sit under it.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_wechat)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.img_repair_order_receiver)
    ImageView imgRepairOrderReceiver;
    @BindView(R.id.shop_way_arrow)
    ImageView shopWayImg;
    @BindView(R.id.shop_way_txt)
    TextView shopWayTxt;
    /**
     * Mileage entered for this visit. initData restricts it to number input with MoneyValueFilter,
     * and setCarData prefills it from the order's Milage. Submission sends its text as both milage
     * and currentMileage.
     */
    @BindView(R.id.et_repair_order_intoMileage)
    EditText etRepairOrderIntoMileage;
    /**
     * Shows the order's FormerMileage with a km suffix, guarded by getNullOrString. Submission
     * never reads this text back.
     */
    @BindView(R.id.tv_repair_order_lastMileage)
    TextView tvRepairOrderLastMileage;
    /**
     * This view and the next three show the customer's stored money, coupon count, amount owed and
     * deposit, each passed through getNullOrStringNum. queryCustomerMoney fills them only after
     * the order details have supplied the customer id.
     */
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    @BindView(R.id.card_txt)
    TextView cardTxt;
    @BindView(R.id.wuliao_txt)
    TextView owemoneyTxt;
    @BindView(R.id.deposit_txt)
    TextView desmoneyTxt;
    @BindView(R.id.customer_comment_txt)
    TextView customerCommentTxt;
    /**
     * carLabel and customerLabel get a TagAdapter only when carCustomerDetailsData receives a
     * non-empty list. An empty list leaves whatever adapter was set before, for example across a
     * reload from onResume.
     */
    @BindView(R.id.car_label)
    TagFlowLayout carLabel;
    @BindView(R.id.customer_label)
    TagFlowLayout customerLabel;
    @BindView(R.id.et_repair_order_remark)
    EditText etRepairOrderRemark;
    @BindView(R.id.layout_repair_order_carInfo)
    LinearLayout layoutRepairOrderCarInfo;
    /**
     * 品牌图标
     */
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    /**
     * 本店 车牌号
     */
    @BindView(R.id.tv_repair_order_number)
    TextView tvRepairOrderNumber;
    /**
     * 厂牌车型
     */
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    /**
     * 客户姓名
     */
    @BindView(R.id.tv_repair_order_name)
    TextView tvRepairOrderName;
    /**
     * 联系方式
     */
    @BindView(R.id.tv_repair_order_phone)
    TextView tvRepairOrderPhone;
    @BindView(R.id.tv_repair_order_maintainInfo)
    TextView tvRepairOrderMaintainInfo;
    /**
     * 完善资料
     */
    @BindView(R.id.tv_repair_order_perfect_info)
    TextView tvRepairOrderPerfectInfo;
    /**
     * 查看历史消费记录
     */
    @BindView(R.id.tv_repair_order_history_consume)
    TextView tvRepairOrderHistoryConsume;
    /**
     * 展开更多、收起
     */
    @BindView(R.id.layout_repair_order_show)
    LinearLayout layoutRepairOrderShow;
    @BindView(R.id.tv_repair_order_show)
    TextView tvRepairOrderShow;
    @BindView(R.id.img_repair_order_show)
    ImageView imgRepairOrderShow;
    /**
     * 收起菜单
     */
    @BindView(R.id.layout_repair_order_more)
    LinearLayout layoutRepairOrderMore;
    /**
     * 接待人
     */
    @BindView(R.id.tv_repair_order_receiver)
    TextView tvRepairOrderReceiver;
    /**
     * 顾客属性（业务类型）
     */
    @BindView(R.id.tv_repair_order_businessType)
    TextView tvRepairOrderBusinessType;
    @BindView(R.id.img_repair_order_businessType)
    ImageView imgRepairOrderBusinessType;
    /**
     * Declared as a TextView despite its et prefix. Its text is prefilled from AccountCategory,
     * chosen through setAccountTypeData and sent trimmed as accountCategory on submit.
     */
    @BindView(R.id.et_repair_order_accountType)
    TextView etRepairOrderAccountType;
    /**
     * Opens SelectVIPListDialog. Rows built from its result carry a CardDetailID, and a non-empty
     * CardDetailID is what the row editors, the inline dialogs and setBottomTotal use to treat a
     * row as a card row.
     */
    @BindView(R.id.tv_repair_order_vip)
    TextView tvRepairOrderVip;
    /**
     * 添加项目
     */
    @BindView(R.id.tv_repair_order_addProject)
    TextView tvRepairOrderAddProject;
    /**
     * 从项目库选择
     */
    @BindView(R.id.tv_repair_order_chooseProject)
    TextView tvRepairOrderChooseProject;
    /**
     * 添加常用项目
     */
    @BindView(R.id.tv_repair_order_always_project)
    TextView tvRepairOrderAlways_project;
    /**
     * 项目、套餐派工
     */
    @BindView(R.id.tv_repair_order_projectBuilder)
    TextView tvRepairOrderProjectBuilder;
    /**
     * 维修项目列表
     */
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    /**
     * Holds the payable amount and the submit area. The soft keyboard listener hides it while the
     * keyboard is open, and setBottomPopup uses its screen position to place the totals popup
     * directly above it.
     */
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    //弹窗
    private PopupWindow mPopupWindow;
    //项目明细
    private OperateWashCarOrderProjectAdapter mOperateWashCarOrderProjectAdapter;
    /**
     * Reused for every navigation started here. Each handler assigns a new Intent before starting
     * an activity, so the launching Intent is read only in getExtras.
     */
    private Intent intent;

    /**
     * Order loaded by setOrderDetailsData; it stays null until that request succeeds. Header
     * fields sent on submit (card, customer, car, insurance and care dates) are copied from it
     * rather than from the screen.
     */
    private OperateRepairDetailsOrderBean mBean;
    /**
     * Order id from the launching Intent's id extra. It is sent as sheetID both when loading the
     * order and when saving it.
     */
    private String mSheetId = "";
    /**
     * mCarTypeId and LevelID are copied from mBean in setCarData and passed to the project library
     * and the common-project dialog. An empty mCarTypeId blocks both and shows a prompt to
     * complete the vehicle info.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    /**
     * Set from mBean when the details arrive, before queryCustomerMoney reads it. The card dialog
     * opened from tvRepairOrderVip also uses it.
     */
    private String mCustomerId = "";
    //接待人
    private String mReceiverId = "";
    private int mReceiverIndex = 0;

    //顾客属性(业务类型)
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    /**
     * Names for the business type wheel, rebuilt by setBusinessTypeData on each request.
     * mBusinessTypeList keeps the matching beans.
     */
    List<String> mStrBusinessTypeList = new ArrayList<>();
    //销售（item名称）
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    /**
     * Names shown in the salesman wheel, in the same order as mSaleList, so a wheel position looks
     * up the salesman bean directly.
     */
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * Position preselected in the salesman wheel. It is reset to 0 on each fetch and moved to the
     * entry whose id matches the row's SaleManID.
     */
    private int mSaleIndex = 0;
    private String mSaleId = "";
    /**
     * Re-entry guard shared by the five TextWatchers and the OK button of the details popup. It
     * starts true, and a watcher entered with it false only sets it back to true. Being a field,
     * its value carries over from one popup to the next.
     */
    private boolean detailsFlag = true;
    //账户类别
    List<String> mStrAccountTypeList = new ArrayList<>();

    /**
     * Set when the car details screen is opened. onResume then reloads the whole order, and the
     * details callback clears the flag, so returning from other screens triggers no reload.
     */
    private boolean isDetailsFlag = false;

    //派工弹窗
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * The left map holds checked state by group index. This right map holds it by position within
     * the currently shown group's builder list, and it is rebuilt whenever another group is
     * picked.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Builder groups with their sub-lists, fetched by setBuilderData after each details load.
     * setBuilderPopup reads getList().get(0) directly, so it needs this loaded with at least one
     * group.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Builders picked in the open builder popup, across all groups. It is prefilled from the row
     * in single-row mode, edited by right-hand clicks, read by the OK button and cleared when the
     * popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;

    /**
     * Raw sums that every setBottomTotal call rebuilds from zero. The formatted String fields
     * below are what the bottom bar, the totals popup and the submit request use.
     */
    private double projectReceivableTotal;
    private double goodsReceivableTotal;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;
    /**
     * Two-decimal strings produced by setBottomTotal. Submission sends receivableTotal as
     * amountMoney and deductTotal as cardMoneyT without recomputing them, so every path here that
     * changes row money calls setBottomTotal.
     */
    private String receivableTotal = "0.00";
    private double projectDiscountTotal;
    private double goodsDiscountTotal;
    private double vipDiscountTotal;
    private String discountTotal = "0.00";
    double vipDeductTotal;
    String deductTotal = "0.00";
    /**
     * Amount shown in the bottom bar: receivable minus discount minus card deduction, each taken
     * from its already rounded string.
     */
    private String unCollectedTotal = "0.00";
    /**
     * Each observer field keeps the latest subscriber for its request. onDestroy destroys only
     * mOperateRepairOrderBuilderObserver.
     */
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Public and static, so it is shared across instances and readable outside this class. Here it
     * is set false just before rows are added or rewritten, and a Runnable posted 500 or 1000 ms
     * later sets it back to true.
     */
    public static boolean isChange = true;
    /**
     * Holds the listener created in setSoftKeyBoardListener, which toggles layoutBottomOrder with
     * the keyboard.
     */
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * setContentView runs before super.onCreate, so the layout is already in place when
     * BaseActivity's onCreate runs. titleBar is used only after that call returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_update_wash_car);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, and fitsSystemWindows false, so content starts
        // under the status bar. The margin set below compensates for that.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true)
                .autoDarkModeEnable(true).init();
        // Example: with a 72 px status bar the title bar's topMargin becomes 72, so the bar starts
        // right below the status bar.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        p.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(p);
    }

    /**
     * Reads only the order id. A missing extra leaves mSheetId null, and that null is then sent as
     * sheetID.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        mSheetId = intent.getStringExtra("id");
    }

    /**
     * Configures the mileage input, the permission-gated add-project entry and the row list, then
     * starts the first order load. The adapter starts with null data, so rows appear only when the
     * details callback calls setNewData.
     */
    @Override
    protected void initData() {
        titleBar.setTitle("编辑洗车单");
        mSubBuilderList = new ArrayList<>();
        // MoneyValueFilter is combined with a plain number input type, which accepts digits only.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{
                new MoneyValueFilter()
        });
        etRepairOrderIntoMileage.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The add-project entry is shown only when CheckPermission grants F012; its click handler
        // does not check the permission again.
        tvRepairOrderAddProject.setVisibility(CheckPermission.getOperatePermission("F012") ? View.VISIBLE : View.GONE);

        //项目列表
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the repair-order item layout. Taps on child views inside it go to the
        // OnItemChildClickListener set in setListener.
        mOperateWashCarOrderProjectAdapter = new OperateWashCarOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        recyclerViewProject.setAdapter(mOperateWashCarOrderProjectAdapter);
        setOrderDetailsData();
    }

    /**
     * Reloads only when isDetailsFlag was set by opening car details. On the first resume the flag
     * is false, so the load started by initData is not repeated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isDetailsFlag) {
            setOrderDetailsData();
        }
    }

    /**
     * Fetches the customer's balances by customerID. It reads mCustomerId, which the details
     * callback sets just before calling this.
     */
    private void queryCustomerMoney() {
        // Local observer with the same name as the field, so the field keeps the observer from
        // carCustomerDetailsData.
        BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(OperateWashCarUpdateOrderActivity.this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                cardTxt.setText("可用：" + getNullOrStringNum(bean.getCoupon()) +"张");
                moneyTxt.setText("¥" + getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + getNullOrStringNum(bean.getDepositMoney()));
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Request parameters shared by the three methods that use it. Each assigns a new HashMap, so a
     * request already given the previous map keeps its own contents.
     */
    private Map<String, Object> map;

    /**
     * Loads the order by sheetID, turns each billed item into an editable row and then refreshes
     * everything derived from the order. Called from initData and, after a visit to car details,
     * from onResume.
     */
    private void setOrderDetailsData() {
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                // mBean and mCustomerId are assigned first because queryCustomerMoney and
                // carCustomerDetailsData, called next, read them.
                mBean = bean;
                shopWayTxt.setText(bean.getShopWay());
                etRepairOrderAccountType.setText(bean.getAccountCategory());
                mCustomerId = mBean.getCustomerID();
                queryCustomerMoney();
                carCustomerDetailsData();
                List<OperateProjectListBean.ItemsBean> dataList = new ArrayList<>();
                // A null or empty item list leaves dataList empty, so the adapter is cleared and
                // setEmptyLayout shows the empty view.
                if(bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0){
                    for(int i = 0 ; i < bean.getBillItemDtail().size() ; i++){
                        OperateProjectListBean.ItemsBean items = new OperateProjectListBean.ItemsBean();
                        items.setId(bean.getBillItemDtail().get(i).getItemID());
                        items.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        items.setComment(bean.getBillItemDtail().get(i).getComment());
                        // This mapping is the inverse of the submit handler. RealMoney becomes
                        // Amount, SalePrice becomes UnitPrice and SaleQty becomes WorkHours, and
                        // submit sends them back as RealMoney, SalePrice and SaleQty.
                        items.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        items.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        // BuilderList is not filled here. The single-row builder popup falls back
                        // to BuilderId and BuilderName when BuilderList is empty.
                        items.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        items.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        items.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        items.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        items.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        items.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        items.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        items.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        items.setName(bean.getBillItemDtail().get(i).getName());
                        items.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        items.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        items.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        items.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        items.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        dataList.add(items);
                    }
                }
                // Replaces the rows from any earlier load, so unsaved edits are dropped when
                // onResume reloads.
                mOperateWashCarOrderProjectAdapter.setNewData(dataList);
                // Cleared only when the load succeeds, so a failed load is tried again on the next
                // resume.
                isDetailsFlag = false;
                setCarData();
                setEmptyLayout();
                // The builder list is fetched again on each load, and setBuilderPopup depends on
                // it.
                setBuilderData();
                // Runs after setNewData so the bottom amount reflects the loaded rows.
                setBottomTotal();
            }
        };
        // Network work runs on the io scheduler and the callback on the main thread, where it can
        // touch views. Every request in this class uses the same chain.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * Loads the car record by CarID to show the customer comment and the car and customer tags.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mBean.getCarID());
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // An empty comment is shown as a dash rather than a blank after the label.
                customerCommentTxt.setText("客户备注：" + (isEmpty(bean.getCustomerComment()) ? "-" : bean.getCustomerComment()));
                ArrayList<CarLabel> carLabelList = bean.getCarLabel();
                if (carLabelList != null && carLabelList.size() > 0) {
                    TagAdapter<CarLabel> labelTagAdapter = new TagAdapter<CarLabel>(carLabelList) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLabel label) {
                            // attachToRoot false makes inflate return the TextView itself rather
                            // than the parent, which the cast to TextView needs.
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg, carLabel, false);
                            tv.setText(label.getName());
                            return tv;
                        }
                    };
                    carLabel.setAdapter(labelTagAdapter);
                }
                ArrayList<CustomerLabel> customerLabelList = bean.getCustomerLables();
                if (customerLabelList != null && customerLabelList.size() > 0) {
                    TagAdapter<CustomerLabel> labelTagAdapter = new TagAdapter<CustomerLabel>(customerLabelList) {
                        @Override
                        public View getView(FlowLayout parent, int position, CustomerLabel label) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                            tv.setText(label.getName());
                            return tv;
                        }
                    };
                    customerLabel.setAdapter(labelTagAdapter);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }


    /**
     * Copies ids from mBean into fields and fills the header views. It runs inside the details
     * callback, after mBean is set.
     */
    private void setCarData() {
        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        // The same default car icon is used while loading, on failure and for a null logo URL,
        // scaled to 35 dp and center-cropped.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this)
                .load(mBean.getBrandLogo())
                .apply(options)
                .into(imgCarDetailsLogo);
        tvRepairOrderReceiver.setText(mBean.getPickName());
        // Receiver name and id both come from the order. setReceiverData later replaces them
        // together, and submission sends both.
        mReceiverId = getNullOrString(mBean.getPickNameID());
        etRepairOrderRemark.setText(mBean.getComment());

        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvRepairOrderName.setText(mBean.getCustomerName());
        // The phone is shown through CommonUtils.getPhone. Submission sends mBean's MobilePhone,
        // not this text.
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));

        // Prefills the order-level business type. Its text, not an id, is sent as bizTag.
        tvRepairOrderBusinessType.setText(mBean.getBizTag());
        etRepairOrderIntoMileage.setText(getNullOrString(mBean.getMilage()));
        tvRepairOrderLastMileage.setText("上次里程：" + getNullOrString(mBean.getFormerMileage()) + "km");
        // The binding label and icon appear only when ShareUtils.getWeixinDisabled returns true.
        // An empty WxOpenID shows 绑定 with the grey icon; otherwise the nickname is shown with the
        // normal icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable img_welcome = getResources().getDrawable(isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(img_welcome, null, null, null);
        }
        // Same pattern for the second binding image, keyed on WxMiniV2OpenID.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
    }

    /**
     * Fetches the builder groups and stores them for setBuilderPopup; nothing is shown until that
     * popup opens.
     */
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean bean) {
                mBuilderListBean = bean;
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * Saves the edited order. It requires a receiver name, then sends the header fields, the
     * cached totals and the rows as JSON, and closes the screen on success.
     */
    private void setAddRepairOrderData(List<SubmitProjectListBean> projectDataList) {
        // Checks the displayed receiver name, not mReceiverId, so a name with an empty id still
        // passes.
        if (isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        // billDate is the device's current time at submit, formatted yyyy-MM-dd HH:mm:ss, so
        // saving replaces the bill date.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", getNullOrString(mBean.getCardCode()));
        map.put("cardID", getNullOrString(mBean.getCardID()));
        map.put("customerID", getNullOrString(mBean.getCustomerID()));
        map.put("customerName", getNullOrString(mBean.getCustomerName()));
        map.put("mobilePhone", getNullOrString(mBean.getMobilePhone()));
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", getNullOrString(mBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", getNullOrString(mBean.getCarModel()));
        map.put("nLevelID", getNullOrString(mBean.getNLevelID()));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        // Care, audit and insurance dates are sent back unchanged from the loaded order; this
        // screen has no editor for them.
        map.put("nextCareMilage", getNullOrString(mBean.getNextCareMilage()));
        map.put("nextCareDate", getNullOrString(mBean.getNextCareDate()));
        map.put("insuranceExpireDate", getNullOrString(mBean.getInsuranceExpireDate()));
        map.put("nextAuditDate", getNullOrString(mBean.getNextAuditDate()));
        map.put("insuranceCompanyID", getNullOrString(mBean.getInsuranceCompanyID()));
        map.put("compulsoryInsuranceDate", getNullOrString(mBean.getCompulsoryInsuranceDate()));
        map.put("commercialInsuranceDate", getNullOrString(mBean.getCommercialInsuranceDate()));
        // Money values come from the last setBottomTotal call, formatted with two decimals;
        // nothing is recalculated here.
        DecimalFormat df = new DecimalFormat("0.00");
        map.put("surchargesCostMoeny", df.format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", df.format(surchargeReceivableTotal));
        // cardMoneyT is the card deduction, the sum of Amount over rows that have a CardDetailID.
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", df.format(goodsDiscountTotal));
        map.put("itemDiscountMoney", df.format(projectDiscountTotal));
        map.put("cardTimeDiscount", df.format(vipDiscountTotal));
        // The typed mileage goes out as milage and currentMileage, while formerMileage gets the
        // mileage the order had when loaded. Example: loaded 12000 and typed 12500 send
        // formerMileage 12000 and currentMileage 12500.
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        map.put("formerMileage", getNullOrString(mBean.getMilage()));
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());

        // Rows are sent as one JSON string under BillItemDetail rather than as separate
        // parameters.
        Gson gson = new Gson();
        String json = gson.toJson(projectDataList);
        map.put("BillItemDetail", json);

        // shopWay is left out when blank, while accountCategory is always sent, possibly empty.
        if (!isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString()); // 进店途径
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());

        // On success only a toast is shown and the activity finishes; the response bean is not
        // read.
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                Toast.makeText(OperateWashCarUpdateOrderActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateUpdateWashCarOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }



    /**
     * Shows a fixed account-category list headed by 请选择 in a BottomWheelView tied to
     * etRepairOrderAccountType, whose text submission reads. The OK callback has an empty body.
     */
    private void setAccountTypeData() {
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
        BottomWheelView bottomWheelView = new BottomWheelView(OperateWashCarUpdateOrderActivity.this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String selectedValue, int position) {
            }
        });
    }

    /**
     * Fetches entry channels each time the field is tapped and toasts when none come back.
     * Otherwise it opens a wheel preselected at index 0, whose OK writes the choice into
     * shopWayTxt.
     */
    private void queryShopWay() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> mQueryShopWayObserve = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean) {
                List<String> shopway = new ArrayList<>();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        shopway.add(bean.get(i).getname());
                    }
                }
                if (shopway.size() == 0) {
                    Toast.makeText(OperateWashCarUpdateOrderActivity.this, "暂无进店途径", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateWashCarUpdateOrderActivity.this, shopWayTxt, shopWayImg, shopway, 0);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String selectedValue, int position) {
                        shopWayTxt.setText(selectedValue);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mQueryShopWayObserve);
    }
    /**
     * 接待人
     */
    private void setReceiverData() {
        // Opens the receiver picker. On confirm, name and id are updated together, so the pair
        // sent on submit matches.
        new ReceptionUserListDialog(context, this, true, "接待人", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String auth) {
                IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                tvRepairOrderReceiver.setText(bean.getName());
                mReceiverId = bean.getId();
            }
        });
    }

    /**
     * 业务类型
     */
    private void setBusinessTypeData(boolean isProject, TextView bizTagName) {
        // Fetches business types on every open and shows them in a wheel bound to the TextView
        // passed in. That is the order-level field or the details popup's field, and the picked
        // text is what gets saved.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> bean) {
                mBusinessTypeList = bean;
                mStrBusinessTypeList.clear();
                // 请选择 goes first, so wheel position i corresponds to mBusinessTypeList index i -
                // 1.
                mStrBusinessTypeList.add("请选择");
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrBusinessTypeList.add(bean.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    Toast.makeText(OperateWashCarUpdateOrderActivity.this, "暂无业务类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateWashCarUpdateOrderActivity.this, "业务类型", bizTagName, mStrBusinessTypeList);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 销售人员
     */
    private void setSaleUsersData(TextView tvRepairSaleName, final int position) {
        // Fetches salesmen and opens a wheel for the row at position. The chosen name and id go
        // straight into that row, not into the popup's fields, so cancelling the details popup
        // keeps the salesman change.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> bean) {
                mSaleList = bean;
                mStrSaleList.clear();
                mSaleIndex = 0;
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        // Preselects the salesman whose id equals the row's SaleManID; with no
                        // match or no id the wheel starts at index 0.
                        if (!isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManID())){
                            if (mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManID().equals(bean.get(i).getId())) {
                                mSaleIndex = i;
                            }
                        }
                        mStrSaleList.add(bean.get(i).getName());
                    }
                }
                if (mStrSaleList.size() == 0) {
                    Toast.makeText(OperateWashCarUpdateOrderActivity.this, "暂无销售人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateWashCarUpdateOrderActivity.this, tvRepairSaleName, null, mStrSaleList, mSaleIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String selectedValue, int mSaleIndexType) {
                        tvRepairSaleName.setText(selectedValue);
                        mSaleIndex = mSaleIndexType;
                        // mSaleList and mStrSaleList share their order, so the wheel position
                        // indexes the bean list directly. Example: picking the third name stores
                        // the id of mSaleList.get(2).
                        mSaleId = mSaleList.get(mSaleIndexType).getId();
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManName(selectedValue);
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                        // Only this row is redrawn. Totals are not recomputed, since the salesman
                        // is not part of any amount.
                        mOperateWashCarOrderProjectAdapter.notifyItemChanged(position);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * 项目或配件详情
     */
    private void setProjectGoodsDetails(boolean isVip, int position, int isProject) {
        // Opens the item editor popup for the row at position. isVip and permission checks lock
        // fields, and five TextWatchers keep price, hours, discount, rate and amount consistent.
        // Row values are written back only by OK, apart from the salesman, whose picker writes
        // directly into the row.
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        //标题
        TextView tv_popup_details_title = view.findViewById(R.id.tv_popup_details_title);
        //编码
        LinearLayout layout_popup_details_code = view.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_details_code = view.findViewById(R.id.tv_popup_details_code);
        //名称
        TextView tv_popup_details_name = view.findViewById(R.id.tv_popup_details_name);
        //价格
        TextView tv_popup_details_price = view.findViewById(R.id.tv_popup_details_price);
        final EditText et_popup_details_price = view.findViewById(R.id.et_popup_details_price);
        //数据
        TextView tv_popup_details_count = view.findViewById(R.id.tv_popup_details_count);
        final EditText et_popup_details_count = view.findViewById(R.id.et_popup_details_count);
        //优惠金额
        final EditText et_popup_details_discount = view.findViewById(R.id.et_popup_details_discount);
        //优惠比率
        final EditText et_popup_details_rate = view.findViewById(R.id.et_popup_details_rate);
        //实收金额
        final EditText et_popup_details_amount = view.findViewById(R.id.et_popup_details_amount);
        //业务类型
        final TextView tv_popup_details_businessType = view.findViewById(R.id.tv_popup_details_businessType);
        //备注
        final EditText et_popup_details_remark = view.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = view.findViewById(R.id.tv_popup_details_ok);
        //销售人员
        final TextView tv_popup_details_salesman = view.findViewById(R.id.tv_popup_details_salesman);
        TextView tv_popup_name_title = view.findViewById(R.id.tv_popup_name_title);
        tv_popup_name_title.setText("销售人员：");

        // The quantity field depends on isProject: with 0 it is locked along with the money
        // fields, otherwise it stays focusable.
        if (isVip) {//使用会员项目或配件，则价格、优惠金额、优惠比率、实收金额不可以点

            if (isProject == 0) {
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

        if (isProject == 0) {
            //概要
            layout_popup_details_code.setVisibility(View.GONE);
            // A034 unlocks the unit price and A049 the hours. The same codes gate the inline price
            // and hours dialogs in the row click handler.
            if (!CheckPermission.getOperatePermission("A034")) {
                et_popup_details_price.setFocusable(false);
            }
            if (!CheckPermission.getOperatePermission("A049")) {
                et_popup_details_count.setFocusable(false);
            }
            tv_popup_details_title.setText("项目详情");
            // The popup starts from the row's current strings, so the watchers compute from the
            // same values the list shows.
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
            tv_popup_details_salesman.setText(mOperateWashCarOrderProjectAdapter.getData().get(position).getSaleManName());
        }

        // Salesman selection goes through setSaleUsersData, which writes straight into the row at
        // position.
        tv_popup_details_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setSaleUsersData(tv_popup_details_salesman, position);
            }
        });

        // Editing the unit price keeps the rate fixed and recomputes amount and discount from it.
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    // 删除.后面超过2位后的数据
                    String s = editable.toString().trim();
                    if ((s.length() == 1) && (s.equals("."))) {
                        // 只有.时不计算
                        return;
                    }

                    // Trims a third decimal as it is typed. For 12.345 the dot is at index 2 and 6
                    // - 2 - 1 = 3 digits follow, so delete(5, 6) removes the 5 and leaves 12.34.
                    int i = s.indexOf(".");
                    if (s.contains(".")) {// 第一个.后有超过2位数字，删除
                        if (s.length() - i - 1 > 2) {
                            editable.delete(i + 3, i + 4);
                        }
                    }
                    // 获取工时单价
                    String projectPrice = et_popup_details_price.getText().toString();
                    // Blank fields count as 0. A lone dot returns earlier, before
                    // Double.parseDouble could see it.
                    double price = Double.parseDouble(isEmpty(projectPrice) ? "0.00" : projectPrice);
                    // 获取数量
                    String projectCount = et_popup_details_count.getText().toString();
                    double count = Double.parseDouble(isEmpty(projectCount) ? "0.00" : projectCount);
                    // 获取优惠比率
                    String strDisRate = et_popup_details_rate.getText().toString();
                    double disRate = Double.parseDouble(isEmpty(strDisRate) ? "0.00" : strDisRate);
                    // 计算实收金额
                    double realAmountMoney = price * count / 100;
                    // The rate is a percentage of the gross. Price 80, hours 1.5 and rate 90 give
                    // amount 80 × 1.5 / 100 × 90 = 108.00 and discount 1.2 × 10 = 12.00.
                    realAmountMoney = realAmountMoney * disRate;
                    DecimalFormat df = new DecimalFormat("#0.00");
                    et_popup_details_amount.setText(df.format(realAmountMoney));
                    // Cleared before each programmatic setText. The watcher of the field being set
                    // is entered with the flag false, so it only sets the flag back to true
                    // instead of recalculating.
                    detailsFlag = false;
                    et_popup_details_discount.setText(df.format(price * count / 100 * (100 - disRate)));
                } else {
                    // A watcher fired by another watcher's setText ends here: it finds the flag
                    // false and sets it back to true.
                    detailsFlag = true;
                }
            }
        });

        // Editing the hours recomputes amount and discount from the fixed rate, using the same
        // formula as the price watcher.
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    // 删除.后面超过2位后的数据
                    String s = editable.toString().trim();
                    if ((s.length() == 1) && (s.equals("."))) {
                        // 只有.时不计算
                        return;
                    }
                    int i = s.indexOf(".");
                    if (s.contains(".")) {// 第一个.后有超过2位数字，删除
                        if (s.length() - i - 1 > 2) {
                            editable.delete(i + 3, i + 4);
                        }
                    }
                    // 获取工时单价
                    String projectPrice = et_popup_details_price.getText().toString();
                    double price = Double.parseDouble(isEmpty(projectPrice) ? "0.00" : projectPrice);
                    // 获取数量
                    String projectCount = et_popup_details_count.getText().toString();
                    double count = Double.parseDouble(isEmpty(projectCount) ? "0.00" : projectCount);
                    // 获取优惠比率
                    String strDisRate = et_popup_details_rate.getText().toString();
                    double disRate = Double.parseDouble(isEmpty(strDisRate) ? "0.00" : strDisRate);

                    DecimalFormat df = new DecimalFormat("#0.00");

                    if (isVip && isProject == 1) {
                        double totalPrice = price * count;
                        // 计算优惠金额
                        double discountMoney = totalPrice - disRate / 100 * totalPrice;
                        et_popup_details_discount.setText(df.format(discountMoney));
                        detailsFlag = false;
                        // 计算实收
                        double realAmountMoney = totalPrice - discountMoney;
                        et_popup_details_amount.setText(df.format(realAmountMoney));
                    } else {
                        // 计算实收金额
                        double realAmountMoney = price * count / 100;
                        realAmountMoney = realAmountMoney * disRate;

                        et_popup_details_amount.setText(df.format(realAmountMoney));
                        detailsFlag = false;
                        et_popup_details_discount.setText(df.format(price * count / 100 * (100 - disRate)));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // Editing the discount caps it at the gross and, for non-card rows, derives amount and
        // rate from it; card rows only get the cap.
        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    // 删除.后面超过2位后的数据
                    String s = editable.toString().trim();
                    if ((s.length() == 1) && (s.equals("."))) {
                        // 只有.时不计算
                        return;
                    }

                    int i = s.indexOf(".");
                    if (s.contains(".")) {// 第一个.后有超过2位数字，删除
                        if (s.length() - i - 1 > 2) {
                            editable.delete(i + 3, i + 4);
                        }
                    }

                    // 获取工时单价
                    String projectPrice = et_popup_details_price.getText().toString();
                    double price = Double.parseDouble(isEmpty(projectPrice) ? "0.00" : projectPrice);
                    // 获取数量
                    String projectCount = et_popup_details_count.getText().toString();
                    double count = Double.parseDouble(isEmpty(projectCount) ? "0.00" : projectCount);
                    // 获取优惠金额
                    String strDacountMoney = et_popup_details_discount.getText().toString();
                    double discountMoney = Double.parseDouble(isEmpty(strDacountMoney) ? "0.00" : strDacountMoney);

                    // Example: price 80 and hours 1.5 give a gross of 120, so a typed discount of
                    // 150 is replaced by 120.00 and used as 120.
                    double totalPrice = price * count;
                    if (Double.compare(totalPrice, discountMoney) < 0) {
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df.format(totalPrice));
                        String strDacountMoney1 = et_popup_details_discount.getText().toString();
                        discountMoney = Double.parseDouble(isEmpty(strDacountMoney1) ? "0.00" : strDacountMoney1);
                        detailsFlag = false;
                    }

                    // With discount 30 on a gross of 120, the amount becomes 90.00 and the rate 90
                    // / 120 × 100 = 75.00.
                    if (!isVip) {
                        // 计算实收
                        double realAmountMoney = totalPrice - discountMoney;
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_amount.setText(df.format(realAmountMoney));
                        detailsFlag = false;
                        et_popup_details_rate.setText(df.format(realAmountMoney / totalPrice * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // Editing the rate caps it at 100 and, for non-card rows, derives discount and amount from
        // it; card rows only get the cap.
        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    // 删除.后面超过2位后的数据
                    String s = editable.toString().trim();
                    if ((s.length() == 1) && (s.equals("."))) {
                        // 只有.时不计算
                        return;
                    }

                    int i = s.indexOf(".");
                    if (s.contains(".")) {// 第一个.后有超过2位数字，删除
                        if (s.length() - i - 1 > 2) {
                            editable.delete(i + 3, i + 4);
                        }
                    }
                    // 不能超过100%
                    String strRateS = et_popup_details_rate.getText().toString();
                    // A rate above 100, say 120, is replaced by 100.00, and the watcher returns
                    // without recalculating.
                    if (isEmpty(strRateS))
                        strRateS = "0.00";
                    double strRate = Double.parseDouble(strRateS);
                    double num = Double.parseDouble("100.00");
                    if (Double.compare(strRate, num) > 0) {
                        et_popup_details_rate.setText("100.00");
                        return;
                    }
                    // 获取工时单价
                    String projectPrice = et_popup_details_price.getText().toString();
                    double price = Double.parseDouble(isEmpty(projectPrice) ? "0.00" : projectPrice);
                    // 获取数量
                    String projectCount = et_popup_details_count.getText().toString();
                    double count = Double.parseDouble(isEmpty(projectCount) ? "0.00" : projectCount);
                    // 获取优惠金额
                    String strDacountMoney = et_popup_details_discount.getText().toString();
                    double discountMoney = Double.parseDouble(isEmpty(strDacountMoney) ? "0.00" : strDacountMoney);
                    // 获取优惠比率
                    String strDisRate = et_popup_details_rate.getText().toString();
                    double disRate = Double.parseDouble(isEmpty(strDisRate) ? "0.00" : strDisRate);
                    // Example: gross 120 and rate 75 give discount 120 - 75 × 120 / 100 = 30.00
                    // and amount 90.00.
                    if (!isVip) {
                        // 计算优惠金额
                        double totalPrice = price * count;
                        discountMoney = totalPrice - disRate * totalPrice / 100;

                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df.format(discountMoney));
                        detailsFlag = false;
                        // 计算实收
                        double realAmountMoney = totalPrice - discountMoney;
                        et_popup_details_amount.setText(df.format(realAmountMoney));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // Editing the amount derives discount and rate from it and turns away amounts above the
        // gross.
        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    // 删除.后面超过2位后的数据
                    String s = editable.toString().trim();
                    if ((s.length() == 1) && (s.equals("."))) {
                        // 只有.时不计算
                        return;
                    }

                    int i = s.indexOf(".");
                    if (s.contains(".")) {// 第一个.后有超过2位数字，删除
                        if (s.length() - i - 1 > 2) {
                            editable.delete(i + 3, i + 4);
                        }
                    }
                    // 获取实收金额
                    String strAmountMoney = editable.toString();
                    double amountMoney = Double.parseDouble(isEmpty(strAmountMoney) ? "0.00" : strAmountMoney);
                    // 获取工时单价
                    String projectPrice = et_popup_details_price.getText().toString();
                    double price = Double.parseDouble(isEmpty(projectPrice) ? "0.00" : projectPrice);
                    // 获取数量
                    String projectCount = et_popup_details_count.getText().toString();
                    double count = Double.parseDouble(isEmpty(projectCount) ? "0.00" : projectCount);
                    // 计算总价是否大于实收金额
                    double num = price * count;

                    // With a gross of 120, typing 130 shows a toast and resets amount to num + "",
                    // which prints as 120.0, discount to 0 and rate to 100.
                    if (amountMoney > num) {
                        Toast.makeText(context, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        et_popup_details_amount.setText(num + "");
                        et_popup_details_discount.setText("0");
                        et_popup_details_rate.setText("100");
                    } else {
                        // 计算优惠金额
                        DecimalFormat df = new DecimalFormat("#0.00");
                        // Example: amount 90 on a gross of 120 gives discount 30.00 and rate
                        // 75.00.
                        et_popup_details_discount.setText(df.format(num - amountMoney));
                        detailsFlag = false;
                        et_popup_details_rate.setText(df.format(amountMoney / num * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // The row's business type is picked into the popup's own field and copied to the row only
        // on OK.
        tv_popup_details_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setBusinessTypeData(true, tv_popup_details_businessType);
            }
        });

        // Cancel only dismisses, and the dismiss listener restores the window alpha.
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        // Created on the main thread while the popup is built, and used to reset isChange one
        // second after OK.
        final Handler handler = new Handler();
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Row values are written back only when detailsFlag is true. Each field is parsed
                // with blank as 0 and stored with two decimals.
                if (detailsFlag) {
                    detailsFlag = false;
                    double price = Double.parseDouble(isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                    double rate = Double.parseDouble(isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    double amount = Double.parseDouble(isEmpty(et_popup_details_amount.getText().toString()) ? "0.00" : et_popup_details_amount.getText().toString());

                    if (isProject == 0) {
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_details_businessType.getText().toString());
                        // isChange is cleared before setNewData refreshes the list, and the
                        // delayed Runnable below sets it back to true.
                        isChange = false;
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                        Log.e("run1: ", isChange+"");
                    }
                } else {
                    detailsFlag = true;
                }
                // The reset is posted even when nothing was written back, and the totals are
                // recomputed before the popup closes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                //合计总价格
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // Full width and 80% of the screen height. The window was dimmed to 0.5 before building,
        // and the dismiss listener restores it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        //系统自带的背景颜色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //允许点击外部时隐藏
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //展示PopupWindow
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopupWindow消失监听
                bgAlpha(1f);
            }
        });
    }

    /**
     * 派工弹窗
     */
    private void setBuilderPopup(boolean isAll, int type, final int position, String title) {
        // Opens the builder picker. isAll applies the pick to every row, otherwise only to the row
        // at position, and type 0 targets project rows. Groups are listed on the left and the
        // checked group's builders on the right. mSubBuilderList collects picks across groups
        // until OK writes them as comma-joined ids and names.
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = view.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = view.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = view.findViewById(R.id.recyclerView_popup_right);

        // New maps for each popup, so checks from an earlier popup do not carry over.
        // mSubBuilderList is emptied only in the dismiss listener.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();

        Boolean mIsLeft = false;
        // Only group 0 starts checked, matching the right list, which is built from
        // getList().get(0), so at least one group must exist.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            //默认选中第一个分组
            mIsLeft = i == 0 ? true : false;
            mBuilderLeftCheckedMap.put(i, mIsLeft);
        }

        tv_popup_title.setText(title);

        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter builderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        builderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(builderLeftAdapter);

        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        final OperateRepairOrderBuilderRightAdapter builderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(builderRightAdapter);
        //初始化右侧列表状态
        if (!isAll && type == 0) {//不是全部项目的派工
            // Single-row mode prefills mSubBuilderList from the row so its current builders start
            // checked. Batch mode starts from an empty selection.
            if (mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            } else if (!isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderId())) {
                mSubBuilderList.addAll(OperateRepairOrderBuilderListBean.ListBean.SubBean.fromSaved(
                        mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderId(), mOperateWashCarOrderProjectAdapter.getData().get(position).getBuilderName()));
            }
        }

        // A builder in group 0 starts checked when any entry in mSubBuilderList has the same id.
        // Example: with ids 7 and 9 selected and group 0 listing only 9, just that entry is
        // checked.
        Boolean mIsRight = false;
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            final Boolean isRight = mIsRight;
            mBuilderRightCheckedMap.put(i, isRight);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }

        builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // setNewData with the adapter's own list redraws the right side with the prefilled checks.
        builderRightAdapter.setNewData(builderRightAdapter.getData());

        // Picking a group clears every group's check and sets the clicked one from its
        // CheckableLinearLayout state. The right map is then rebuilt for that group's builders
        // against mSubBuilderList, so picks made in other groups survive the switch.
        builderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Boolean mIsLeft = false;
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    final Boolean isLeft = mIsLeft;
                    mBuilderLeftCheckedMap.put(i, isLeft);
                }
                CheckableLinearLayout item = (CheckableLinearLayout) builderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (item.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                builderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                builderLeftAdapter.setNewData(mBuilderListBean.getList());
                //刷新右侧列表
                mBuilderRightCheckedMap = new HashMap<>();
                Boolean mIsRight = false;
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    final Boolean isRight = mIsRight;
                    mBuilderRightCheckedMap.put(i, isRight);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                builderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });

        // Adds the builder to mSubBuilderList when its item is checked and removes entries with
        // the same id when unchecked. The checked map covers the current group only.
        builderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CheckableLinearLayout item = (CheckableLinearLayout) builderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                if (item.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(builderRightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if (mSubBuilderList.get(i).getId().equals(builderRightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                builderRightAdapter.setNewData(builderRightAdapter.getData());
            }
        });

        // Builds a builder list and comma-joined id and name strings from mSubBuilderList, writes
        // them to the target rows and closes the popup. The dismiss listener then clears
        // mSubBuilderList.
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                String builderId = "";
                String builderName = "";
                if (isAll) {
                    if (type == 0) {//项目全部选择
                        List<OperateProjectListBean.ItemsBean.Builder> mWorkProListBean = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder mBuilder = new OperateProjectListBean.ItemsBean.Builder();
                            mBuilder.setBuilderId(mSubBuilderList.get(i).getId());
                            mBuilder.setBuilderName(mSubBuilderList.get(i).getName());
                            mWorkProListBean.add(mBuilder);
                            // Each id and name is followed by a comma. Builders 7 and 9 build
                            // '7,9,', which substring trims to '7,9'; no builders give empty
                            // strings.
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }

                        // Every row receives the same list instance, so the rows share it. The id
                        // and name strings become each row's WorkIds and WorkName on submit.
                        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderList(mWorkProListBean);
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderId(isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                            mOperateWashCarOrderProjectAdapter.getData().get(i).setBuilderName(isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        }
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> mWorkProListBean = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder mBuilder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            mBuilder.setBuilderId(mSubBuilderList.get(i).getId());
                            mBuilder.setBuilderName(mSubBuilderList.get(i).getName());
                            mWorkProListBean.add(mBuilder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                    }
                } else {
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> mWorkProListBean = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder mBuilder = new OperateProjectListBean.ItemsBean.Builder();
                            mBuilder.setBuilderId(mSubBuilderList.get(i).getId());
                            mBuilder.setBuilderName(mSubBuilderList.get(i).getName());
                            mWorkProListBean.add(mBuilder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        // Only the row at position changes, and setNewData with the same list
                        // redraws it.
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderList(mWorkProListBean);
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderId(isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                        mOperateWashCarOrderProjectAdapter.getData().get(position).setBuilderName(isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> mWorkProListBean = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder mBuilder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            mBuilder.setBuilderId(mSubBuilderList.get(i).getId());
                            mBuilder.setBuilderName(mSubBuilderList.get(i).getName());
                            mWorkProListBean.add(mBuilder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                    }
                }
                mPopupWindow.dismiss();
            }
        });
        // Half the screen height. The dismiss listener clears mSubBuilderList and resets the arrow
        // rotation and the window alpha.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        //系统自带的背景颜色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //允许点击外部时隐藏
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //展示PopupWindow
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopupWindow消失监听
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1f);
            }
        });
    }

    /**
     * Shows the totals breakdown above the bottom bar, with the arrow icon rotated while it is
     * open.
     */
    private void setBottomPopup() {
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_repair_order, null);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        //系统自带的背景颜色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //允许点击外部时隐藏
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        //获取明细view
        setBottomDetails(view);

        // measure(0, 0) is UNSPECIFIED in both directions and gives the content's natural width,
        // used only to center the popup horizontally.
        view.measure(0, 0);
        view.getMeasuredHeight();
        int popupWidth = view.getMeasuredWidth();
        int[] location = new int[2];
        // The popup's y is the bar's top minus the popup height. Example: with the bar at y 1800
        // on a 2000 px screen, the popup height is 1000, so it spans 800 to 1800 and touches the
        // bar.
        layoutBottomOrder.getLocationOnScreen(location);
        //显示在底部栏上方
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, location[0] + layoutBottomOrder.getWidth() / 2 - popupWidth / 2, location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopupWindow消失监听
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Dims the whole activity window: 0.5 while a popup is shown, and 1 again in each popup's
        // dismiss listener.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Recomputes all totals from the adapter rows and shows the uncollected amount. Example with
     * two rows: 50 × 2 with discount 10 and no card, plus a card row 30 × 1 with discount 5 and
     * amount 25. That gives receivable 130.00, discount 15.00, deduction 25.00 and 130 - 15 - 25 =
     * 90.00 in the bar.
     */
    private void setBottomTotal() {
        receivableTotal = "0.00";
        projectReceivableTotal = 0;
        goodsReceivableTotal = 0;
        surchargeReceivableTotal = 0;
        surchargeReceivableCostTotal = 0;
        discountTotal = "0.00";
        projectDiscountTotal = 0;
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;
        deductTotal = "0.00";
        vipDeductTotal = 0;

        // Every row needs a parseable DiscountPrice, UnitPrice and WorkHours, and card rows also
        // an Amount. Double.parseDouble throws NumberFormatException on a blank or null value.
        for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
            // Card rows add their discount to the card discount and their amount to the card
            // deduction; other rows add only their discount. Every row adds price × hours to the
            // receivable.
            if (!isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal += Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // The subtraction uses the rounded strings, so the shown parts add up to the shown total
        // to the cent.
        receivableTotal = df.format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = df.format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = df.format(vipDeductTotal);
        unCollectedTotal = df.format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);

        // Ends by refreshing the empty view, so removing the last row shows it.
        setEmptyLayout();
    }

    /**
     * popup明细数据
     *
     * @param view
     */
    private void setBottomDetails(View view) {
        // Fills the totals popup from the fields setBottomTotal set. The click handler that opens
        // the popup runs setBottomTotal first.
        final LinearLayout layout_popup_receivable_total = view.findViewById(R.id.layout_popup_receivable_total);
        final LinearLayout layout_popup_receivable_total_show = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = view.findViewById(R.id.tv_popup_receivable_total);
        tv_popup_receivable_total.setText(receivableTotal);
        final ImageView img_popup_receivable_total = view.findViewById(R.id.img_popup_receivable_total);
        TextView tv_popup_project_total = view.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        //配件合计（隐藏）
        LinearLayout layout_popup_goods_total = view.findViewById(R.id.layout_popup_goods_total);
        // Goods and surcharge rows are hidden, though their texts are still filled.
        layout_popup_goods_total.setVisibility(View.GONE);
        TextView tv_popup_goods_total = view.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        //附加费
        LinearLayout layout_popup_surcharge_total = view.findViewById(R.id.layout_popup_surcharge_total);
        layout_popup_surcharge_total.setVisibility(View.GONE);
        TextView tv_popup_surcharge_total = view.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        //优惠合计
        LinearLayout layout_popup_discount_total = view.findViewById(R.id.layout_popup_discount_total);
        final LinearLayout layout_popup_discount_total_show = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = view.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        final ImageView img_popup_discount_total = view.findViewById(R.id.img_popup_discount_total);
        TextView tv_popup_project_discount_total = view.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        //配件优惠合计
        LinearLayout layout_popup_goods_discount_total = view.findViewById(R.id.layout_popup_goods_discount_total);
        layout_popup_goods_discount_total.setVisibility(View.GONE);
        TextView tv_popup_goods_discount_total = view.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = view.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        //储值卡抵扣合计
        LinearLayout layout_popup_deduct_total = view.findViewById(R.id.layout_popup_deduct_total);
        final LinearLayout layout_popup_deduct_total_show = view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = view.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        final ImageView img_popup_deduct_total = view.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = view.findViewById(R.id.tv_popup_vip_deduct_total);
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);

        // Each section header toggles its detail block: the arrow turns to 180 when collapsed and
        // back to 0 when expanded. The discount and deduction headers below work the same way.
        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);

                    img_popup_receivable_total.setRotation(180);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);

                    img_popup_receivable_total.setRotation(0);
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

                    img_popup_discount_total.setRotation(180);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);

                    img_popup_discount_total.setRotation(0);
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

                    img_popup_deduct_total.setRotation(180);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);

                    img_popup_deduct_total.setRotation(0);
                }
            }
        });
    }

    /**
     * Wires every click, the row child clicks and the keyboard listener; handlers that read mBean
     * assume the order has loaded. Most handlers start with NoDoubleClickUtils to drop repeated
     * taps on the same view id.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {// 查看历史消费记录
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Passes the car id and an empty customerId.
                intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        // Both binding handlers pass the customer id, and the view to update, to WechatBindUtils.
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCode(mBean.getCustomerID(), wechatTxt);

            }
        });
        // Opens the stored value card dialog with the customer id passed twice. Its confirm
        // callback has an empty body.
        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OperateStoredValueCardDialog(context, OperateWashCarUpdateOrderActivity.this, mBean.getCustomerID(), mBean.getCustomerID(), "储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String auth) {
                    }
                });
            }
        });
        // Gated by permission B001. Setting isDetailsFlag makes onResume reload the order when the
        // user comes back.
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //车辆详情
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                startActivity(intent);
            }
        });
        // Toggles the extra header section. While collapsed, the arrow is at 180 and the label
        // reads 展开更多.
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {//隐藏
                    layoutRepairOrderMore.setVisibility(View.GONE);

                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {//显示
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);

                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {// 接待人
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setReceiverData();
            }
        });
        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                queryShopWay();
            }
        });
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setAccountTypeData();
            }
        });
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {// 业务类型
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBusinessTypeData(false, tvRepairOrderBusinessType);
            }
        });
        // Adds card items as rows. Entries with FlowType 2 become project rows with their
        // CardDetailID, prices and a blank comment, appended after the existing rows and then
        // totalled.
        tvRepairOrderVip.setOnClickListener(new View.OnClickListener() {// 选择卡项目
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                String customerId = mCustomerId;
                String carId = mBean.getCarID();
                new SelectVIPListDialog(OperateWashCarUpdateOrderActivity.this, OperateWashCarUpdateOrderActivity.this, customerId, carId, "会员卡", 1, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String auth) {
                        List<OperateSelectVIPBean.ListBean> mVipListBean = (List<OperateSelectVIPBean.ListBean>) object;
                        List<OperateProjectListBean.ItemsBean> dataList = new ArrayList<>();
                        List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                        for (int i = 0; i < mVipListBean.size(); i++) {
                            if (mVipListBean.get(i).getFlowType() == 2) {
                                //项目
                                OperateProjectListBean.ItemsBean items = new OperateProjectListBean.ItemsBean();
                                items.setCardDetailID(mVipListBean.get(i).getCardDetailID());
                                items.setAmount(mVipListBean.get(i).getAmount());
                                items.setUnitPrice(mVipListBean.get(i).getUnitPrice());
                                items.setWorkHours(mVipListBean.get(i).getWorkHours());
                                items.setDiscountNumber(mVipListBean.get(i).getDiscountNumber());
                                items.setDiscountPrice(mVipListBean.get(i).getDiscountPrice());
                                items.setId(mVipListBean.get(i).getItemID());
                                items.setItemName(mVipListBean.get(i).getFlowName());
                                items.setName(mVipListBean.get(i).getFlowName());
                                items.setBizTag(mVipListBean.get(i).getBizTag());
                                items.setComment("");
                                items.setItemCode(mVipListBean.get(i).getFlowCode());
                                dataList.add(items);
                            } else {
                                //配件
                                OperateSelectGoodsBean.ItemsBean goodsItems = new OperateSelectGoodsBean.ItemsBean();
                                goodsItems.setCardDetailID(mVipListBean.get(i).getCardDetailID());
                                goodsItems.setAmount(mVipListBean.get(i).getAmount());
                                goodsItems.setUnitPrice(mVipListBean.get(i).getUnitPrice());
                                goodsItems.setSaleQty(mVipListBean.get(i).getSaleQty());
                                goodsItems.setDiscountNumber(mVipListBean.get(i).getDiscountNumber());
                                goodsItems.setDiscountPrice(mVipListBean.get(i).getDiscountPrice());
                                goodsItems.setID(mVipListBean.get(i).getGoodsID());
                                goodsItems.setBrandName(mVipListBean.get(i).getBrandName());
                                goodsItems.setGoodsName(mVipListBean.get(i).getFlowName());
                                goodsItems.setBizTag(mVipListBean.get(i).getBizTag());
                                goodsItems.setComment("");
                                goodsItems.setQty(mVipListBean.get(i).getAmountQty());
                                goodsItems.setGoodsCode(mVipListBean.get(i).getFlowCode());
                                goodsItems.setSpec(mVipListBean.get(i).getSpec());
                                goodsList.add(goodsItems);
                            }
                        }
                        // Rows are appended, not merged, so picking an item already on the order
                        // adds a second row.
                        isChange = false;
                        mOperateWashCarOrderProjectAdapter.addData(dataList);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isChange = true;
                                Log.e("run2: ", isChange+"");
                            }
                        }, 1000);
                        //合计总价格
                        setBottomTotal();
                    }
                });
            }
        });
        // Opens AddProjectActivity with the car type. This handler has no repeat-tap guard and
        // expects no activity result.
        tvRepairOrderAddProject.setOnClickListener(new View.OnClickListener() {// 添加项目
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("carTypeId", mBean.getCarTypeId());
                intent = new Intent(context, AddProjectActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Opens the project library with the current rows as selectData and request code 0.
        // onActivityResult dispatches on the result code only.
        tvRepairOrderChooseProject.setOnClickListener(new View.OnClickListener() {// 从项目库选择
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //从项目库中选择
                if (!isEmpty(mCarTypeId)) {
                    List<OperateProjectListBean.ItemsBean> dataList = mOperateWashCarOrderProjectAdapter.getData();
                    intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateSelectProjectActivity.class);
                    intent.putExtra("carTypeId", mCarTypeId);
                    intent.putExtra("levelID", LevelID);
                    intent.putExtra("selectData", (Serializable) dataList);
                    startActivityForResult(intent, 0);
                } else {
                    showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
                }
            }
        });
        tvRepairOrderAlways_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!isEmpty(mCarTypeId)) {
                    Context context = OperateWashCarUpdateOrderActivity.this.context;
                    String carTypeId = mCarTypeId;
                    String levelID = LevelID;
                    new OperateSelectAlwaysProjectDialog(context, OperateWashCarUpdateOrderActivity.this, carTypeId, levelID, "常用项目", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String auth) {
                            List<OperateProjectListBean.ItemsBean> selectData = (List<OperateProjectListBean.ItemsBean>) object;
                            // The dialog's amounts are recomputed before the rows are added. Price
                            // 40, hours 1.5 and discount 5 give 40 × 1.5 - 5 = 55.00, with blank
                            // values counted as 0.
                            for (int i = 0; i < selectData.size(); i++) {
                                //合计
                                double total = Double.parseDouble(isEmpty(selectData.get(i).getUnitPrice()) ? "0.00" : selectData.get(i).getUnitPrice()) * Double.parseDouble(isEmpty(selectData.get(i).getWorkHours()) ? "0.00" : selectData.get(i).getWorkHours());
                                //实收 = 合计 - 优惠
                                double realAmountMoney = total - Double.parseDouble(isEmpty(selectData.get(i).getDiscountPrice()) ? "0.00" : selectData.get(i).getDiscountPrice());
                                //保留两位小数
                                selectData.get(i).setAmount(new DecimalFormat("0.00").format(realAmountMoney));
                                selectData.get(i).setComment("");
                            }
                            isChange = false;
                            mOperateWashCarOrderProjectAdapter.addData(selectData);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isChange = true;
                                    Log.e("run2: ", isChange+"");
                                }
                            }, 500);
                            //合计总价格
                            setBottomTotal();
                        }
                    });
                } else {
                    showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
                }
            }
        });
        // Batch dispatch needs permission A005 and at least one row. It opens the builder popup
        // with isAll true, so the pick applies to every row.
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {// 项目派工
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //项目派工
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
        // Dispatches taps on views inside a row by view id. Price, hours and discount edits skip
        // card rows, and each edit recomputes the row and then the totals through
        // setProjectAmountChange.
        mOperateWashCarOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_project_details:
                        // Card rows open the popup with its money fields locked.
                        if (!isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            //会员项目
                            setProjectGoodsDetails(true, position, 0);
                        } else {
                            setProjectGoodsDetails(false, position, 0);
                        }
                        break;
                    case R.id.item_et_repair_order_project_discount://优惠金额
                        if (isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarUpdateOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The discount is capped at the gross: price 50, hours 2 and a
                                    // typed 120 store 100.00. The four-argument
                                    // setProjectAmountChange then derives amount and rate from it.
                                    double totalMoney = Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(amount) > totalMoney) {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(totalMoney));
                                    } else {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setProjectAmountChange(position, mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_price://工时单价
                        // Without A034 the tap is ignored silently, unlike the builder and delete
                        // cases, which show 权限不足.
                        if (!CheckPermission.getOperatePermission("A034")) {
                            return;
                        }
                        if (isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarUpdateOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(amount);

                                    // A discount above the new gross is reset to 0.00. The
                                    // three-argument setProjectAmountChange then recomputes
                                    // discount and amount from the stored rate.
                                    if (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice()) > (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice()))) {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time://工时
                        if (!CheckPermission.getOperatePermission("A049")) {
                            return;
                        }
                        if (isEmpty(mOperateWashCarOrderProjectAdapter.getData().get(position).getCardDetailID())) {
                            new AmountDialog(OperateWashCarUpdateOrderActivity.this, mOperateWashCarOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(amount);

                                    if (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountPrice()) > (Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice()))) {
                                        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateWashCarOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateWashCarOrderProjectAdapter.getData().get(position).getWorkHours());
                                    mOperateWashCarOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    // Single-row dispatch, gated by A005; the popup prefills from this row.
                    case R.id.item_layout_repair_order_project_builder:
                        if (!CheckPermission.getOperatePermission("A005")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    // Deleting needs A061. The row is removed at once and the totals recomputed,
                    // with no confirmation step.
                    case R.id.item_tv_repair_order_project_del://删除
                        if (!CheckPermission.getOperatePermission("A061")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mOperateWashCarOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                }
            }
        });

        // Converts every row to a SubmitProjectListBean in display order and passes the list to
        // setAddRepairOrderData, which still checks the receiver.
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<SubmitProjectListBean> projectDataList = new ArrayList<>();
                if (mOperateWashCarOrderProjectAdapter.getData().size() > 0) {
                    for (int i = 0; i < mOperateWashCarOrderProjectAdapter.getData().size(); i++) {
                        SubmitProjectListBean bean = new SubmitProjectListBean();
                        bean.setSortID(i);
                        bean.setSalePrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice());
                        bean.setSaleQty(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
                        // AmountMoney is the gross price × hours, while RealMoney carries the
                        // row's Amount after discount. Example: 50 × 2 with discount 10 sends
                        // 100.00 and 90.00.
                        double totalMoney = Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateWashCarOrderProjectAdapter.getData().get(i).getWorkHours());
                        bean.setAmountMoney(new DecimalFormat("0.00").format(totalMoney));
                        bean.setCardDetailID(mOperateWashCarOrderProjectAdapter.getData().get(i).getCardDetailID());
                        bean.setItemID(mOperateWashCarOrderProjectAdapter.getData().get(i).getId());
                        bean.setItemCode(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemCode());
                        bean.setItemName(mOperateWashCarOrderProjectAdapter.getData().get(i).getItemName());
                        bean.setDiscountPrice(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountPrice());
                        // StringUtils.isInfinite decides whether the stored rate is replaced with
                        // 100.00 before sending.
                        if (StringUtils.isInfinite(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber())){
                            bean.setDiscountNumber("100.00");
                        }else {
                            bean.setDiscountNumber(mOperateWashCarOrderProjectAdapter.getData().get(i).getDiscountNumber());
                        }
                        bean.setBizTag(mOperateWashCarOrderProjectAdapter.getData().get(i).getBizTag());
                        bean.setComment(mOperateWashCarOrderProjectAdapter.getData().get(i).getComment());
                        bean.setRealMoney(mOperateWashCarOrderProjectAdapter.getData().get(i).getAmount());
                        // Builder ids and names are the comma-joined strings written by the
                        // builder popup.
                        bean.setWorkIds(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderId());
                        bean.setWorkName(mOperateWashCarOrderProjectAdapter.getData().get(i).getBuilderName());
                        bean.setSaleManID(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManID());
                        bean.setSaleManName(mOperateWashCarOrderProjectAdapter.getData().get(i).getSaleManName());
                        projectDataList.add(bean);
                    }
                }
                setAddRepairOrderData(projectDataList);
            }
        });

        // Recomputes the totals before opening the breakdown so it matches the rows.
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBottomTotal();
                setBottomPopup();
            }
        });
        setSoftKeyBoardListener();
    }

    /**
     * 修改项目价格合计
     */
    private void setProjectAmountChange(int position, String unitPrice, String workHours, String discountPrice) {
        // Recomputes a row from a fixed discount: amount = gross - discount and rate = amount /
        // gross × 100, with price and hours stored to two decimals. Example: 50 × 2 with discount
        // 10 gives amount 90.00 and rate 90.00. A zero gross means the rate divides by zero.
        double uPrice = Double.parseDouble(isEmpty(unitPrice) ? "0.00" : unitPrice);
        double wHours = Double.parseDouble(isEmpty(workHours) ? "0.00" : workHours);
        double dPrice = Double.parseDouble(isEmpty(discountPrice) ? "0.00" : discountPrice);

        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(uPrice));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(wHours));
        double totalMoney = uPrice * wHours; //总合计
        double amountMoney = totalMoney - dPrice; //实收
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amountMoney));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((amountMoney / totalMoney) * 100));

        setBottomTotal();
    }

    /**
     * 修改项目价格合计
     */
    private void setProjectAmountChange(int position, String unitPrice, String workHours) {
        // Recomputes a row from its stored rate instead: amount = gross / 100 × rate and discount
        // = gross - amount. Example: price 60, hours 2 and rate 90 give amount 108.00 and discount
        // 12.00. A blank rate counts as 0, which makes the amount 0 and the discount the whole
        // gross.
        double uPrice = Double.parseDouble(isEmpty(unitPrice) ? "0.00" : unitPrice);
        double wHours = Double.parseDouble(isEmpty(workHours) ? "0.00" : workHours);
        String disNumberStr = mOperateWashCarOrderProjectAdapter.getData().get(position).getDiscountNumber();
        double disNumber = Double.parseDouble(isEmpty(disNumberStr) ? "0.00" : disNumberStr);
        mOperateWashCarOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(uPrice));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(wHours));
        double totalMoney = uPrice * wHours; //总合计
        double amountMoney = (totalMoney / 100) * disNumber; //实收
        mOperateWashCarOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amountMoney));
        mOperateWashCarOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(totalMoney - amountMoney));

        setBottomTotal();
    }

    private void setTime(final TextView tvView, final ImageView imgView) {
        TimePickerView pvTime = new TimePickerBuilder(OperateWashCarUpdateOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tvView.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();

        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                imgView.setRotation(0);
            }
        });

    }

    /**
     * Hides the bottom bar while the soft keyboard is shown and restores it when the keyboard
     * hides.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘打开
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘关闭
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setEmptyLayout() {
        View mView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView textView = (TextView) mView.findViewById(R.id.tv_empty_repair_order_text);
        TextView textView_add = (TextView) mView.findViewById(R.id.tv_empty_repair_order_add);

        View mView2 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView textView2 = (TextView) mView2.findViewById(R.id.tv_empty_repair_order_text);
        TextView textView_add2 = (TextView) mView2.findViewById(R.id.tv_empty_repair_order_add);

        View mView3 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView textView3 = (TextView) mView3.findViewById(R.id.tv_empty_repair_order_text);
        TextView textView_add3 = (TextView) mView3.findViewById(R.id.tv_empty_repair_order_add);
        // With no rows, the adapter gets the empty view with 暂未添加项目; when rows exist, nothing
        // changes here.
        if (mOperateWashCarOrderProjectAdapter.getData().size() == 0) {
            mOperateWashCarOrderProjectAdapter.setNewData(mOperateWashCarOrderProjectAdapter.getData());
            textView.setText("暂未添加项目");
            mOperateWashCarOrderProjectAdapter.setEmptyView(mView);
        }

        // The empty view's add button opens the project library like the choose-project button,
        // but without the car type check, so an empty mCarTypeId is passed through.
        textView_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<OperateProjectListBean.ItemsBean> dataList = mOperateWashCarOrderProjectAdapter.getData();
                intent = new Intent(OperateWashCarUpdateOrderActivity.this, OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("selectData", (Serializable) dataList);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Dispatches on resultCode alone. 100 carries card items under vip_data, handled like the card
     * dialog; 200 carries project rows under project_data, handled like the common-project dialog.
     * Any other code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 100) {
            List<OperateSelectVIPBean.ListBean> mRightExpandableVipDataList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");

            List<OperateProjectListBean.ItemsBean> dataList = new ArrayList<>();
            List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
            // Only FlowType 2 entries become rows.
            for (int i = 0; i < mRightExpandableVipDataList.size(); i++) {
                if (mRightExpandableVipDataList.get(i).getFlowType() == 2) {
                    //项目
                    OperateProjectListBean.ItemsBean items = new OperateProjectListBean.ItemsBean();
                    items.setCardDetailID(mRightExpandableVipDataList.get(i).getCardDetailID());
                    items.setAmount(mRightExpandableVipDataList.get(i).getAmount());
                    items.setUnitPrice(mRightExpandableVipDataList.get(i).getUnitPrice());
                    items.setWorkHours(mRightExpandableVipDataList.get(i).getWorkHours());
                    items.setDiscountNumber(mRightExpandableVipDataList.get(i).getDiscountNumber());
                    items.setDiscountPrice(mRightExpandableVipDataList.get(i).getDiscountPrice());
                    items.setId(mRightExpandableVipDataList.get(i).getItemID());
                    items.setItemName(mRightExpandableVipDataList.get(i).getFlowName());
                    items.setName(mRightExpandableVipDataList.get(i).getFlowName());
                    items.setBizTag(mRightExpandableVipDataList.get(i).getBizTag());
                    items.setComment("");
                    items.setItemCode(mRightExpandableVipDataList.get(i).getFlowCode());
                    dataList.add(items);
                } else {
                    //配件
                    OperateSelectGoodsBean.ItemsBean goodsItems = new OperateSelectGoodsBean.ItemsBean();
                    goodsItems.setCardDetailID(mRightExpandableVipDataList.get(i).getCardDetailID());
                    goodsItems.setAmount(mRightExpandableVipDataList.get(i).getAmount());
                    goodsItems.setUnitPrice(mRightExpandableVipDataList.get(i).getUnitPrice());
                    goodsItems.setSaleQty(mRightExpandableVipDataList.get(i).getSaleQty());
                    goodsItems.setDiscountNumber(mRightExpandableVipDataList.get(i).getDiscountNumber());
                    goodsItems.setDiscountPrice(mRightExpandableVipDataList.get(i).getDiscountPrice());
                    goodsItems.setID(mRightExpandableVipDataList.get(i).getGoodsID());
                    goodsItems.setBrandName(mRightExpandableVipDataList.get(i).getBrandName());
                    goodsItems.setGoodsName(mRightExpandableVipDataList.get(i).getFlowName());
                    goodsItems.setBizTag(mRightExpandableVipDataList.get(i).getBizTag());
                    goodsItems.setComment("");
                    goodsItems.setQty(mRightExpandableVipDataList.get(i).getAmountQty());
                    goodsItems.setGoodsCode(mRightExpandableVipDataList.get(i).getFlowCode());
                    goodsItems.setSpec(mRightExpandableVipDataList.get(i).getSpec());
                    goodsList.add(goodsItems);
                }
            }
            isChange = false;
            mOperateWashCarOrderProjectAdapter.addData(dataList);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isChange = true;
                    Log.e("run2: ", isChange+"");
                }
            }, 1000);
            //合计总价格
            setBottomTotal();
        } else if (resultCode == 200) {
            List<OperateProjectListBean.ItemsBean> selectData = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
            // Each amount is recomputed as price × hours - discount with blanks as 0, and the
            // comment is cleared before the rows are appended.
            for (int i = 0; i < selectData.size(); i++) {
                //合计
                double total = Double.parseDouble(isEmpty(selectData.get(i).getUnitPrice()) ? "0.00" : selectData.get(i).getUnitPrice()) * Double.parseDouble(isEmpty(selectData.get(i).getWorkHours()) ? "0.00" : selectData.get(i).getWorkHours());
                //实收 = 合计 - 优惠
                double realAmountMoney = total - Double.parseDouble(isEmpty(selectData.get(i).getDiscountPrice()) ? "0.00" : selectData.get(i).getDiscountPrice());
                //保留两位小数
                selectData.get(i).setAmount(new DecimalFormat("0.00").format(realAmountMoney));
                selectData.get(i).setComment("");
            }
            isChange = false;
            mOperateWashCarOrderProjectAdapter.addData(selectData);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isChange = true;
                    Log.e("run2: ", isChange+"");
                }
            }, 500);
            //合计总价格
            setBottomTotal();
        }
    }

    /**
     * Unregisters from EventBus only if registered, and destroys the builder-list observer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    /**
     * Notices of type 32 carry one project row, which is inserted at the top of the list and
     * totalled. Other types reach only BaseActivity's handler.
     */
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if (notice.type == 32) {
            OperateProjectListBean.ItemsBean content = (OperateProjectListBean.ItemsBean) notice.content;
            mOperateWashCarOrderProjectAdapter.addData(0,content);
            setBottomTotal();
        }
    }

    /**
     * Returns true to BaseActivity's isBindRxBusHere hook. dealRxbus above handles the notices
     * that arrive.
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
