/*
 * Shows one purchase order's details and routes the user to the follow-up screens. Each time the
 * activity resumes, it queries the order by mOrderId. The success handler fills the supplier and
 * money views, then sets the state label and button visibility. It also rebuilds the basic-info
 * and other-info lists and replaces the goods list. Click handlers read the stored
 * mOrderDetailsBean, supplierId and the shown money texts to start the settle, edit, reorder and
 * stock-in screens. Adding a fee from a basic-info row posts a fee sheet and reloads through
 * onResume.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateProcureGoodsDetailsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.dialog.OperateProcureAddDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.purchase.OperatePurchaseLaidUpActivity;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateProcureAddOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.again_txt)
    TextView againTxt;

    @BindView(R.id.spring_view)
    SpringView refreshLayout;

    @BindView(R.id.item_tv_operate_supplier_name)
    TextView itemTvOperateSupplierName;
    @BindView(R.id.item_tv_operate_supplier_people)
    TextView itemTvOperateSupplierPeople;
    @BindView(R.id.item_tv_operate_supplier_phone)
    TextView itemTvOperateSupplierPhone;
    @BindView(R.id.item_tv_operate_supplier_number)
    TextView itemTvOperateSupplierNumber;
    @BindView(R.id.tv_procure_order_details_receivable_total)
    TextView tvProcureOrderDetailsReceivableTotal;
    @BindView(R.id.layout_procure_order_details_receivable_total)
    LinearLayout layoutProcureOrderDetailsReceivableTotal;
    @BindView(R.id.tv_procure_order_details_cumulative_total)
    TextView tvProcureOrderDetailsCumulativeTotal;
    @BindView(R.id.tv_procure_order_details_pay_total)
    TextView tvProcureOrderDetailsPayTotal;
    @BindView(R.id.tv_procure_order_details_un_pay_total)
    TextView tvProcureOrderDetailsUnPayTotal;
    @BindView(R.id.tv_procure_order_details_state)
    TextView tvProcureOrderDetailsState;
    @BindView(R.id.tv_procure_order_details_amount)
    TextView tvProcureOrderDetailsAmount;

    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;

    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;

    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.img_procure_order_details_goods)
    ImageView imgProcureOrderDetailsGoods;
    @BindView(R.id.tv_procure_order_details_goods_show)
    TextView tvProcureOrderDetailsGoodsShow;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.img_procure_order_details_project)
    ImageView imgProcureOrderDetailsProject;
    @BindView(R.id.tv_procure_order_details_project_show)
    TextView tvProcureOrderDetailsProjectShow;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.img_procure_order_details_surcharge)
    ImageView imgProcureOrderDetailsSurcharge;
    @BindView(R.id.tv_procure_order_details_surcharge_show)
    TextView tvProcureOrderDetailsSurchargeShow;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.recycler_view_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    /**
     * Holds the bottom action buttons; the detail query hides this whole row when the order's
     * shopId differs from the current shop.
     */
    @BindView(R.id.layout_bottom_function_sale)
    LinearLayout layoutBottomFunctionSale;
    /**
     * The combined settle-and-stock-in button; setState only shows it under permission C0014 for
     * an order whose inventory and checkout states are both "0".
     */
    @BindView(R.id.tv_settle_in)
    TextView tvSettleIn;

    /**
     * The reorder button is made visible in initData, and setState shows it again for settled
     * orders.
     */
    @BindView(R.id.tv_another_order)
    TextView tvAnotherOrder;

    @BindView(R.id.tv_function_sale_update)
    TextView tvFunctionSaleUpdate;
    @BindView(R.id.tv_function_sale_examine)
    TextView tvFunctionSaleExamine;
    @BindView(R.id.tv_function_sale_settle)
    TextView tvFunctionSaleSettle;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_procure_order_details_state)
    ImageView imgProcureOrderDetailsState;

    /**
     * Comes from the "orderId" intent extra. It is sent as "id" in the detail query and as "bizID"
     * in fee sheets, and passed to every screen started from here.
     */
    private String mOrderId = "";
    /**
     * Empty until the first successful load; it is refreshed on every load and passed to the edit
     * and reorder screens.
     */
    private String supplierId = "";
    /**
     * Shared scratch list: setBasicInfoData and setOtherInfoData each assign a fresh list to it,
     * so after a load it holds the other-info rows.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    private OperateProcureGoodsDetailsAdapter mOperateProcureGoodsDetailsAdapter;
    /**
     * Null until the first successful load. The print handler checks it for null, and the fee
     * dialog and settle handlers read the supplier data from it.
     */
    private OperateProcureOrderDetailsBean mOrderDetailsBean;

    private BaseObserver<OperateProcureOrderDetailsBean> mProcureOrderDetailsObserver;
    private BaseObserver<Object> mProcureExamineObserver;
    /**
     * The detail query assigns a new map to this field on every call.
     */
    private Map<String, Object> mMap;
    private Intent mIntent;

    /**
     * printTitles and printTypes are parallel: the title at index i goes with the type at index i,
     * and initData appends one pair.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void getExtras() {
        // Only the order id is read from the intent; a missing extra leaves mOrderId null.
        mIntent = getIntent();
        mOrderId = mIntent.getStringExtra("orderId");
        // Restyles the examine button once; setState later only changes its visibility, not its
        // look or label.
        tvFunctionSaleExamine.setBackgroundResource(R.drawable.shape_corner_5dp_f19d01_bg);
        tvFunctionSaleExamine.setText("入库");
        tvFunctionSaleExamine.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // With a transparent status bar and fitsSystemWindows(false), the content draws under the
        // status bar, which is why the title bar is pushed down next.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The cast requires the title bar's parent to be a LinearLayout. The top margin equals the
        // status bar height, so a 72px status bar gives a 72px margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);

        tvSettleIn.setText("结算&入库");
        // Reorder is available from the start; nothing in setState hides it.
        tvAnotherOrder.setVisibility(View.VISIBLE);

        refreshLayout.setHeader(new DefaultHeader(this));

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data so that setListener can attach the item click listener and the
        // examine handler can call getData() before any load; setGoodsInfoData fills it later.
        mOperateProcureGoodsDetailsAdapter = new OperateProcureGoodsDetailsAdapter(R.layout.item_operate_procure_details_goods_info, null);
        recyclerViewGoods.setAdapter(mOperateProcureGoodsDetailsAdapter);

        // The second right-hand title icon is the print entry, shown only when the stored print
        // setting is on.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        // The single print option: its label pairs with type "8", and both lists go to
        // AppOrderPrintUtils.showPrintDialog.
        printTitles.add("打印");
        printTypes.add("8");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so any view access during
        // the base class's onCreate finds bound fields.
        setContentView(R.layout.activity_operate_procure_add_order_detials);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with a progress dialog whenever the screen returns to the foreground, such as
        // after the settle, edit or stock-in screens close. The fee-add handler also calls
        // onResume directly to reload.
        setProcureOrderDetailsData(true);
    }

    //查询采购单详情
    private void setProcureOrderDetailsData(boolean showDialog) {
        // A new map per call, so earlier request parameters do not carry over.
        mMap = new HashMap<>();
        mMap.put("id", mOrderId);
        // Resume passes showDialog true; pull-to-refresh passes false.
        mProcureOrderDetailsObserver = new BaseObserver<OperateProcureOrderDetailsBean>(this, showDialog) {
            @Override
            public void onSuccess(OperateProcureOrderDetailsBean response) {
                // Ends the pull-to-refresh animation on both success and failure, so the gesture
                // finishes either way.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                mOrderDetailsBean = response;
                //供应商信息
                itemTvOperateSupplierName.setText(response.getPurchaseSheet().getSupplierName());
                // Kept separately for the edit and reorder intents, which read this field rather
                // than the bean.
                supplierId = response.getPurchaseSheet().getSupplierId();
                // Blank contact name or phone shows a placeholder text instead of an empty field.
                itemTvOperateSupplierPeople.setText(StringUtils.isEmpty(response.getPurchaseSheet().getContactor()) ? "暂无" : response.getPurchaseSheet().getContactor());
                itemTvOperateSupplierPhone.setText(StringUtils.isEmpty(response.getPurchaseSheet().getContactorMobilePhone()) ? "暂无" : response.getPurchaseSheet().getContactorMobilePhone());
                itemTvOperateSupplierNumber.setText("供应商单号: " + (!StringUtils.isEmpty(response.getPurchaseSheet().getSupplierCode()) ? response.getPurchaseSheet().getSupplierCode() : "暂无"));
                //费用信息
                tvProcureOrderDetailsReceivableTotal.setText("¥" + response.getPurchaseSheet().getAmountMoney());
                tvProcureOrderDetailsCumulativeTotal.setText("¥" + response.getPurchaseSheet().getDiscountMoney());
                tvProcureOrderDetailsPayTotal.setText("¥" + response.getPurchaseSheet().getRecvedMoney());
                tvProcureOrderDetailsUnPayTotal.setText("¥" + (response.getPurchaseSheet().getRemainderMoney()));

                // 不是本店单子
                if (!ShareUtils.getShopId().equals(response.getPurchaseSheet().getShopId())) {
                    layoutBottomFunctionSale.setVisibility(View.GONE);
                }
                // State and buttons are set first, then the three list sections are filled from
                // the same response.
                setState(response);
                setBasicInfoData(response);
                setOtherInfoData(response);
                setGoodsInfoData(response);
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on an IO thread, and results come back on the main thread so the
        // observer can update views directly.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateProcureOrderDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureOrderDetailsObserver);
    }

    //采购单审核
    private void setExamine(String mTime) {
        mMap.put("id", mOrderId);
        mMap.put("inventoryTime", mTime);
        mMap.put("purchaseDetail", new Gson().toJson(mOperateProcureGoodsDetailsAdapter.getData()));
        mProcureExamineObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(OperateProcureAddOrderDetailsActivity.this, "审核成功", Toast.LENGTH_SHORT).show();
                onResume();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateProcureOrderExamine(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureExamineObserver);
    }

    /**
     * Maps the order's inventory and checkout states to a status label, an icon and which action
     * buttons are visible.
     */
    private void setState(OperateProcureOrderDetailsBean response) {
        // 采购单(入库状态)
        // 0 保存,1 全部入库,2 部分入库,3 作废
        String mInventory = "";
        String inventoryState = response.getPurchaseSheet().getInventoryState();
        // Only "0", "1" and "2" have labels; any other value, including the void state "3", leaves
        // mInventory empty, so a voided order's label starts with "-".
        switch (inventoryState) {
            case "0":
                mInventory = "已保存";
                break;
            case "1":
                mInventory = "全部入库";
                break;
            case "2":
                mInventory = "部分入库";
                break;
        }
        // This branch only ever makes the combined settle button visible; it is hidden again only
        // by the settled case below.
        if (CheckPermission.getOperatePermission("C0014")) {
            // 未入库且未结算时显示结算&入库
            if (inventoryState.equals("0") && response.getPurchaseSheet().getCheckoutState().equals("0")) {
                tvSettleIn.setVisibility(View.VISIBLE);
            }
        }

        // The again button is hidden for every order state.
        againTxt.setVisibility(View.GONE);
        // Saved, not yet stocked in. Examine is shown only with C0005, settle is hidden, and the
        // label is always the "not settled" text, whatever the checkout state.
        if (response.getPurchaseSheet().getInventoryState().equals("0")) {
            //未入库或保存
            if (CheckPermission.getOperatePermission("C0005")) {
                tvFunctionSaleExamine.setVisibility(View.VISIBLE);
            } else {
                //权限不足
                tvFunctionSaleExamine.setVisibility(View.GONE);
            }
            tvFunctionSaleSettle.setVisibility(View.GONE);

            tvProcureOrderDetailsState.setText(mInventory + "-" + "未结算");
            imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_paing);

        } else if (response.getPurchaseSheet().getInventoryState().equals("3")) {
            //状态为作废订单
            tvProcureOrderDetailsState.setText(mInventory + "-" + "已作废");
            imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
            tvFunctionSaleUpdate.setVisibility(View.GONE);
            tvFunctionSaleExamine.setVisibility(View.GONE);
            tvFunctionSaleSettle.setVisibility(View.GONE);
        } else {
            tvFunctionSaleUpdate.setVisibility(View.GONE);
            if (CheckPermission.getOperatePermission("C0005")) {
                // Examine stays available only for partial stock-in ("2"), since a fully stocked
                // order has nothing left to stock in.
                tvFunctionSaleExamine.setVisibility(response.getPurchaseSheet().getInventoryState().equals("2") ? View.VISIBLE : View.GONE);
            } else {
                //权限不足
                tvFunctionSaleExamine.setVisibility(View.GONE);
            }
            // Settle starts visible here, and the checkout cases below may hide it again.
            tvFunctionSaleSettle.setVisibility(View.VISIBLE);

            // 结算状态: 0未结算 1结算中 2已结算
            switch (response.getPurchaseSheet().getCheckoutState()) {
                case "0":
                    tvProcureOrderDetailsState.setText(mInventory + "-" + "未结算");
                    imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_paing);
                    if (response.getPurchaseSheet().getInventoryState().equals("2")) {
                        tvFunctionSaleSettle.setVisibility(View.GONE);
                    }
                    break;
                case "1":
                    tvProcureOrderDetailsState.setText(mInventory + "-" + "结算中");
                    imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_wait);
                    if (response.getPurchaseSheet().getInventoryState().equals("2")) {
                        tvFunctionSaleSettle.setVisibility(View.GONE);
                    }
                    break;
                // A fully settled order hides every action button, including the combined one, and
                // leaves only reorder.
                case "2":
                    tvFunctionSaleExamine.setVisibility(View.GONE);
                    tvFunctionSaleSettle.setVisibility(View.GONE);
                    tvFunctionSaleSettle.setVisibility(View.GONE);
                    tvSettleIn.setVisibility(View.GONE);
                    tvProcureOrderDetailsState.setText(mInventory + "-" + "已结算");
                    imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    tvFunctionSaleUpdate.setVisibility(View.GONE);
                    tvFunctionSaleExamine.setVisibility(View.GONE);
                    tvFunctionSaleSettle.setVisibility(View.GONE);
                    tvSettleIn.setVisibility(View.GONE);
                    tvAnotherOrder.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Builds the basic-info rows as key/value pairs and wires the add button on a row to the fee
     * dialog.
     */
    private void setBasicInfoData(OperateProcureOrderDetailsBean response) {
        // 基本信息
        mDetailsBasicInfoList = new ArrayList<>();
        // mTextKey and mTextValue are matched by position; the loop runs over mTextKey's length,
        // so both arrays must keep the same order and size.
        String[] mTextKey =
                {"单号", "采购门店", "采购人", "采购时间", "发票号", "税率（‰）", "预计到货", "运费", "包装费", "物流公司", "备注"};

        String[] mTextValue = {
                response.getPurchaseSheet().getPurchaseCode(),
                response.getPurchaseSheet().getShopName(),
                response.getPurchaseSheet().getBuyName(),
                response.getPurchaseSheet().getPurchaseTime(),
                response.getPurchaseSheet().getInvoiceCode(),
                response.getPurchaseSheet().getTaxRate(),
                response.getPurchaseSheet().getExpectedArrival(),
                response.getPurchaseSheet().getLogisticsMoney(),
                response.getPurchaseSheet().getPackingMoney(),
                response.getPurchaseSheet().getLogisticsCorp(),
                response.getPurchaseSheet().getComment()
        };
        for (int i = 0; i < mTextKey.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(mTextKey[i]);
            bean.setValue(mTextValue[i]);
            // Rows of another shop's order are marked not shown; rows of this shop's orders keep
            // the bean's default.
            if (!ShareUtils.getShopId().equals(response.getPurchaseSheet().getShopId())) {
                bean.setShow(false);
            }
            mDetailsBasicInfoList.add(bean);
        }
        // A new layout manager and adapter are set on every load, replacing the previous ones.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter =
                new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);

        mOperateRepairOrderDetailsBasicInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's add child view opens the fee dialog; other child clicks are
                // ignored.
                if (view.getId() == R.id.txt_add) {
                    OperateRepairOrderDetailsInfoBean item = mOperateRepairOrderDetailsBasicInfoAdapter.getItem(position);
                    String mUserName = mOrderDetailsBean.getPurchaseSheet().getSupplierName();
                    // The fee type is "1" for the freight row and "2" for any other row. The
                    // supplier name comes from the loaded order.
                    OperateProcureAddDialog dialog = new OperateProcureAddDialog(context,
                            item.getKey().equals("运费") ? "1" : "2", mUserName, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object data, String number) {
                            // The dialog hands back its form as a Map. The order id is added as
                            // "bizID" so the fee is attached to this order.
                            Map map = (Map) data;
                            map.put("bizID", mOrderId);
                            saveFeeSheet(map);
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts a fee sheet with a progress dialog. On success it shows a toast and reloads the whole
     * order through onResume, so the freight and packing values refresh.
     */
    public void saveFeeSheet(Map map) {
        BaseObserver<Object> baseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(OperateProcureAddOrderDetailsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                onResume();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .saveFeeSheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Builds the three other-info rows: creation, audit and checkout times.
     */
    private void setOtherInfoData(OperateProcureOrderDetailsBean response) {
        // 其它信息
        mDetailsBasicInfoList = new ArrayList<>();
        String[] mTextKey = {"制单时间", "审核时间", "结算时间"};

        // The first value joins the create time and operator name with a space, so a time T and
        // operator O show as "T O". getNullOrString is applied to every value before display.
        String[] mTextValue = {
                StringUtils.getNullOrString(response.getPurchaseSheet().getCreateTime()) + " " + StringUtils.getNullOrString(response.getPurchaseSheet().getOperator()),
                StringUtils.getNullOrString(response.getPurchaseSheet().getInventoryTime()),
                StringUtils.getNullOrString(response.getPurchaseSheet().getCheckoutTime()),
        };
        for (int i = 0; i < mTextKey.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(mTextKey[i]);
            bean.setValue(mTextValue[i]);
            mDetailsBasicInfoList.add(bean);
        }
        // Like the basic section, it replaces its adapter on every load.
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter =
                new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }


    /**
     * Replaces the goods list wholesale. The examine button's empty check and the goods popup both
     * read from this adapter's data.
     */
    private void setGoodsInfoData(OperateProcureOrderDetailsBean response) {
        // 商品信息
        mOperateProcureGoodsDetailsAdapter.setNewData(response.getDetailList());
    }

    // 设置屏幕背景透明
    private void bgAlpha(float alpha) {
        // Changes the alpha of the whole activity window: 0.5f dims it behind the goods popup, and
        // 1f restores it.
        WindowManager.LayoutParams mLayoutParams = this.getWindow().getAttributes();
        mLayoutParams.alpha = alpha;
        this.getWindow().setAttributes(mLayoutParams);
    }


    /**
     * Click handlers read the latest loaded data when tapped, not when they are attached.
     */
    @Override
    protected void setListener() {
        //返回
        titleBar.setLeftLayoutClickListener(v -> finish());
        // 回到主界面
        titleBar.getRightImage().setOnClickListener(v -> {
            CommonUtils.readyGoMain();
        });
        //打印
        titleBar.getRightImage2().setOnClickListener(view -> {
            // Ignores a repeated tap on the same view id, so one press does not open two print
            // dialogs.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            // Printing does nothing until an order has loaded, because the dialog title is the
            // order's purchase code.
            if (mOrderDetailsBean != null) {
                String title = mOrderDetailsBean.getPurchaseSheet().getPurchaseCode();
                AppOrderPrintUtils.showPrintDialog(this, printTitles, printTypes, mOrderId, title);
            }
        });
        //刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setProcureOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        //入库结算
        tvSettleIn.setOnClickListener(view -> {
            // Same extras as the plain settle button, plus isSettlementAndIn=true. The money
            // extras are the displayed texts, "¥" prefix included.
            Intent intent = new Intent(this, OperateProcureOrderSettleActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("supplierID", mOrderDetailsBean.getPurchaseSheet().getSupplierId());
            intent.putExtra("receivableMoney", tvProcureOrderDetailsReceivableTotal.getText().toString());
            intent.putExtra("cumulativeMoney", tvProcureOrderDetailsCumulativeTotal.getText().toString());
            intent.putExtra("payMoney", tvProcureOrderDetailsPayTotal.getText().toString());
            intent.putExtra("unPayMoney", tvProcureOrderDetailsUnPayTotal.getText().toString());
            intent.putExtra("isSettlementAndIn", true);
            startActivity(intent);
        });

        // 修改
        tvFunctionSaleUpdate.setOnClickListener(view -> {
            // Editing requires C0003 at click time, whatever the button's visibility.
            if (!CheckPermission.getOperatePermission("C0003")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, OperateProcureUpdateOrderActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("supplierId", supplierId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        });

        // 再来一单
        tvAnotherOrder.setOnClickListener(view -> {
            // Reorder reuses this order's id and supplier with isEdit=false, and does not check a
            // permission.
            Intent intent = new Intent(OperateProcureAddOrderDetailsActivity.this, OperateProcureUpdateOrderActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("supplierId", supplierId);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        });

        // 审核&入库
        tvFunctionSaleExamine.setOnClickListener(view -> {
            // C0005 is checked again at click time, even though setState already used it for
            // visibility.
            if (!CheckPermission.getOperatePermission("C0005")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            // With no goods loaded, a message dialog is shown instead of opening the stock-in
            // screen. The order id is passed as "sheetId" in a Bundle.
            if (!mOperateProcureGoodsDetailsAdapter.getData().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", mOrderId);
                Intent intent = new Intent(this, OperatePurchaseLaidUpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                showTextDialog("您未添加商品，无需审核入库");
            }
        });

        // 结算
        tvFunctionSaleSettle.setOnClickListener(view -> {
            // Settle requires C0006 at click time.
            if (!CheckPermission.getOperatePermission("C0006")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, OperateProcureOrderSettleActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("supplierID", mOrderDetailsBean.getPurchaseSheet().getSupplierId());
            intent.putExtra("receivableMoney", tvProcureOrderDetailsReceivableTotal.getText().toString());
            intent.putExtra("cumulativeMoney", tvProcureOrderDetailsCumulativeTotal.getText().toString());
            intent.putExtra("payMoney", tvProcureOrderDetailsPayTotal.getText().toString());
            intent.putExtra("unPayMoney", tvProcureOrderDetailsUnPayTotal.getText().toString());
            startActivity(intent);
        });

        // 点击商品查看详情
        mOperateProcureGoodsDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is cast to the goods bean and shown in a read-only popup.
                OperateProcureOrderDetailsBean.DetailListBean bean = (OperateProcureOrderDetailsBean.DetailListBean) adapter.getItem(position);
                setGoodsDetails(bean);
            }
        });
    }

    // 商品详情
    private void setGoodsDetails(OperateProcureOrderDetailsBean.DetailListBean bean) {
        // The window is dimmed before the popup opens; each dismiss path restores alpha to 1.
        bgAlpha(0.5f);
        View popView = View.inflate(this, R.layout.popup_operate_project_procure_goods_details, null);
        TextView tvCode = popView.findViewById(R.id.tv_popup_details_code);
        TextView tvName = popView.findViewById(R.id.tv_popup_details_name);
        TextView tvModel = popView.findViewById(R.id.tv_popup_details_goods_model);
        TextView tvFactoryCode = popView.findViewById(R.id.tv_popup_details_factory_code);
        TextView warehouseTv = popView.findViewById(R.id.tv_warehouse);//仓库
        TextView locationTv = popView.findViewById(R.id.tv_location);//仓位
        TextView qtyTv = popView.findViewById(R.id.tv_qty);//拣货数量

        LinearLayout bottomLl = popView.findViewById(R.id.layout_bottom);
        LinearLayout mMCDismissLl = popView.findViewById(R.id.ll_popup_dismiss);
        // Shows the popup's dismiss bar and hides its bottom action layout, since this popup is
        // view-only.
        mMCDismissLl.setVisibility(View.VISIBLE);
        bottomLl.setVisibility(View.GONE);

        EditText mEdPrice = popView.findViewById(R.id.et_popup_details_price);
        EditText mEdCount = popView.findViewById(R.id.et_popup_details_count);
        EditText mEdAmount = popView.findViewById(R.id.et_popup_details_amount);
        EditText mEdRemark = popView.findViewById(R.id.et_popup_details_remark);

        // All four fields are disabled so the popup only displays the values.
        mEdPrice.setEnabled(false);
        mEdCount.setEnabled(false);
        mEdAmount.setEnabled(false);
        mEdRemark.setEnabled(false);

        // Empty remark, warehouse and location show "-", and an empty picking quantity shows "0".
        mEdRemark.setText(StringUtils.isEmpty(bean.getComment()) ? "-" : bean.getComment());
        warehouseTv.setText(StringUtils.isEmpty(bean.getStorageName()) ? "-" : bean.getStorageName());//仓库
        locationTv.setText(!StringUtils.isEmpty(bean.getLocation()) ? bean.getLocation() : "-");//仓位
        qtyTv.setText(StringUtils.isEmpty(bean.getPickingQty()) ? "0" : bean.getPickingQty());//拣货数量

        tvCode.setText(StringUtils.getNullOrString(bean.getGoodsCode()));
        tvName.setText(StringUtils.getNullOrString(bean.getGoodsName()));
        tvModel.setText(StringUtils.getNullOrString(bean.getSpec()));
        tvFactoryCode.setText(StringUtils.getNullOrString(bean.getFactoryCode()));
        mEdPrice.setText(StringUtils.getNullOrString(bean.getCostPrice()));
        mEdCount.setText(StringUtils.getNullOrString(bean.getCount()));
        // The amount field shows the item's originalPrice, and the price field shows its
        // costPrice.
        mEdAmount.setText(StringUtils.getNullOrString(bean.getOriginalPrice()));

        // Full width and 80% of the screen height, so a 2000px-tall screen gives a 1600px popup.
        PopupWindow mPopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.8));
        // 设置好参数之后再show
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

        //popwindow消失监听
        mPopupWindow.setOnDismissListener(() -> bgAlpha(1f));

        // The dismiss bar closes the popup and resets the dim itself as well.
        mMCDismissLl.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            bgAlpha(1f);
        });
    }
}
