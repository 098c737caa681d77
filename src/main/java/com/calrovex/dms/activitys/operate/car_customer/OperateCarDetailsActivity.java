/*
 * Shows one car's detail screen. It loads the car record for the id in the launching intent and
 * fills the vehicle, owner, visit, spending, maintenance, insurance and label sections; when the
 * car has an owner, it also loads that customer's stored-value and times-card lists. The details
 * request runs with a progress dialog on every onResume and after a customer rebinding, and
 * without one after pull-to-refresh or a label edit. The last loaded record is kept in
 * mCarDetailsBean, and its ids in mCarId, mCustomerId and shopId; click handlers read these for
 * role and permission checks and for the extras they pass to order, membership, editing and
 * follow-up screens. Leaving by the title bar or the back key finishes with result code 6 and the
 * car color.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.repair.UpKeepExcelActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.calrovex.dms.activitys.operate.vip.CardMoneyBuyActivity;
import com.calrovex.dms.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.calrovex.dms.adapters.OperateCarDetailsStoredAdapter;
import com.calrovex.dms.adapters.OperateCarDetailsTimesCountAdapter;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.MineDataBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateStoredListBean;
import com.calrovex.dms.bean.OperateTimesCountDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.adapter.PopupAdapter;
import com.calrovex.dms.lf.dialog.CardMoneyBuySelectCarListDialog;
import com.calrovex.dms.lf.dialog.SelectLabelsDialog;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.lf.ui.member.CreateMemberActivity;
import com.calrovex.dms.lf.ui.visit.VisitDetailsActivity;
import com.calrovex.dms.qwj.dialog.PointDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GridSpacingItemDecoration;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SupportPopupWindow;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 车辆详情页
 */
public class OperateCarDetailsActivity extends BaseActivity {
    /**
     * Car id sent with every car-scoped request and extra. getExtras seeds it from the intent,
     * where a missing extra gives null, and each successful details load replaces it with the id
     * the response returns, so later calls use the server's value.
     */
    private String mCarId = "";
    /**
     * Owner id of the car. It is empty until the first details load succeeds, and empty again
     * whenever the loaded car has no customer. While it is empty, the stored-value, times-card and
     * customer-screen actions are skipped or show a prompt to complete the data.
     */
    private String mCustomerId = "";
    /**
     * Shop of the loaded car, passed to CommonUtils.customerRoleType before edits, rebinding,
     * ordering and membership actions. It stays empty until the first successful load.
     */
    private String shopId = "";

    /**
     * 标题相关
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    /**
     * 刷新相关
     */
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;

    // 车牌号
    @BindView(R.id.layout_details_car_number)
    LinearLayout layoutDetailsCarNumber;    // 车牌号布局
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;    // logo
    @BindView(R.id.tv_car_details_number)
    TextView tvCarDetailsNumber;    // 车牌号
    @BindView(R.id.layout_car_details_car_model)
    LinearLayout layoutCarDetailsCarModel;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.layout_VIN)
    LinearLayout layoutVIN;
    @BindView(R.id.tv_VIN)
    TextView tvVIN;
    /**
     * Copies whatever tvVIN currently shows, which is the empty string when the VIN row is hidden.
     */
    @BindView(R.id.tv_VIN_copy)
    TextView tvVinCopy;
    @BindView(R.id.layout_car_details_update)
    LinearLayout layoutCarDetailsUpdate;
    @BindView(R.id.layout_car_details_card)
    LinearLayout layoutCarDetailsCard;
    @BindView(R.id.layout_car_details_maintain)
    LinearLayout layoutCarDetailsMaintain;
    @BindView(R.id.tv_car_details_car_type)
    TextView tvCarDetailsCarType;   // 车型
    // 客户信息
    @BindView(R.id.layout_car_details_customer)
    LinearLayout layoutCarDetailsCustomer;  // 进入客户详情
    @BindView(R.id.layout_car_details_customer_advisor)
    LinearLayout layoutCarDetailsCustomerAdvisor;   // 所属顾问
    @BindView(R.id.tv_car_details_customer_rank)
    TextView tvCarDetailsCustomerRank;
    @BindView(R.id.tv_car_details_customer_advisor)
    TextView tvCarDetailsCustomerAdvisor;   // 顾问姓名
    @BindView(R.id.tv_car_details_customer_name)
    TextView tvCarDetailsCustomerName;  // 客户名称
    @BindView(R.id.tv_car_details_customer_phone)
    TextView tvCarDetailsCustomerPhone;   // 客户电话
    @BindView(R.id.tv_car_details_customer_update)
    LinearLayout tvCarDetailsCustomerUpdate; // 基本信息图标，跳转编辑
    /**
     * Opens the rebinding dialog. After it confirms, the full load with the dialog runs, so the
     * customer-bound lists follow the new owner.
     */
    @BindView(R.id.change_txt)
    TextView changeTxt;     // 更换绑定客户
    //入店信息
    @BindView(R.id.tv_cat_details_last_in_shop)
    TextView tvCatDetailsLastInShop;    // 上次到店
    @BindView(R.id.tv_cat_details_cumulative_in_shop)
    TextView tvCatDetailsCumulativeInShop; // 累计到店
    //消费信息
    @BindView(R.id.tv_cat_details_residual_account)
    TextView tvCatDetailsResidualAccount;   // 剩余账户
    @BindView(R.id.tv_cat_details_last_consume)
    TextView tvCatDetailsLastConsume; // 上次消费
    @BindView(R.id.tv_cat_details_cumulative_consume)
    TextView tvCatDetailsCumulativeConsume; // 累计消费
    /**
     * Its text doubles as state. The click handler opens history only while it reads 查看更多; the
     * details load sets that text when the bill count is non-zero and replaces it with 暂无 when the
     * count is zero.
     */
    @BindView(R.id.tv_car_details_historical_consume)
    TextView tvCarDetailsHistoricalConsume; // 查看更多
    /**
     * 车辆相关
     */
    @BindView(R.id.tv_car_details_annual_review)
    TextView tvCarDetailsAnnualReview; // 年审时间
    @BindView(R.id.tv_car_details_insurance_company)
    TextView tvCarDetailsInsuranceCompany; // 保险公司
    @BindView(R.id.tv_car_details_last_insurance)
    TextView tvCarDetailsLastInsurance; // 保险到期
    @BindView(R.id.tv_car_details_last_maintain)
    TextView tvCarDetailsLastMaintain;
    /**
     * 储值
     */
    @BindView(R.id.tv_car_details_stored_show)
    TextView tvCarDetailsStoredShow;
    @BindView(R.id.layout_stored)
    LinearLayout layoutStored; // 已储值模块整个页面
    @BindView(R.id.recycler_view_stored)
    RecyclerView recyclerViewStored;
    /**
     * 次卡
     */
    @BindView(R.id.tv_car_details_times_count_show)
    TextView tvCarDetailsTimesCountShow;
    @BindView(R.id.layout_times_count)
    LinearLayout layoutTimesCount; // 次卡模块整个页面
    @BindView(R.id.recycler_view_times_count)
    RecyclerView recyclerViewTimesCount;    //次卡recycler
    /**
     * 新增操作
     */
    @BindView(R.id.layout_car_details_add)
    LinearLayout layoutCarDetailsAdd;   // 新增按钮
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;        // 底部新增按钮布局
    @BindView(R.id.layout_historical_consume)
    LinearLayout layoutHistoricalConsume; // 历史消费
    @BindView(R.id.layout_follow)
    LinearLayout layoutFollow;          // 回访
    /**
     * 标签
     */
    @BindView(R.id.txt_label)
    TextView txtLabel;
    /**
     * Both label buttons keep the layout's visibility unless initData finds the label permission
     * granted. A load for a car without a customer hides the customer button again.
     */
    @BindView(R.id.txt_customer_label)
    TextView txtCustomerLabel;
    /**
     * Flow layouts showing the car's and the customer's current labels. A details load can replace
     * their TagAdapter from the response.
     */
    @BindView(R.id.car_label)
    TagFlowLayout carLabel;
    @BindView(R.id.customer_label)
    TagFlowLayout customerLabel;

    /**
     * Shared by most navigation handlers, each of which overwrites it before starting a screen. It
     * first holds the launching intent.
     */
    private Intent intent;
    /**
     * Request parameters. Every request method assigns a fresh map before subscribing, so two
     * requests never share one instance.
     */
    private HashMap<String, Object> map;
    /**
     * The details, stored-value and times-count observers are held in fields so that onDestroy can
     * destroy them. Each new request replaces its field, so only the latest observer of each kind
     * is destroyed there.
     */
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver; // 获取车辆详情
    private BaseObserver<List<OperateStoredListBean>> mOperateStoredListObserver;
    private BaseObserver<List<OperateTimesCountDetailsBean>> mOperateTimesCountListObserver;
    private OperateCarDetailsStoredAdapter mOperateCarDetailsStoredAdapter; // 已储值
    private OperateCarDetailsTimesCountAdapter mOperateCarDetailsTimesCountAdapter; // 储值次卡
    private OperateCarDetailsBean mCarDetailsBean;
    /**
     * Order-type popup and membership popup. Each show method dismisses the previous instance
     * before building a new one.
     */
    private SupportPopupWindow mPopupWindow;
    private SupportPopupWindow mPopupWindowVip;

    /**
     * Full car-label catalogue from selectCarLabelAll, offered as choices in the label dialog. It
     * keeps its previous contents when a fetch returns nothing.
     */
    private ArrayList<CustomerLabel> carLabels = new ArrayList<>();
    /**
     * Labels currently on the car. Each details load replaces this list, and the label dialog
     * receives it as the preselected set.
     */
    private ArrayList<CarLabel> carSelectLabels = new ArrayList<>();
    /**
     * Full customer-label catalogue from selectCustomerLabelAll. Like the car catalogue, it is
     * only replaced by a non-empty result.
     */
    private ArrayList<CustomerLabel> customerLabels = new ArrayList<>();
    /**
     * Labels currently on the customer. The details load turns a null list into an empty one, so
     * this is never null after a load.
     */
    private ArrayList<CustomerLabel> customerSelectLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so every @BindView field is
        // already assigned when the base class code runs.
        setContentView(R.layout.activity_operate_car_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // The status bar is made transparent and the content does not fit system windows, so the
        // page draws under the status bar with dark icons.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // 设置高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by exactly the status bar height, which keeps it clear of the
        // transparent bar drawn over the content.
        params.topMargin = ImmersionBar.getStatusBarHeight(OperateCarDetailsActivity.this);
        titleBar.setLayoutParams(params);

        // Only pull-down refresh is used: a header is installed and the footer is disabled, which
        // is why onLoadmore below is empty.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void getExtras() {
        // getStringExtra yields null when no id was passed, and the first details request then
        // sends a null id.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");

        // All three sections stay hidden until a load shows there is something to display.
        // Historical consume needs a non-zero bill count; stored and times-count need non-empty
        // lists.
        layoutHistoricalConsume.setVisibility(View.GONE);
        layoutStored.setVisibility(View.GONE);
        layoutTimesCount.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The label edit buttons are only made visible here, and only when an operator permission
        // is granted.
        if (CheckPermission.getOperatePermission("B059")) {
            txtLabel.setVisibility(View.VISIBLE);
            txtCustomerLabel.setVisibility(View.VISIBLE);
        }

        // 已储值
        recyclerViewStored.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with null data and are filled later by setNewData. setListener
        // attaches item click listeners to them, so they must exist before it runs.
        mOperateCarDetailsStoredAdapter = new OperateCarDetailsStoredAdapter(R.layout.item_operate_car_details_store, null);
        recyclerViewStored.setAdapter(mOperateCarDetailsStoredAdapter);

        // 储值次卡
        recyclerViewTimesCount.setLayoutManager(new LinearLayoutManager(this));
        mOperateCarDetailsTimesCountAdapter = new OperateCarDetailsTimesCountAdapter(R.layout.item_operate_car_details_times_count, null);
        recyclerViewTimesCount.setAdapter(mOperateCarDetailsTimesCountAdapter);


        // Label catalogues are fetched once per activity instance, not on every resume. Until they
        // arrive, the label dialogs get empty catalogues.
        selectCarLabelAll();
        selectCustomerLabelAll();
    }

    @Override
    protected void onResume() {
        // Runs the full load with the progress dialog each time the screen comes back. Changes
        // made in the editing and order screens launched from here therefore show up on return.
        super.onResume();
        // 获取车辆详情
        carCustomerDetailsData(true);
    }

    /**
     * 获取车辆详情
     */
    private void carCustomerDetailsData(final boolean isShowDialog) {
        // Only the car id is sent; customer, shop and label data all come back in the response.
        map = new HashMap<>();
        map.put("id", mCarId);

        // isShowDialog is passed to BaseObserver. It also decides, further down, whether the
        // customer lists are refetched.
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(OperateCarDetailsActivity.this, isShowDialog) {
            @Override
            public void onSuccess(OperateCarDetailsBean carDetailsBean) {
                // Stops the refresh header here and again in onFail, so a pull-to-refresh never
                // keeps spinning, whichever way the request ends.
                if (null != refreshLayout) {
                    refreshLayout.onFinishFreshAndLoad();
                }

                // The ids from the response overwrite the activity state before any view work, so
                // every handler that runs afterwards acts on this record. mCarDetailsBean first
                // becomes non-null here.
                mCarId = carDetailsBean.getId();
                shopId = carDetailsBean.getShopID();
                mCustomerId = carDetailsBean.getCustomerID();
                mCarDetailsBean = carDetailsBean;

                // A car with no customer id or no customer name hides the owner edit icon and the
                // customer label button and row. This branch only hides these views and never
                // shows them.
                if (StringUtils.isEmpty(mCustomerId) || StringUtils.isEmpty(carDetailsBean.getCustomerName())) {
                    tvCarDetailsCustomerUpdate.setVisibility(View.GONE);
                    txtCustomerLabel.setVisibility(View.GONE);
                    customerLabel.setVisibility(View.GONE);
                }

                // 车logo
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .override(ConvertUtils.dp2px(35))
                        .placeholder(R.mipmap.icon_car_def2)
                        .error(R.mipmap.icon_car_def2)
                        .fallback(R.mipmap.icon_car_def2);
                // The brand logo is cropped to a 35dp square. The same default car icon is used
                // while loading, on error, and for a null URL through Glide's fallback.
                Glide.with(OperateCarDetailsActivity.this)
                        .load(carDetailsBean.getBrandLogo())
                        .apply(options)
                        .into(imgCarDetailsLogo);
                // The VIN row appears only when a VIN exists. Clearing the text in the other
                // branch stops a VIN from an earlier load from remaining for tvVinCopy to copy.
                if (!StringUtils.isEmpty(carDetailsBean.getvIN())) {
                    layoutVIN.setVisibility(View.VISIBLE);
                    tvVIN.setText(carDetailsBean.getVIN());
                } else {
                    layoutVIN.setVisibility(View.GONE);
                    tvVIN.setText("");
                }

                // 车牌号
                tvCarDetailsNumber.setText(carDetailsBean.getPlateNumber());
                // Each optional text field falls back to the 暂无 placeholder when the response
                // value is empty, so no row shows blank or stale text.
                tvCarDetailsCarType.setText(StringUtils.isEmpty(carDetailsBean.getCarType()) ? "暂无" : carDetailsBean.getCarType());
                tvCarDetailsCarModel.setText(StringUtils.isEmpty(carDetailsBean.getCarModel()) ? "暂无" : carDetailsBean.getCarModel());

                // 客户信息
                tvCarDetailsCustomerName.setText(carDetailsBean.getCustomerName());
                tvCarDetailsCustomerRank.setText(StringUtils.isEmpty(carDetailsBean.getLevelName()) ? "暂无" : carDetailsBean.getLevelName());
                tvCarDetailsCustomerAdvisor.setText(StringUtils.isEmpty(carDetailsBean.getUsersName()) ? "暂无" : carDetailsBean.getUsersName());
                tvCarDetailsCustomerPhone.setText(carDetailsBean.getMobilePhone());

                // 入店信息
                tvCatDetailsLastInShop.setText(StringUtils.isEmpty(carDetailsBean.getLastDate()) ? "暂无" : carDetailsBean.getLastDate().substring(0, 10));
                tvCatDetailsLastConsume.setText(StringUtils.isEmpty(carDetailsBean.getCheckoutMoneyLast()) ? "暂无" : carDetailsBean.getCheckoutMoneyLast());
                // Cumulative spending is reformatted by CommonUtils.getDecimalFormat. The
                // last-spending figure and the account balance are shown exactly as the server
                // sent them.
                tvCatDetailsCumulativeConsume.setText(StringUtils.isEmpty(carDetailsBean.getCheckoutMoneySum()) ? "暂无" : CommonUtils.getDecimalFormat(carDetailsBean.getCheckoutMoneySum()));
                tvCatDetailsCumulativeInShop.setText(StringUtils.isEmpty(carDetailsBean.getBillSheetCount()) ? "暂无" : carDetailsBean.getBillSheetCount());
                // 消费信息
                tvCatDetailsResidualAccount.setText(StringUtils.isEmpty(carDetailsBean.getStayInMoney()) ? "暂无" : carDetailsBean.getStayInMoney());

                // 历史消费
                if (!StringUtils.isEmpty(carDetailsBean.getBillSheetCount())) {
                    // The bill count arrives as text and is parsed as a double. For example, "3"
                    // gives 3.0 and shows the history link, while "0" hides it. An empty count
                    // skips both branches and leaves the section as it was, which is hidden on the
                    // first load.
                    if (Double.parseDouble(carDetailsBean.getBillSheetCount()) != 0) {
                        // 不为0
                        layoutHistoricalConsume.setVisibility(View.VISIBLE);
                        tvCarDetailsHistoricalConsume.setText("查看更多");
                        // The link styling is applied in code: blue 12sp text with an arrow icon
                        // placed 8 pixels to its right.
                        tvCarDetailsHistoricalConsume.setTextColor(getResources().getColor(R.color.blue));
                        tvCarDetailsHistoricalConsume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit_arrow);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablePadding(8);// 设置文字和图标间隔
                        tvCarDetailsHistoricalConsume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        // 其他情况
                        layoutHistoricalConsume.setVisibility(View.GONE);
                        // Setting 暂无 here is what makes the click handler ignore taps, because it
                        // opens history only for the exact text 查看更多.
                        tvCarDetailsHistoricalConsume.setText("暂无");
                    }
                }

                // Mileage gets a km suffix and is joined to the date with " | ". Mileage 5000 with
                // no date gives "5000km | 暂无", and both empty gives "暂无 | 暂无".
                String nextCareMilage = StringUtils.isEmpty(carDetailsBean.getNextCareMilage()) ? "暂无" : carDetailsBean.getNextCareMilage() + "km";
                String nextCareDate = StringUtils.isEmpty(carDetailsBean.getNextCareTime()) ? "暂无" : carDetailsBean.getNextCareTime();
                tvCarDetailsLastMaintain.setText(nextCareMilage + " | " + nextCareDate);    // 下次保养
                // Only the first ten characters of the insurance expiry are kept, as with the
                // last-visit time above. The annual review time and next care time are shown
                // whole.
                tvCarDetailsLastInsurance.setText(StringUtils.isEmpty(carDetailsBean.getInsuranceExpireDate()) ? "暂无" : carDetailsBean.getInsuranceExpireDate().substring(0, 10));    // 保险到期
                tvCarDetailsAnnualReview.setText(StringUtils.isEmpty(carDetailsBean.getNextAuditTime()) ? "暂无" : carDetailsBean.getNextAuditTime());   // 年审日期
                tvCarDetailsInsuranceCompany.setText(!StringUtils.isEmpty(carDetailsBean.getInscName()) ? carDetailsBean.getInscName() : "暂无");

                // 标签
                carSelectLabels = carDetailsBean.getCarLabel();
                // The car tag view is rebuilt only when the response has labels. With an empty or
                // missing list, the previous adapter and its tags stay on screen.
                if (carSelectLabels != null && carSelectLabels.size() > 0) {
                    TagAdapter<CarLabel> adapter = new TagAdapter<CarLabel>(carSelectLabels) {
                        @Override
                        public View getView(FlowLayout parent, int position, CarLabel label) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg, carLabel, false);
                            tv.setText(label.getName());
                            return tv;
                        }
                    };
                    carLabel.setAdapter(adapter);
                }

                customerSelectLabels = carDetailsBean.getCustomerLables();
                // Unlike the car labels, a null customer list becomes an empty one and the adapter
                // is always replaced, so removing every customer label clears the row.
                if (customerSelectLabels == null) {
                    customerSelectLabels = new ArrayList<>();
                }
                // Each tag view is inflated with its flow layout as parent for layout params but
                // not attached. The adapter returns it for the flow layout to add.
                TagAdapter<CustomerLabel> customerAdapter = new TagAdapter<CustomerLabel>(customerSelectLabels) {
                    @Override
                    public View getView(FlowLayout parent, int position, CustomerLabel carLabel) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                        tv.setText(carLabel.getName());
                        return tv;
                    }
                };
                customerLabel.setAdapter(customerAdapter);

                // Stored-value and times-count lists belong to a customer, so a car without an
                // owner stops here and those sections keep whatever they last showed.
                if (StringUtils.isEmpty(mCustomerId)) {
                    return;
                }

                // Only the load with the dialog shown (from onResume or customer rebinding) fetches
                // the stored-value and times-card lists. Pull-to-refresh and label edits pass
                // false, so those lists keep their last contents.
                if (isShowDialog) {
                    // 获取已储值
                    setStoredData();

                    // 获取储值次卡
                    setTimesCountData();
                }

            }

            // super.onFail is called first so the base observer's failure handling still runs
            // before the refresh header is stopped.
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (null != refreshLayout) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        // Work is subscribed on the io scheduler and results are observed on the Android main
        // thread, so onSuccess and onFail can touch views directly. Every request in this class
        // uses the same chain.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * 获取车辆标签
     */
    private void selectCarLabelAll() {
        // Fetched with a progress dialog. A null or empty result keeps the previous catalogue
        // instead of clearing it.
        BaseObserver<ArrayList<CustomerLabel>> baseObserver = new BaseObserver<ArrayList<CustomerLabel>>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<CustomerLabel> result) {
                if (result != null && result.size() > 0) {
                    carLabels = result;
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().selectCarLabelAll()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取客户标签
     */
    private void selectCustomerLabelAll() {
        // Same rule as the car catalogue: only a non-empty result replaces customerLabels.
        BaseObserver<ArrayList<CustomerLabel>> baseObserver = new BaseObserver<ArrayList<CustomerLabel>>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<CustomerLabel> result) {
                if (result != null && result.size() > 0) {
                    customerLabels = result;
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().selectCustomerLabelAll()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 改变车辆标签
     */
    private void editCarLabel(ArrayList<CustomerLabel> carLabels) {
        // The observer is built before validation but only subscribed after it passes. On success,
        // the details reload without a dialog, which refreshes the tags but not the customer
        // lists.
        BaseObserver<Object> baseObserver = new BaseObserver<Object>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(Object result) {
                carCustomerDetailsData(false);
            }
        };

        // An empty selection is refused with a toast and no request. This also guarantees the id
        // string below is non-empty before its last character is cut.
        if (carLabels.size() < 1) {
            CommonUtils.showShort(context, "请选择车辆标签");
            return;
        }

        // Ids are joined with a trailing comma, which the substring then drops. For example, ids 3
        // and 7 build "3,7," and send "3,7".
        String lebelIds = "";
        for (int i = 0; i < carLabels.size(); i++) {
            lebelIds += carLabels.get(i).getId() + ",";
        }

        map = new HashMap<>();
        map.put("labels", lebelIds.substring(0, lebelIds.length() - 1));
        // The body is JSON of the form {"labels":"3,7"}, sent with a UTF-8 JSON media type. The
        // car id travels as a separate call argument, not in the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        RetrofitUtil.getInstance().getApiService().editLabel(mCarId, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 改变客户标签
     */
    private void editCustomerLabel(ArrayList<CustomerLabel> customerLabels) {
        // Mirrors editCarLabel for the owner: the same empty check, the same comma-joined ids, and
        // the same reload without a dialog on success.
        BaseObserver<Object> baseObserver = new BaseObserver<Object>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(Object result) {
                carCustomerDetailsData(false);
            }
        };

        if (customerLabels.size() < 1) {
            CommonUtils.showShort(context, "请选择客户标签");
            return;
        }

        String lebelIds = "";
        for (int i = 0; i < customerLabels.size(); i++) {
            lebelIds += customerLabels.get(i).getId() + ",";
        }

        map = new HashMap<>();
        map.put("labels", lebelIds.substring(0, lebelIds.length() - 1));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        // Uses mCustomerId, so it targets the owner from the last successful load.
        RetrofitUtil.getInstance().getApiService().editCustomerLabel(mCustomerId, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取已储值
     */
    private void setStoredData() {
        // Queried by customer id, not car id, because the stored-value list belongs to the owner.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateStoredListObserver = new BaseObserver<List<OperateStoredListBean>>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateStoredListBean> operateStoredListBeans) {
                // A non-empty list fills the adapter and swaps the empty hint for the section. An
                // empty list does the reverse, leaving the adapter's previous rows hidden rather
                // than cleared.
                if (operateStoredListBeans.size() > 0) {
                    // 有则设值，且显示已储值 layout_stored
                    mOperateCarDetailsStoredAdapter.setNewData(operateStoredListBeans);
                    layoutStored.setVisibility(View.VISIBLE);
                    tvCarDetailsStoredShow.setVisibility(View.GONE);
                } else {
                    layoutStored.setVisibility(View.GONE);
                    tvCarDetailsStoredShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateStoredList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateStoredListObserver);
    }

    /**
     * 获取储值次卡
     */
    private void setTimesCountData() {
        // Same flow as setStoredData, applied to times-count cards and also keyed by customer id.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateTimesCountListObserver = new BaseObserver<List<OperateTimesCountDetailsBean>>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateTimesCountDetailsBean> operateTimesCountDetailsBeans) {
                // The empty hint and the section are kept mutually exclusive: exactly one of them
                // is visible after each response.
                if (operateTimesCountDetailsBeans.size() > 0) {
                    mOperateCarDetailsTimesCountAdapter.setNewData(operateTimesCountDetailsBeans);
                    layoutTimesCount.setVisibility(View.VISIBLE);
                    tvCarDetailsTimesCountShow.setVisibility(View.GONE);
                } else {
                    layoutTimesCount.setVisibility(View.GONE);
                    tvCarDetailsTimesCountShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateTimesCountDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTimesCountListObserver);
    }


    /**
     * 底部弹出框
     */
    private void setBottomPopup() {
        // Dismissing any earlier instance first keeps repeated taps on the add button from
        // stacking popups.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        // The popup fills the whole screen, and tapping its background view closes it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer, null);
        mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View viewBg = contentView.findViewById(R.id.view_popup_bg);

        // Entries are added only for granted permissions, in this fixed order, so the grid holds
        // between zero and nine items. The title string of each entry is also its dispatch key in
        // the item click handler.
        List<MineDataBean> mDatas = new ArrayList<>();
        if (CheckPermission.getOperatePermission("A086")) {
            mDatas.add(new MineDataBean("popup_icon_2", "维保开单", "0", "0"));
        }
        if (CheckPermission.getOperatePermission("A029")) {
            mDatas.add(new MineDataBean("popup_icon_1", "洗车开单", "0", "1"));
        }
        if (CheckPermission.getOperatePermission("A002")) {
            mDatas.add(new MineDataBean("popup_icon_2", "维修开单", "0", "2"));
        }
        if (CheckPermission.getOperatePermission("A019")) {
            mDatas.add(new MineDataBean("popup_icon_3", "销售开单", "0", "3"));
        }
        if (CheckPermission.getOperatePermission("K001")) {
            mDatas.add(new MineDataBean("popup_icon_4", "检测开单", "0", "4"));
        }
        if (CheckPermission.getOperatePermission("O002")) {
            mDatas.add(new MineDataBean("popup_icon_5", "保险销售开单", "0", "5"));
        }
        if (CheckPermission.getOperatePermission("A063")) {
            mDatas.add(new MineDataBean("popup_icon_baojia", "报价开单", "0", "6"));
        }
        if (CheckPermission.getOperatePermission("L001")) {
            mDatas.add(new MineDataBean("popup_icon_baojia", "预约开单", "0", "7"));
        }
        if (CheckPermission.getOperatePermission("D059")) {
            mDatas.add(new MineDataBean("popup_icon_baojia", "寄存开单", "0", "8"));
        }

        PopupAdapter popupAdapter = new PopupAdapter(R.layout.item_section_content, mDatas);
        RecyclerView recyclerPopup = contentView.findViewById(R.id.recycler_popup);
        // Four columns with 16dp spacing. The decoration is added to a freshly inflated
        // RecyclerView, so it is never applied twice.
        recyclerPopup.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(16), false));
        recyclerPopup.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerPopup.setAdapter(popupAdapter);
        ImageView imgCancel = contentView.findViewById(R.id.img_popup_cancel);
        // An empty ColorDrawable gives the popup a non-null, transparent background before it is
        // shown.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // popupwindow弹出动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 相对位置
        mPopupWindow.showAsDropDown(contentView);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });

        /*
         * 点击操作
         */
        //背景点击消失
        viewBg.setOnClickListener(new View.OnClickListener() {
            // Background taps and the cancel icon both just dismiss the popup after the repeat-tap
            // guard.
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                mPopupWindow.dismiss();
            }
        });
        //取消
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                mPopupWindow.dismiss();
            }
        });
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are matched by their title text. A title changed in the list above
                // without the same change in a case label falls through the switch, and the popup
                // stays open.
                MineDataBean item = (MineDataBean) adapter.getItem(position);
                // Every order screen receives getCarBean(), which reads mCarDetailsBean, so no
                // entry runs until a details load has succeeded.
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                    return;
                }
                switch (item.getTitle()) {
                    case "维修开单":
                        intent = new Intent(OperateCarDetailsActivity.this, OperateRepairAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;

                    case "维保开单":
                        // Maintenance orders need a car model. Without one, the user gets a prompt
                        // whose main button opens the car editor with the perfect flag set, and
                        // the popup closes without starting the order.
                        if (StringUtils.isEmpty(mCarDetailsBean.getCarModel())) {
                            final String carID = mCarDetailsBean.getID();
                            final String customerID = mCarDetailsBean.getCustomerID();
                            new PointDialog(context, "车型信息不完整请先完善信息", false, "去完善", carID, new IDialogInterface() {
                                @Override
                                public void onConfirm(Object result, String tag) {
                                    // Only the main button's tag opens the editor; any other tag
                                    // is ignored here.
                                    if (tag.equals("main")) {
                                        Intent intent = new Intent(context, OperateUpdateCarActivity.class);
                                        intent.putExtra("id", carID);
                                        intent.putExtra("customerId", customerID);
                                        intent.putExtra("isShowCustomer", true);
                                        intent.putExtra("perfect", true);
                                        startActivity(intent);
                                    }
                                }
                            });
                            mPopupWindow.dismiss();
                            return;
                        }

                        intent = new Intent(OperateCarDetailsActivity.this, MaintenanceAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;

                    case "洗车开单":
                        intent = new Intent(OperateCarDetailsActivity.this, OperateWashCarAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;

                    case "销售开单":
                        intent = new Intent(OperateCarDetailsActivity.this, OperateSaleAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "保险销售开单":
                        intent = new Intent(OperateCarDetailsActivity.this, OperateInsuranceAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;

                    case "报价开单":
                        intent = new Intent(OperateCarDetailsActivity.this, OperateQuotationAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        // The quotation screen is the only order screen here that also gets the
                        // customer id as its own extra.
                        intent.putExtra("customerId", mCustomerId);
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "检测开单":
                        intent = new Intent(OperateCarDetailsActivity.this, OperateCheckOrderAddActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "预约开单":
                        intent = new Intent(OperateCarDetailsActivity.this, OperateReservationAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "寄存开单":
                        intent = new Intent(OperateCarDetailsActivity.this, DepositSlipAddOrderActivity.class);
                        intent.putExtra("id", mCarDetailsBean.getID());
                        intent.putExtra("bean", getCarBean());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Copies the loaded details into the list bean the order screens expect. mCarDetailsBean must
     * be non-null, which the popup's item handler checks before calling this.
     */
    public OperateRepairOrderCarListBean getCarBean() {
        OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();

        bean.setNextAuditDate(mCarDetailsBean.getNextAuditDate());
        bean.setNextCareMilage(mCarDetailsBean.getNextCareMilage());
        bean.setCheckoutMoneyLast(mCarDetailsBean.getCheckoutMoneyLast());
        bean.setLastTime(mCarDetailsBean.getLastDate());
        bean.setNextAuditDate(mCarDetailsBean.getNextAuditDate());
        bean.setBrandLogo(mCarDetailsBean.getBrandLogo());
        bean.setCardCode(mCarDetailsBean.getCardCode());
        bean.setCardID(mCarDetailsBean.getCardID());
        bean.setCarID(mCarDetailsBean.getID());
        bean.setCarModel(mCarDetailsBean.getCarModel());
        bean.setCarTypeID(mCarDetailsBean.getCarTypeID());
        bean.setColor(mCarDetailsBean.getColor());
        bean.setCommercialInsuranceDate(mCarDetailsBean.getCommercialInsuranceDate());
        bean.setCompulsoryInsuranceDate(mCarDetailsBean.getCompulsoryInsuranceDate());
        bean.setCustomerID(mCarDetailsBean.getCustomerID());
        bean.setInsuranceCompanyID(mCarDetailsBean.getInsuranceCompanyID());
        bean.setInsuranceCompanyName(mCarDetailsBean.getInscName());
        bean.setInsuranceExpireDate(mCarDetailsBean.getInsuranceExpireDate());
        bean.setLevelID(mCarDetailsBean.getLevelID());
        bean.setLevelName(mCarDetailsBean.getLevelName());
        bean.setMilage(mCarDetailsBean.getMilage());
        bean.setMobilePhone(mCarDetailsBean.getMobilePhone());
        bean.setMobilePhoneReal(mCarDetailsBean.getMobilePhoneReal());
        // setMoney, setStayInMoney and setTotalStringegral receive empty strings rather than
        // values from the details.
        bean.setMoney("");
        // The name field is filled from getUsersName, the same value shown as the advisor on this
        // page; the customer's own name goes to setCustomerName.
        bean.setName(mCarDetailsBean.getUsersName());
        bean.setNextCareDate(mCarDetailsBean.getNextCareDate());
        bean.setNLevelID(mCarDetailsBean.getNLevelID());
        bean.setLastTime(mCarDetailsBean.getLastDate());
        bean.setPlateNumber(mCarDetailsBean.getPlateNumber());
        bean.setShopName(mCarDetailsBean.getShopName());
        bean.setCustomerName(mCarDetailsBean.getCustomerName());
        bean.setSongCarRen(mCarDetailsBean.getSongCarRen());
        bean.setColor(mCarDetailsBean.getColor());
        bean.setSongCarRenPhone(mCarDetailsBean.getSongCarRenPhone());
        bean.setStayInMoney("");
        bean.setTotalStringegral("");
        bean.setVIN(mCarDetailsBean.getVIN());
        bean.setManagerID(mCarDetailsBean.getManagerID());
        bean.setWxOpenID(mCarDetailsBean.getWxOpenID());
        bean.setWxNickName(mCarDetailsBean.getWxNickName());
        bean.setWxMiniV2OpenID(mCarDetailsBean.getWxMiniV2OpenID());

        return bean;
    }

    /**
     * 会员储值新增弹出框
     */
    private void setVIPBottomPopup() {
        // Same pattern as setBottomPopup: any earlier membership popup is dismissed before a new
        // one is inflated.
        if (mPopupWindowVip != null) {
            mPopupWindowVip.dismiss();
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer_banka, null);
        mPopupWindowVip = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View viewBg = contentView.findViewById(R.id.view_popup_bg);
        LinearLayout layoutChuzhi = contentView.findViewById(R.id.layout_popup_chuzhi);
        LinearLayout layoutJici = contentView.findViewById(R.id.layout_popup_jici);
        // The membership entry is hidden without its permission, and that permission is checked
        // again in its click handler. The stored-value and times entries are always shown and are
        // checked only on click.
        LinearLayout layoutMember = contentView.findViewById(R.id.layout_popup_vip);

        // 是否可开通会员
        layoutMember.setVisibility(CheckPermission.getOperatePermission("B080") ? View.VISIBLE : View.GONE);

        ImageView imgCancel = contentView.findViewById(R.id.img_popup_cancel);
        mPopupWindowVip.setBackgroundDrawable(new ColorDrawable());
        // popupwindow弹出动画
        mPopupWindowVip.setAnimationStyle(R.style.PopupAnimation);
        // 相对位置
        mPopupWindowVip.showAsDropDown(contentView);
        mPopupWindowVip.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowVip.dismiss();
            }
        });

        /*
         * 点击操作
         */
        //储值
        layoutChuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry follows the same order: repeat-tap guard, a data check that shows an
                // error dialog, a permission check that toasts and returns, then the launch. The
                // popup is dismissed after the data error or the launch, but stays open when the
                // permission is missing.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B016")) {
                        CommonUtils.showShort(context, "权限不足");
                        return;
                    }
                    // Only customer and card fields are copied into this reduced bean, unlike
                    // getCarBean. The car and customer ids travel as separate extras.
                    OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
                    carBean.setCustomerName(mCarDetailsBean.getCustomerName());
                    carBean.setName(mCarDetailsBean.getUsersName());
                    carBean.setMobilePhone(mCarDetailsBean.getMobilePhone());
                    carBean.setMobilePhoneReal(mCarDetailsBean.getMobilePhoneReal());
                    carBean.setCardID(mCarDetailsBean.getCardID());
                    carBean.setCardCode(mCarDetailsBean.getCardCode());
                    carBean.setCustomerID(mCarDetailsBean.getCustomerID());
                    carBean.setLevelName(mCarDetailsBean.getLevelName());

                    // Opens the stored-value purchase screen, with the car id under id and the
                    // owner under customer_id.
                    intent = new Intent(OperateCarDetailsActivity.this, CardMoneyBuyActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", carBean);
                    startActivity(intent);
                }
                mPopupWindowVip.dismiss();
            }
        });
        //计次
        layoutJici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B019")) {
                        CommonUtils.showShort(context, "权限不足");
                        return;
                    }
                    OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
                    carBean.setCustomerName(mCarDetailsBean.getCustomerName());
                    carBean.setName(mCarDetailsBean.getUsersName());
                    carBean.setMobilePhone(mCarDetailsBean.getMobilePhone());
                    carBean.setMobilePhoneReal(mCarDetailsBean.getMobilePhoneReal());
                    carBean.setCardID(mCarDetailsBean.getCardID());
                    carBean.setCardCode(mCarDetailsBean.getCardCode());
                    carBean.setCustomerID(mCarDetailsBean.getCustomerID());
                    carBean.setLevelName(mCarDetailsBean.getLevelName());

                    // Builds the same reduced bean and opens the times-card screen with the same
                    // extras.
                    intent = new Intent(OperateCarDetailsActivity.this, OperateVipMeteringTransactActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", carBean);
                    startActivity(intent);
                }
                mPopupWindowVip.dismiss();
            }
        });
        //普通会员
        layoutMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mCarDetailsBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B080")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
                    carBean.setCustomerName(mCarDetailsBean.getCustomerName());
                    carBean.setName(mCarDetailsBean.getUsersName());
                    carBean.setMobilePhone(mCarDetailsBean.getMobilePhone());
                    carBean.setMobilePhoneReal(mCarDetailsBean.getMobilePhoneReal());
                    carBean.setCardID(mCarDetailsBean.getCardID());
                    carBean.setCardCode(mCarDetailsBean.getCardCode());
                    carBean.setCustomerID(mCarDetailsBean.getCustomerID());
                    carBean.setLevelName(mCarDetailsBean.getLevelName());

                    // Opens the member creation screen with the same three extras as the other two
                    // entries.
                    intent = new Intent(OperateCarDetailsActivity.this, CreateMemberActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", carBean);
                    startActivity(intent);
                }
                mPopupWindowVip.dismiss();
            }
        });

        //背景点击消失
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindowVip.dismiss();
            }
        });
        //取消
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindowVip.dismiss();
            }
        });
    }

    /**
     * Registers every click handler. It uses both list adapters, so initData must already have
     * created them.
     */
    @Override
    protected void setListener() {
        /*
         * 返回按钮
         */
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The car color from the last load is returned to the caller. If nothing has
                // loaded yet, the intent carries no extra.
                Intent intent = new Intent();
                if (mCarDetailsBean != null) {
                    intent.putExtra("color", mCarDetailsBean.getColor());
                }
                // Result code 6 and the color extra must stay identical to onKeyDown, which
                // handles the hardware back key the same way.
                setResult(6, intent);
                finish();
            }
        });
        /*
         * 右侧按钮回到主页面
         */
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // 结束所有activity回到主页面
                ActivityUtils.finishAllActivities();
                // All activities, this one included, are finished before the main screen starts,
                // so pressing back there does not return here.
                startActivity(new Intent(OperateCarDetailsActivity.this, OperateMainActivity.class));
            }
        });

        /**
         * 车辆标签
         */
        txtLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // carSelectLabels holds CarLabel items, so it is passed through a raw ArrayList
                // cast to match the dialog's label type. The selection comes back as the result
                // object.
                new SelectLabelsDialog(context, OperateCarDetailsActivity.this, carLabels, (ArrayList) carSelectLabels, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String tag) {
                        // The result is cast unchecked to a list of CustomerLabel; editCarLabel
                        // reads only their ids.
                        ArrayList<CustomerLabel> list = (ArrayList<CustomerLabel>) result;
                        editCarLabel(list);
                    }
                });
            }
        });

        /**
         * 客户标签
         */
        txtCustomerLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The customer dialog takes an explicit title and the typed current list. Both
                // dialogs hand the chosen list to an edit method that rejects an empty choice.
                new SelectLabelsDialog(context, OperateCarDetailsActivity.this, "客户标签", customerLabels, customerSelectLabels, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String tag) {
                        ArrayList<CustomerLabel> list = (ArrayList<CustomerLabel>) result;
                        editCustomerLabel(list);
                    }
                });
            }
        });

        /**
         * 车辆
         */
        // 拨打电话
        tvCarDetailsCustomerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                String phone = tvCarDetailsCustomerPhone.getText().toString();
                // Dialing is skipped for an empty number or a masked one containing an asterisk,
                // because the shown text is what gets dialed.
                if (!StringUtils.isEmpty(phone) && !phone.contains("*")) {
                    CommonUtils.tel(OperateCarDetailsActivity.this, phone);
                }
            }
        });
        tvCarDetailsCustomerPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the shown text as it is, masked or not, and returns true to
                // consume the event.
                String phone = tvCarDetailsCustomerPhone.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData
                ClipData mClipData = ClipData.newPlainText("text", phone);
                //添加ClipData到剪切板
                cm.setPrimaryClip(mClipData);
                CommonUtils.showShort(context, "复制成功");
                return true;
            }
        });
        // Copies the VIN through CommonUtils.copyMsg, without the repeat-tap guard the other
        // handlers use.
        tvVinCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.copyMsg(context, tvVIN.getText().toString());
            }
        });

        /*
         * 下拉刷新
         */
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without a dialog, so the stored-value and times-count
                // sections are not refetched.
                carCustomerDetailsData(false);
            }

            // 上拉加载
            @Override
            public void onLoadmore() {
            }
        });

        /*
         * 编辑车辆信息
         */
        layoutCarDetailsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The shop role check runs first and shows its own message; the operator
                // permission is checked only after it passes. The editor then opens only when a
                // car id is present.
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限修改当前车辆，请联系管理员")) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B003")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                if (!StringUtils.isEmpty(mCarId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateUpdateCarActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);
                }
            }
        });

        /*
         * 更换其它归属客户
         */
        changeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限修改当前客户，请联系管理员")) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B003")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                // The dialog is opened with argument 5, the current car id and the rebinding
                // title. On confirm, the full load runs so the new owner's lists are fetched.
                new CardMoneyBuySelectCarListDialog(context, OperateCarDetailsActivity.this, 5, mCarId, false, "更换绑定客户", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String tag) {
                        carCustomerDetailsData(true);
                    }
                });
            }
        });

        /*
         * 编辑车主信息
         */
        tvCarDetailsCustomerUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限修改当前客户，请联系管理员")) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B003")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }

                // The customer editor needs an owner; without one, the tap does nothing even after
                // the checks pass.
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateUpdateCustomerActivity.class);
                    intent.putExtra("id", mCustomerId);
                    startActivity(intent);
                }
            }
        });

        /**
         * 查看更多历史交易记录
         */
        tvCarDetailsHistoricalConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Opens history only when the label reads 查看更多, which is after a load with a
                // non-zero bill count. History is requested by car, with an empty customerId.
                if (StringUtils.isEquals("查看更多", tvCarDetailsHistoricalConsume.getText().toString())) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateHistoryConsumeActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customerId", "");
                    startActivity(intent);
                }

            }
        });

        /**
         * 储值次卡
         */
        mOperateCarDetailsTimesCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Tapping any times-count row opens the customer's membership screen at tab index
                // 0, while stored-value rows open index 1.
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    // 默认进入第一个tab页
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });
        /**
         * 已储值
         */
        mOperateCarDetailsStoredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCarDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    // 默认进入第二个tab页
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            }
        });

        /*
         * 新增操作
         */
        layoutCarDetailsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Orders need both ids. A missing one shows a prompt to complete the car and
                // customer data instead of the popup.
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限使用当前车辆，请联系管理员")) {
                    return;
                }
                if (StringUtils.isEmpty(mCarId) || StringUtils.isEmpty(mCustomerId)) {
                    CommonUtils.showPointDialogUpdateCar(OperateCarDetailsActivity.this, "客户信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                    return;
                }
                // Reached only after the role check and the id checks, so every order entry has a
                // car and an owner to work with.
                setBottomPopup();
            }
        });

        /*
         * 车主信息
         */
        layoutCarDetailsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The owner and advisor rows share the same permission check and both open the
                // customer info screen for mCustomerId. They do nothing when there is no owner.
                if (!CheckPermission.getOperatePermission("B001")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }

                if (StringUtils.isEmpty(mCustomerId)) {
                    return;
                }
                intent = new Intent(OperateCarDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });

        /*
         * 所属顾问
         */
        layoutCarDetailsCustomerAdvisor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }

                if (StringUtils.isEmpty(mCustomerId)) {
                    return;
                }
                intent = new Intent(OperateCarDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });

        /*
         * 车牌号编辑
         */
        layoutDetailsCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }

                // The plate row and the model row open the same car info screen with the car id,
                // and neither checks the shop role.
                intent = new Intent(OperateCarDetailsActivity.this, OperateCarInfoActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        /*
         * 车辆编辑
         */
        layoutCarDetailsCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }

                intent = new Intent(OperateCarDetailsActivity.this, OperateCarInfoActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        /*
         * 开通会员
         */
        layoutCarDetailsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Membership actions need an owner but not a car id, unlike the add button, which
                // requires both.
                if (!CommonUtils.customerRoleType(OperateCarDetailsActivity.this, shopId, "当前账号无权限使用当前车辆，请联系管理员")) {
                    return;
                }
                if (StringUtils.isEmpty(mCustomerId)) {
                    CommonUtils.showPointDialogUpdateCar(OperateCarDetailsActivity.this, "客户信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                    return;
                }
                setVIPBottomPopup();
            }
        });

        /*
         * 查看保养表
         */
        layoutCarDetailsMaintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Needs both ids first, then a level id from the loaded details. A null level id
                // produces a toast saying a model or VIN is required.
                if (StringUtils.isEmpty(mCarId) || StringUtils.isEmpty(mCustomerId)) {
                    CommonUtils.showPointDialogUpdateCar(OperateCarDetailsActivity.this, "客户信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                    return;
                }
                if (mCarDetailsBean == null || mCarDetailsBean.getNLevelID() == null) {
                    CommonUtils.showShort(context, "请选择车型或输入VIN信息");
                    return;
                }
                // Missing mileage is sent as "0", and present mileage is trimmed, so " 12000 "
                // becomes "12000". The same value goes into the bean and into the action_midle
                // extra.
                String orderCar = "";
                if (StringUtils.isEmpty(mCarDetailsBean.getMilage())) {
                    orderCar = "0";
                } else {
                    orderCar = mCarDetailsBean.getMilage().trim();
                }

                OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                carListBean.setNLevelID(mCarDetailsBean.getNLevelID());
                carListBean.setMilage(orderCar);

                Intent intentUpDate = new Intent(OperateCarDetailsActivity.this, UpKeepExcelActivity.class);
                intentUpDate.putExtra("action_form_key", carListBean);
                intentUpDate.putExtra("action_midle", orderCar);
                intentUpDate.putExtra("action_level", mCarDetailsBean.getNLevelID());
                // The action and category are set to the same key string used for the bean extra.
                // The explicit component still selects UpKeepExcelActivity.
                intentUpDate.setAction("action_form_key");
                intentUpDate.addCategory("action_form_key");
                startActivity(intentUpDate);

            }
        });

        /*
         * 回访
         */
        layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Asks for confirmation before creating a follow-up record.
                showFollow();
            }
        });
    }

    /**
     * 回访服务
     */
    private void showFollow() {
        // messageDialog is referenced from its own listeners, so it must stay effectively final.
        MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setTitle("提示");
        messageDialog.setMessage("是否确认生成回访单？");
        // On yes, the request is sent before the dialog is dismissed. The follow-up screen opens
        // only if the request succeeds.
        messageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                addVisitForBillSheet();
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Creates a follow-up record for this car, then opens its details with the ids string the
     * server returns and bizType 4.
     */
    public void addVisitForBillSheet() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mCarId);
        BaseObserver<String> baseObserver = new BaseObserver<String>(OperateCarDetailsActivity.this, true) {
            @Override
            public void onSuccess(String ids) {
                // 跳转到回访详情页
                Intent intent = new Intent(OperateCarDetailsActivity.this, VisitDetailsActivity.class);
                intent.putExtra("ids", ids);
                intent.putExtra("bizType", 4);
                startActivity(intent);
            }
        };

        // This observer, like the label observers, is local, so onDestroy does not reach it.
        RetrofitUtil.getInstance().getApiService().addVisitForCar(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    @Override
    protected void onDestroy() {
        // Only the three observers kept in fields are destroyed. Each is null-checked because its
        // request may never have been made.
        super.onDestroy();
        if (mOperateCarDetailsObserver != null) {
            mOperateCarDetailsObserver.destroy();
        }

        if (mOperateStoredListObserver != null) {
            mOperateStoredListObserver.destroy();
        }

        if (mOperateTimesCountListObserver != null) {
            mOperateTimesCountListObserver.destroy();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys keep their default handling. Back is consumed and finishes with the same
        // result as the title bar's back button.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Intent intent = new Intent();
        if (mCarDetailsBean != null) {
            intent.putExtra("color", mCarDetailsBean.getColor());
        }
        setResult(6, intent);
        finish();
        return true;
    }
}
