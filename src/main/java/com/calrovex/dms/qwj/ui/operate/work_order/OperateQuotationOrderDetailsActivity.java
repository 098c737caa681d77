/*
 * Shows one quotation sheet, loaded by the id passed in the launch extras, and lets the user void
 * it, convert it to a work order or open it for editing. Each resume or pull-down refresh sends a
 * detail request through the presenter. The reply arrives in loadData, which stores it in
 * detailsBean and then rebuilds, from that one bean, the status bar, car header, both info lists,
 * the project, goods and surcharge lists and the money summary. The money summary reads the
 * project, goods and surcharge adapters, so those lists must be filled first. Section headers
 * toggle their bodies, and tapping a project or goods row opens a read-only bottom popup over a
 * dimmed window.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.operate.OperateOrderMoneyObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.qwj.adapter.operate.OperateOrderMoneyAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.work.widget.CustomExpandableListView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ILoadView so the presenter reports every result through loadData and every failure
 * through loadFail, each tagged with a type string that picks the handling branch.
 */
public class OperateQuotationOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_repair_order_details_logo)
    ImageView imgCarRepairOrderDetailsLogo;
    @BindView(R.id.tv_repair_order_details_car_model)
    TextView tvRepairOrderDetailsCarModel;
    @BindView(R.id.tv_repair_order_details_number)
    TextView tvRepairOrderDetailsNumber;
    @BindView(R.id.tv_repair_order_details_name)
    TextView tvRepairOrderDetailsName;
    @BindView(R.id.tv_repair_order_details_phone)
    TextView tvRepairOrderDetailsPhone;
    @BindView(R.id.tv_repair_order_details_state)
    TextView tvRepairOrderDetailsState;
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.img_repair_order_details_goods)
    ImageView imgRepairOrderDetailsGoods;
    @BindView(R.id.tv_repair_order_details_goods_show)
    TextView tvRepairOrderDetailsGoodsShow;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.img_repair_order_details_project)
    ImageView imgRepairOrderDetailsProject;
    @BindView(R.id.tv_repair_order_details_project_show)
    TextView tvRepairOrderDetailsProjectShow;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.img_repair_order_details_surcharge)
    ImageView imgRepairOrderDetailsSurcharge;
    @BindView(R.id.tv_repair_order_details_surcharge_show)
    TextView tvRepairOrderDetailsSurchargeShow;
    @BindView(R.id.recycler_view_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    @BindView(R.id.img_repair_order_details_state)
    ImageView imgRepairOrderDetailsState;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.write_txt)
    TextView writeTxt;
    @BindView(R.id.invalid_txt)
    TextView invalidTxt;
    @BindView(R.id.change_txt)
    TextView changeTxt;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;
    /**
     * Expandable list that shows the three money groups built in setMoneyData: receivable,
     * discount and received totals.
     */
    @BindView(R.id.quotation_view)
    CustomExpandableListView quotationView;
    /**
     * Body of the cost section; the cost header's toggle hides or shows this whole container along
     * with the money list inside it.
     */
    @BindView(R.id.qutation_bottom_layout)
    LinearLayout qutationBottomLayout;

    /**
     * The project and goods adapters are created once in initData and refilled on each load, while
     * the basic info, other info and surcharge adapters are rebuilt on every detail response.
     */
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    /**
     * Created together with the activity and reused; each setMoneyData call replaces its group
     * data and reattaches it to the list.
     */
    private OperateOrderMoneyAdapter moneyAdapter = new OperateOrderMoneyAdapter();

    /**
     * Shared by setBasicInfoData and setOtherInfoData, and each of them replaces it with a fresh
     * list before filling it.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;

    /**
     * Both come from the launch extras. orderId is the sheet id sent in the detail and void
     * requests and handed on to the edit and convert screens, and it stays null when the extra is
     * missing.
     */
    private String plateNumber;
    private String orderId;

    /**
     * Null until the first successful detail response. Every view-filling method dereferences it,
     * so they may only run from loadData after it has been assigned.
     */
    private OperateWorkOrderDetailsBean detailsBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null when the base onCreate runs.
        setContentView(R.layout.activity_operate_quotation_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The presenter gets this activity twice: as the context and as the ILoadView that
        // receives its results.
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // Makes the status bar transparent and lets content draw beneath it. That is why the title
        // bar below gets a top margin equal to the status bar height, which keeps it from sitting
        // under the status bar.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        // Only pull-down refresh is used; the footer is disabled, which matches the empty
        // onLoadmore in setListener.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        // The title shows the plate number taken from the extras, and is null if that extra was
        // absent.
        titleBar.setTitle(plateNumber);

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; setProjectData fills it from each detail response. setListener
        // attaches item click listeners to this adapter and the goods adapter, so both must exist
        // before it runs.
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, null);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each field is assigned only when its key is present, so a missing key leaves the field
        // at its previous value, which is null on first launch.
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId"))
            orderId = extras.getString("sheetId");
        if (extras.containsKey("plateNumber"))
            plateNumber = extras.getString("plateNumber");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is null, because the request below dereferences it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }

        // Reloads on every resume and shows the loading indicator, so changes made in the screens
        // opened from here appear on return.
        setOrderDetailsData(true);
    }

    private void setOrderDetailsData(boolean isShowLoading) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        // The request carries only the sheet id. The reply comes back to loadData with type
        // "detail".
        requestMap.put("id", orderId);
        mvpPresenter.quotationOrderDetail(requestMap, isShowLoading);
    }

    private void loadStatus() {
        // Hidden up front, so any state other than 0, or a shop mismatch, leaves the action bar
        // hidden after a reload.
        bottomLayout.setVisibility(View.GONE);
        int sheetState = detailsBean.getBillSheet().getSheetState();
        switch (sheetState) {
            case 0://未转工单状态
                // State 0 (not yet converted): the bar is shown only when the user holds at least
                // one of the three action permissions and the sheet belongs to the current shop.
                // Each button is then shown by its own permission; for example, holding only A065
                // in the same shop shows the bar with just the void button.
                if (CheckPermission.getOperatePermission("A064") ||
                        CheckPermission.getOperatePermission("A065") ||
                        CheckPermission.getOperatePermission("A066")) {
                    // The current shop id is the receiver of equals, so it must be non-null here;
                    // the sheet's shop id may be null and simply fails the match.
                    if (ShareUtils.getShopId().equals(detailsBean.getBillSheet().getShopID())) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                }
                writeTxt.setVisibility(CheckPermission.getOperatePermission("A064") ? View.VISIBLE : View.GONE);
                invalidTxt.setVisibility(CheckPermission.getOperatePermission("A065") ? View.VISIBLE : View.GONE);
                changeTxt.setVisibility(CheckPermission.getOperatePermission("A066") ? View.VISIBLE : View.GONE);
                tvRepairOrderDetailsState.setText("未转工单");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_weizhuanzuofei);
                break;
            case 1://转工单状态
                // States 1 (converted) and 4 (voided) only update the label and badge icon, and
                // the action bar stays hidden.
                tvRepairOrderDetailsState.setText("已转工单");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_yizhuan);
                break;
            case 4://作废状态
                tvRepairOrderDetailsState.setText("已作废");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_weizhuanzuofei);
                break;
            // Any other state leaves the label and badge as the layout or a previous load set
            // them.
            default:
                break;
        }
    }


    //解析车辆数据
    private void CarInfo() {
        // The logo is center-cropped to a 35dp square, and the default car icon is shown while
        // loading, on error and when the logo URL is null.
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(detailsBean.getCarInfo().getBrandLogo()).apply(options).into(imgCarRepairOrderDetailsLogo);
        tvRepairOrderDetailsNumber.setText(detailsBean.getBillSheet().getPlateNumber());
        tvRepairOrderDetailsCarModel.setText(StringUtils.isEmpty(detailsBean.getBillSheet().getCarModel()) ? "暂无" : detailsBean.getCarInfo().getCarModel());
        tvRepairOrderDetailsName.setText(StringUtils.isEmpty(detailsBean.getCustomerInfo().getCustomerName()) ?
                "暂无" : detailsBean.getCustomerInfo().getCustomerName());
        tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(detailsBean.getCustomerInfo().getMobilePhone()) ?
                "暂无" : detailsBean.getCustomerInfo().getMobilePhone());
        // Without B008 the phone is masked. An 11-character number keeps its first 3 and last 4
        // characters, so 12345678901 becomes 123****8901. Other lengths are shown unmasked, and an
        // empty number shows the placeholder text.
        if (!CheckPermission.getOperatePermission("B008")) {
            // Null becomes an empty string and surrounding whitespace is trimmed before the length
            // check, so " 12345678901 " still counts as 11 characters.
            String phone = detailsBean.getCustomerInfo().getMobilePhone() == null ? "" : detailsBean.getCustomerInfo().getMobilePhone().trim();
            if (phone.length() == 11) {
                String nullStringPhone = !StringUtils.isEmpty(phone) ? (phone.substring(0, 3) + "****" + phone.substring(7)) : "暂无";
                tvRepairOrderDetailsPhone.setText(nullStringPhone);
            } else {
                tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(phone) ? "暂无" : phone);
            }
        }
    }

    //设置基础信息
    private void setBasicInfoData() {
        OperateWorkOrderDetailsBean.BillSheetBean billSheet = detailsBean.getBillSheet();
        // Keys and values are paired by index, so the two arrays must keep the same length and
        // order.
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys = new String[]{
                "单号",
                "关联维修单",
                "业务类型",
                "接待人员",
                "开单时间",
                "进厂里程",
                "进店途径",
                "备注",
                "故障描述",
                "维修建议",
        };
        // Mileage is truncated toward zero, not rounded: 12345.9 becomes 12345KM. An empty mileage
        // gives an empty value rather than a unit on its own.
        String[] values = new String[]{
                billSheet.getCode(),
                billSheet.getBizCode(),
                billSheet.getBizTag(),
                billSheet.getPickName(),
                detailsBean.getBillDate(),
                StringUtils.isEmpty(billSheet.getCurrentMileage()) ? "" : (new BigDecimal(StringUtils.getNullOrStringNum(billSheet.getCurrentMileage())).setScale(0, RoundingMode.DOWN) + "KM"),
                billSheet.getShopWay(),
                billSheet.getComment(),
                billSheet.getFaultDescription(),
                billSheet.getRepairDescription()};
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean infoBean = new OperateRepairOrderDetailsInfoBean();
            infoBean.setKey(keys[i]);
            infoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(infoBean);
        }
        // Index 1 is the related repair order row, kept only in state 1 (converted). Removing it
        // shifts every later row up by one. The order-number click uses the sheet's BizID rather
        // than the position, so the shift does not affect it.
        if (detailsBean.getBillSheet().getSheetState() != 1) {
            mDetailsBasicInfoList.remove(1);
        }
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);


        // txt_ordersn opens the linked repair order; txt_copy copies the value of the tapped row,
        // looked up by position in the adapter's current list, so it follows the row removal
        // above.
        mOperateRepairOrderDetailsBasicInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_ordersn:
                        getItemData(billSheet.getBizID());
                        break;
                    case R.id.txt_copy:
                        CommonUtils.copyMsg(OperateQuotationOrderDetailsActivity.this, mOperateRepairOrderDetailsBasicInfoAdapter.getItem(position).getValue());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Looks up the repair order by id and opens its details screen with the returned item. The
     * A001 permission is checked only after the response arrives; without it a toast is shown and
     * nothing opens.
     */
    private void getItemData(String id) {
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("id", id);
        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> observer = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean itemsBean) {
                if (!CheckPermission.getOperatePermission("A001")) {
                    Toast.makeText(OperateQuotationOrderDetailsActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(OperateQuotationOrderDetailsActivity.this, OperateRepairOrderDetailsActivity.class);
                intent.putExtra("data", itemsBean);
                startActivity(intent);
            }
        };
        // The request runs on the io scheduler and the observer's callbacks run on the main
        // thread, which the Toast and startActivity in onSuccess require.
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(request)
                .subscribeOn(Schedulers.io())//订阅者发送请求的事件在io线程
                .unsubscribeOn(Schedulers.io())//取消订阅在io线程进行
                .observeOn(AndroidSchedulers.mainThread())//观察者的接收请求在主线程
                .subscribe(observer);
    }

    //设置其他信息
    private void setOtherInfoData() {
        // Reassigns the shared list field. The list handed to the basic info adapter earlier is
        // not cleared by this, so the two sections keep separate rows.
        mDetailsBasicInfoList = new ArrayList<>();
        OperateWorkOrderDetailsBean.BillSheetBean billSheet = detailsBean.getBillSheet();
        if (!StringUtils.isEmpty(billSheet.getFinishedTime())) {
            String name = StringUtils.getNullOrString(billSheet.getOperatorName());
        }
        // Keys and values pair by index. The creation row joins the create time and the operator
        // name with a space, and the store row falls back through getNullOrString.
        String[] keys = new String[]{"接车时间", "预计交车时间", "VIN", "送修人姓名", "送修人手机", "账户类别", "油量", "制单时间", "门店",};
        String[] values = new String[]{billSheet.getPickTime(),
                billSheet.getEstimatedDeliveryTime(),
                detailsBean.getCarInfo().getVIN(),
                billSheet.getSongCarRen(),
                CommonUtils.getPhone(billSheet.getSongCarRenPhone()),
                billSheet.getAccountCategory(),
                billSheet.getOilQuantity(),
                detailsBean.getBillSheet().getCreateTime() + " " + StringUtils.getNullOrString(billSheet.getOperatorName()),
                StringUtils.getNullOrString(billSheet.getPayShopName())
        };
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean infoBean = new OperateRepairOrderDetailsInfoBean();
            infoBean.setKey(keys[i]);
            infoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(infoBean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }


    //解析项目信息
    private void setProjectData() {
        // The adapter receives the bean's list directly. Its size decides whether the section body
        // or the empty-state text is shown, so an empty list hides the body and a null list would
        // throw at the size call.
        mProjectList = new ArrayList<>();
        mProjectList = detailsBean.getBillItemDetailList();
        mOperateRepairOrderDetailsProjectAdapter.setNewData(mProjectList);
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    //解析商品信息
    private void setGoodsData() {
        // Same pattern as the project list: an empty goods list hides the body and shows the
        // empty-state text instead.
        mGoodsList = new ArrayList<>();
        mGoodsList = detailsBean.getBillPartDetailList();
        mOperateRepairOrderDetailsGoodsAdapter.setNewData(mGoodsList);
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }


    //解析附加费信息
    private void setSurchargeData() {
        mSurchargeList = new ArrayList<>();
        mSurchargeList = detailsBean.getBillSurchargesList();
        // Unlike the project and goods lists, the surcharge adapter and its layout manager are
        // rebuilt on every load. setMoneyData reads this new adapter, which is why it must run
        // after this method.
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    /**
     * 展开布局
     *
     * @param view 点击右边按钮的view
     */
    public void onViewShowClick(View view) {
        // Returns early when the utility reports a repeated click on the same view id, so a quick
        // double tap does not toggle a section twice.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // Each section header toggles its own body and arrow; the cost header toggles the
        // container that holds the money list.
        switch (view.getId()) {
            case R.id.layout_basic_info_top:
                laodViewVisibility(layoutBasicInfoBottom, imgBasicInfoTopShow);
                break;
            case R.id.layout_project_top:
                laodViewVisibility(layoutProjectBottom, imgRepairOrderDetailsProject);
                break;
            case R.id.layout_goods_top:
                laodViewVisibility(layoutGoodsBottom, imgRepairOrderDetailsGoods);
                break;
            case R.id.layout_surcharge_top:
                laodViewVisibility(layoutSurchargeBottom, imgRepairOrderDetailsSurcharge);
                break;
            case R.id.layout_other_info_top:
                laodViewVisibility(layoutOtherInfoBottom, imgOtherInfoTopShow);
                break;
            case R.id.layout_cost_info_top:
                laodViewVisibility(qutationBottomLayout, imgCostInfoTopShow);
                break;
            default:
                break;

        }
    }


    //修改布局的隐藏显示及图片变换
    private void laodViewVisibility(View bottomView, ImageView imgTopView) {
        // Visibility is read from the body itself, so both GONE and INVISIBLE count as collapsed
        // and expand on the next tap. Collapsing turns the arrow to 180 degrees and expanding
        // turns it back to 0.
        if (bottomView.getVisibility() == View.VISIBLE) {
            bottomView.setVisibility(View.GONE);
            imgTopView.setRotation(180);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            imgTopView.setRotation(0);
        }
    }

    /**
     * 根据id做处理
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            // Opens the car details only with B001. Without it the tap does nothing and shows no
            // toast, unlike the other actions.
            case R.id.layout_repair_order_details_car_info:
                if (CheckPermission.getOperatePermission("B001")) {
                    Intent intent = new Intent(this, OperateCarDetailsActivity.class);
                    intent.putExtra("id", detailsBean.getCarInfo().getId());
                    startActivity(intent);
                }
                break;
            case R.id.txt_invalid://作废
                // Voiding asks for confirmation first; the request itself is sent from the
                // dialog's confirm button.
                if (!CheckPermission.getOperatePermission("A065")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDialog();
                break;
            case R.id.txt_change:
                if (!CheckPermission.getOperatePermission("A066")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Convert: opens the add-order screen with type 1, carrying the car id, the whole
                // details bean and this quotation's id and code.
                Intent intent = new Intent(this, MaintenanceAddOrderActivity.class);
                intent.putExtra("id", detailsBean.getCarInfo().getId());
                intent.putExtra("detailsBean", detailsBean);
                intent.putExtra("type", 1);
                intent.putExtra("offerSheetId", orderId);
                intent.putExtra("offerSheetCode", detailsBean.getBillSheet().getCode());
                startActivity(intent);
                break;
            case R.id.txt_write://制单
                if (!CheckPermission.getOperatePermission("A064")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Edit: passes the car id, this sheet's id and the customer id to the quotation
                // add-order screen.
                Bundle bundle = new Bundle();
                bundle.putString("id", detailsBean.getBillSheet().getCarID());
                bundle.putString("orderId", orderId);
                bundle.putString("customerId", detailsBean.getCustomerInfo().getID());
                readyGo(OperateQuotationAddOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        MyMessageDialog msgDialog = new MyMessageDialog(this);
        msgDialog.setTitle("提示");
        msgDialog.setMessage("是否作废");
        // Cancel only closes the dialog; nothing is sent.
        msgDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                msgDialog.dismiss();
            }
        });
        msgDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Sends the void request for this sheet and closes the dialog at once without
                // waiting. The result arrives in loadData as "deloffer".
                Map<String, Object> requestMap = new HashMap<String, Object>();
                requestMap.put("id", orderId);
                mvpPresenter.quotationOrderDeloffer(requestMap);
                msgDialog.dismiss();
            }
        });
        msgDialog.show();

    }

    @Override
    public void loadData(Object info, String type) {
        // Stops the refresh animation for every result type, whether or not a refresh was running.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "detail":
                detailsBean = (OperateWorkOrderDetailsBean) info;
                // Order matters: setMoneyData reads the project, goods and surcharge adapters, so
                // the three list setters must run before it. The surcharge adapter in particular
                // exists only after setSurchargeData has created it.
                loadStatus();
                CarInfo();
                setBasicInfoData();
                setProjectData();
                setGoodsData();
                setSurchargeData();
                setMoneyData();
                setOtherInfoData();
                break;
            case "deloffer":
                // After a void, callFresh starts the pull-down refresh, whose listener reloads the
                // details without the loading dialog. The reloaded state then updates the label
                // and keeps the action bar hidden.
                refreshLayout.callFresh();
                break;
            default:
                break;
        }
    }

    private void setMoneyData() {
        // Every numeric field read from the rows below is parsed with Double.parseDouble, which
        // throws on null, empty or non-numeric text, so those fields must arrive as numbers.
        OperateWorkOrderDetailsBean.BillSheetBean billSheet = detailsBean.getBillSheet();
        double money = 0, selfPayMoney = 0, moneyHave = 0;
        //项目费
        double itemSalePrices = 0;
        //商品费
        double partSalePrices = 0;
        //附加费
        double surchargeMoney = 0;
        //项目折扣
        double selfPayMoneyItemSalePrices = 0;
        //商品折扣
        double selfPayMoneyPartSalePrices = 0;
        //计次卡优惠
        double autoDiscountMoney = 0;
        //项目费
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {
            // A row with a card detail id counts its discount as a count-card offer; any other row
            // counts it as a project discount. Example: rows (price 50, qty 2, discount 10, no
            // card) and (price 30, qty 1, discount 30, card) give a project fee of 130, a project
            // discount of 10 and a card offer of 30.
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {//使用计次卡
                autoDiscountMoney += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                //实付金额
                moneyHave += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            } else {
                selfPayMoneyItemSalePrices += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            }
            //项目费总额
            itemSalePrices += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSalePrice()) * Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSaleQty());
        }
        //商品费
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {

            // Goods rows split their discounts the same way as projects, between card offers and
            // goods discounts.
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {//使用计次卡
                autoDiscountMoney += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                //实付金额
                moneyHave += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            } else {
                selfPayMoneyPartSalePrices += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // Goods add the row's amount as given, while projects multiply unit price by quantity.
            partSalePrices += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());
        }
        //附加费
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            // The surcharge subtotal adds each row's surcharge amount.
            surchargeMoney += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            //附加费成本
            selfPayMoney += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        //总金额
        money = itemSalePrices + partSalePrices + surchargeMoney;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String costPrice = decimalFormat.format(money);

        //总计优惠
        double discountTotal = selfPayMoneyItemSalePrices + selfPayMoneyPartSalePrices +//项目、商品折扣
                autoDiscountMoney +//计次卡优惠
                Double.parseDouble(StringUtils.isEmpty(billSheet.getIntegralMoney()) ? "0.00" : billSheet.getIntegralMoney()) +//积分金额
                Double.parseDouble(StringUtils.isEmpty(billSheet.getCardMoneyCDiscount()) ? "0.00" : billSheet.getCardMoneyCDiscount()) +//储值卡优惠
                Double.parseDouble(StringUtils.isEmpty(billSheet.getDiscountMoney()) ? "0.00" : billSheet.getDiscountMoney()) +//优惠金额
                Double.parseDouble(StringUtils.isEmpty(billSheet.getCouponMoney()) ? "0.00" : billSheet.getCouponMoney());//优惠券
        // The discount total adds the local project, goods and card sums to four sheet-level
        // amounts, and each of those reads as 0 when empty. Example: discounts 10, 0 and 30 with a
        // coupon of 5 and the other sheet amounts empty give 45.00.
        DecimalFormat formatDiscountTotal = new DecimalFormat("0.00");
        String formatDiscount = formatDiscountTotal.format(discountTotal);

        ArrayList<OperateOrderMoneyObject> objects = new ArrayList<>();
        //应收总计
        //总项目费
        String projectMoneys = new DecimalFormat("0.00").format(itemSalePrices);
        //总商品费
        String goodsMoneys = new DecimalFormat("0.00").format(partSalePrices);
        //总附加费
        String surchargeMonies = new DecimalFormat("0.00").format(surchargeMoney);
        // The receivable group's header is the sheet's own amount rather than the local sum, and
        // its children are the three subtotals computed above. getMoneyItem drops any subtotal
        // that is zero.
        objects.add(new OperateOrderMoneyObject("应收总计", billSheet.getAmountMoney(), getMoneyItem(new String[]{"项目费小计", "商品费小计", "附加费小计"}, new String[]{projectMoneys, goodsMoneys, surchargeMonies})));
        //优惠总计
        //项目折扣
        String selfPayMoneyItemSalePricesStr = new DecimalFormat("0.00").format(selfPayMoneyItemSalePrices);
        //商品折扣
        String selfPayMoneyPartSalePricesStr = new DecimalFormat("0.00").format(selfPayMoneyPartSalePrices);
        //计次卡优惠
        String autoDiscountMoneyStr = new DecimalFormat("0.00").format(autoDiscountMoney);
        // Labels and values pair by index. The last four values are the raw sheet strings, passed
        // unformatted and filtered by getMoneyItem.
        objects.add(new OperateOrderMoneyObject("优惠总计", formatDiscount, getMoneyItem(new String[]{"项目折扣", "商品折扣", "计次卡优惠", "储值卡优惠", "积分优惠", "优惠金额", "优惠券抵扣"}, new String[]{selfPayMoneyItemSalePricesStr, selfPayMoneyPartSalePricesStr, autoDiscountMoneyStr, billSheet.getCardMoneyCDiscount(), billSheet.getIntegralMoney(), billSheet.getDiscountMoney(), billSheet.getCouponMoney()})));
        //实收总计
        String cardMoneyCWriteOff = billSheet.getCardMoneyCWriteOff();//储值卡冲销
        String cardMoneyTWriteOff = billSheet.getCardMoneyT();//计次卡冲销
        String recvedMoneyTotal = billSheet.getRecvedMoney();
        String payOffMoney = billSheet.getDepositMoney();//定金抵扣
        String PMoney = billSheet.getPMoney();//股本抵扣
        // The received total adds the count-card write-off to the received money, so 100 and 20
        // give 120.00. Both are parsed without an empty check, so they must be numeric strings.
        String recvedMoneyTotal2 = new DecimalFormat("0.00").format(Double.parseDouble(recvedMoneyTotal) + Double.parseDouble(cardMoneyTWriteOff));
        objects.add(new OperateOrderMoneyObject("实收总计", recvedMoneyTotal2, getMoneyItem(new String[]{"计次卡冲销", "储值卡冲销", "定金抵扣", "股本抵扣"}, new String[]{cardMoneyTWriteOff, cardMoneyCWriteOff, payOffMoney, PMoney})));

        // The group indicator is removed and every group is expanded below, so all three groups
        // show open and there is no arrow to collapse them.
        quotationView.setGroupIndicator(null);
        moneyAdapter.setData(objects);
        quotationView.setAdapter(moneyAdapter);
        //全部展开
        for (int i = 0; i < moneyAdapter.getGroupCount(); i++) {
            quotationView.expandGroup(i);
        }
    }

    /**
     * 明细填充，只保留金额大于0的项
     */
    private ArrayList<OperateOrderMoneyObject> getMoneyItem(String[] strings, String[] detail) {
        // Keeps only rows whose value parses above zero: labels {A, B} with values {0.00, 5.00}
        // yield just B. Empty or null values are skipped before parsing, a non-numeric value
        // throws, and detail must be at least as long as strings.
        ArrayList<OperateOrderMoneyObject> item = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (!StringUtils.isEmpty(detail[i]) && (Double.parseDouble(detail[i]) > 0)) {
                item.add(new OperateOrderMoneyObject(strings[i], detail[i]));
            }
        }
        return item;
    }

    @Override
    public void loadFail(String msg, String type) {
        // Only the refresh animation is stopped; the screen keeps showing whatever was last
        // loaded.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        // Pull-down refresh reloads without the loading dialog; onLoadmore is empty because the
        // footer is disabled.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns result code 100 to the caller before finishing.
                setResult(100);
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        mOperateRepairOrderDetailsProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 0 selects the project popup and type 1 the goods popup; position indexes
                // into the matching adapter's data.
                setProjectGoodsDetails(0, position);
            }
        });
        mOperateRepairOrderDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setProjectGoodsDetails(1, position);
            }
        });
    }

    private void setProjectGoodsDetails(int type, int position) {
        // Dims the whole window to half opacity; the dismiss listener below restores it to full.
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView title = contentView.findViewById(R.id.tv_popup_details_title);
        TextView code_goods = contentView.findViewById(R.id.tv_popup_details_code);
        EditText goodsName = contentView.findViewById(R.id.tv_popup_details_name);
        TextView goodsPriceText = contentView.findViewById(R.id.tv_popup_details_price);
        EditText goodsPrice = contentView.findViewById(R.id.et_popup_details_price);
        TextView count = contentView.findViewById(R.id.tv_popup_details_count);
        EditText money = contentView.findViewById(R.id.et_popup_details_count);
        EditText saleDiscount = contentView.findViewById(R.id.et_popup_details_discount);
        EditText saleDiscountRate = contentView.findViewById(R.id.et_popup_details_rate);
        EditText pay = contentView.findViewById(R.id.et_popup_details_amount);
        TextView businessType = contentView.findViewById(R.id.tv_popup_details_businessType);
        EditText remark = contentView.findViewById(R.id.et_popup_details_remark);
        LinearLayout layoutSalesman = contentView.findViewById(R.id.layout_popup_details_salesman);
        layoutSalesman.setVisibility(View.GONE);
        TextView salesman = contentView.findViewById(R.id.tv_popup_details_salesman);
        LinearLayout layout_popup_details_repair = contentView.findViewById(R.id.layout_popup_details_repair);
        CheckBox checkbox = contentView.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_details_repair_child = contentView.findViewById(R.id.layout_popup_details_repair_child);
        TextView tv_popup_details_supplier = contentView.findViewById(R.id.tv_popup_details_supplier);
        TextView et_popup_details_cost = contentView.findViewById(R.id.et_popup_details_cost);
        // The value fields are made non-focusable so the popup only displays data.
        goodsPrice.setFocusable(false);
        saleDiscountRate.setFocusable(false);
        saleDiscount.setFocusable(false);
        pay.setFocusable(false);
        money.setFocusable(false);
        remark.setFocusable(false);
        remark.setText("-");
        LinearLayout layout_code_goods = contentView.findViewById(R.id.layout_popup_details_code);
        LinearLayout ll_popup_dismiss = contentView.findViewById(R.id.ll_popup_dismiss);
        LinearLayout layout_bottom = contentView.findViewById(R.id.layout_bottom);
        // Project view: hides the goods code row and the bottom bar, relabels the price and
        // quantity fields as labour rate and hours, and fills the external repair block.
        if (type == 0) {//项目
            layout_code_goods.setVisibility(View.GONE);
            ll_popup_dismiss.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            goodsName.setFocusable(true);
            goodsName.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            title.setText("项目详情");
            goodsName.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getItemName());
            goodsPriceText.setText("工时单价");
            goodsPrice.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getSalePrice());
            count.setText("工时");

            money.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getSaleQty());
            saleDiscount.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getDiscountPrice());
            saleDiscountRate.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getDiscountNumber());
            pay.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getRealMoney());
            businessType.setText(StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getBizTag()) ? "-" :
                    mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getBizTag());
            remark.setText(StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getComment()) ? "-" :
                    mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getComment());
            salesman.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getSaleManName());
            //外修区域
            tv_popup_details_supplier.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getExternalSupplierName());
            et_popup_details_cost.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getExternalCostMoney());
            //外修
            layout_popup_details_repair.setVisibility(View.GONE);
            // External repair counts as set when the supplier id is non-null and non-empty. The
            // checkbox mirrors that and is disabled so it cannot be toggled.
            if ((mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getExternalSupplierID() != null) && !mOperateRepairOrderDetailsProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                checkbox.setChecked(true);
                layout_popup_details_repair_child.setVisibility(View.VISIBLE);
            } else {
                checkbox.setChecked(false);
                layout_popup_details_repair_child.setVisibility(View.GONE);
            }
            checkbox.setEnabled(false);
        } else {
            layout_code_goods.setVisibility(View.VISIBLE);
            ll_popup_dismiss.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            goodsName.setFocusable(false);
            goodsName.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            code_goods.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            title.setText("商品详情");
            code_goods.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getGoodsCode());
            goodsName.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getGoodsName());

            // The goods name combines brand, name, spec and factory code, with each empty part
            // becoming an empty string: brand X, name Filter, spec S1 and code F9 give "X Filter
            // S1(F9)", and with no brand the text starts with a space.
            String brand = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getBrand()) ? "" : mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getBrand();
            String goodsNamee = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getGoodsName()) ? "" : mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getGoodsName();
            String spec = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getSpec()) ? "" : mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getSpec();
            String factoryCode = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getFactoryCode()) ? "" : "(" + mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getFactoryCode() + ")";
            goodsName.setText(brand + " " + goodsNamee + " " + spec + factoryCode);
            goodsPriceText.setText("销售单价");
            goodsPrice.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getSalePrice());
            count.setText("数量");

            money.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getSaleQty());
            saleDiscount.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getDiscountPrice());
            saleDiscountRate.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getDiscountNumber());
            pay.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getRealMoney());
            businessType.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getBizTag());
            remark.setText(StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getComment()) ? "-" :
                    mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getComment());
            salesman.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getSaleManName());
        }

        //高度
        int popHeight = (int) (ScreenUtils.getScreenHeight() * 0.8);
        // The popup spans the full width and 80 percent of the screen height, anchored to the
        // bottom.
        int popupWindowWidth = ActionBar.LayoutParams.MATCH_PARENT;
        //创建PopupWindow
        PopupWindow mPopupWindow = new PopupWindow(contentView, popupWindowWidth, popHeight);
        // A background drawable together with setFocusable(true) lets a touch outside or the back
        // key dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置获得焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //弹出的位置
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //弹窗消失,背景恢复正常
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup is dismissed, whether by the close row,
                // an outside touch or the back key.
                bgAlpha(1f);
            }
        });
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                bgAlpha(1f);
            }
        });
    }

    /**
     * 主要是将原本的UI都变暗,就比如手机黑屏的时候场景
     */
    private void bgAlpha(float alpha) {
        // alpha applies to the activity's whole window, so 0.5 dims everything behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }
}
