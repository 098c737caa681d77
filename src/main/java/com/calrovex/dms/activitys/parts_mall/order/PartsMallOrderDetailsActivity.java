/*
 * Shows one parts-mall order and offers the actions that fit its status. onResume loads the order
 * using the id from the launching Intent. The success callback fills in the header, address,
 * amounts, logistics and parts list. It also decides which action buttons to show, based on the
 * status string and mall permission codes. Button handlers either open another screen (payment,
 * one-key warehousing, comment, reorder) or send a request whose success reloads the order, closes
 * the screen, or hides the freeze-cancel button. Every request shares the mMap field, and handlers
 * read ids and amounts from mMallOrderDetailsBean, the last order that loaded.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartMallAllOrderDetailsAdapter;
import com.calrovex.dms.bean.PartsMallOrderDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页_配件商城_订单详情
 */
public class PartsMallOrderDetailsActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields from the ids in the layout that onCreate sets, so each id
     * must exist in activity_parts_mall_ordere_details.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_order_details_bottom)
    LinearLayout layoutOrderDetailsBottom;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_order_details_state)
    TextView tvOrderDetailsState;
    @BindView(R.id.tv_order_details_address_name)
    TextView tvOrderDetailsAddressName;
    @BindView(R.id.tv_order_details_address_phone)
    TextView tvOrderDetailsAddressPhone;
    @BindView(R.id.tv_order_details_address_details)
    TextView tvOrderDetailsAddressDetails;
    @BindView(R.id.tv_order_details_amount)
    TextView tvOrderDetailsAmount;
    @BindView(R.id.tv_order_details_count)
    TextView tvOrderDetailsCount;
    @BindView(R.id.tv_order_details_type)
    TextView tvOrderDetailsType;
    @BindView(R.id.tv_order_details_order_code)
    TextView tvOrderDetailsOrderCode;
    @BindView(R.id.tv_order_details_copy)
    TextView tvOrderDetailsCopy;
    @BindView(R.id.tv_order_details_order_time)
    TextView tvOrderDetailsOrderTime;
    @BindView(R.id.tv_order_details_order_name)
    TextView tvOrderDetailsOrderName;
    @BindView(R.id.tv_order_details_pay_time)
    TextView tvOrderDetailsPayTime;
    @BindView(R.id.tv_order_details_send_goods_time)
    TextView tvOrderDetailsSendGoodsTime;
    @BindView(R.id.tv_order_details_finish_time)
    TextView tvOrderDetailsFinishTime;
    @BindView(R.id.tv_order_details_logistics)
    TextView tvOrderDetailsLogistics;
    @BindView(R.id.layout_order_details_finish_time)
    LinearLayout layoutOrderDetailsFinishTime;
    @BindView(R.id.layout_order_details_pay_time)
    LinearLayout layoutOrderDetailsPayTime;
    @BindView(R.id.layout_order_details_send_goods_time)
    LinearLayout layoutOrderDetailsSendGoodsTime;
    @BindView(R.id.tv_order_details_logistics_time)
    TextView tvOrderDetailsLogisticsTime;
    @BindView(R.id.tv_order_details_logistics_info)
    TextView tvOrderDetailsLogisticsInfo;
    @BindView(R.id.layout_order_details_remark)
    LinearLayout layoutOrderDetailsRemark;
    @BindView(R.id.tv_order_details_remark)
    TextView tvOrderDetailsRemark;
    @BindView(R.id.tv_order_details_cancel)
    TextView tvOrderDetailsCancel;
    @BindView(R.id.tv_order_details_pay)
    TextView tvOrderDetailsPay;
    @BindView(R.id.tv_order_details_comment)
    TextView tvOrderDetailsComment;
    @BindView(R.id.tv_order_details_again)
    TextView tvOrderDetailsAgain;
    @BindView(R.id.tv_order_details_warehousing)
    TextView tvOrderDetailsWarehousing;
    @BindView(R.id.tv_order_details_sign)
    TextView tvOrderDetailsSign;
    @BindView(R.id.tv_order_details_amount_order)
    TextView tvOrderDetailsAmountOrder;
    @BindView(R.id.tv_order_details_amount_send_goods)
    TextView tvOrderDetailsAmountSendGoods;
    @BindView(R.id.tv_order_details_count_order)
    TextView tvOrderDetailsCountOrder;
    @BindView(R.id.tv_order_details_count_send_goods)
    TextView tvOrderDetailsCountSendGoods;
    @BindView(R.id.tv_order_details_type_order)
    TextView tvOrderDetailsTypeOrder;
    @BindView(R.id.tv_order_details_type_send_goods)
    TextView tvOrderDetailsTypeSendGoods;
    @BindView(R.id.tv_order_details_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_order_details_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_order_details_logistics_mobile)
    TextView tvLogisticsMobile;
    @BindView(R.id.tv_order_details_logistics_sn)
    TextView tvLogisticsSN;
    @BindView(R.id.tv_order_details_freight)
    TextView tvFreight;
    @BindView(R.id.tv_order_details_logistics_pay)
    TextView tvLogisticsPay;
    @BindView(R.id.layout_confirm_order_address)
    LinearLayout layoutConfirmOrderAddress;
    @BindView(R.id.tv_order_details_delete)
    TextView tvOrderDetailsDel;
    @BindView(R.id.tv_order_details_cancel_val)
    TextView tvOrderDetailsCanc;
    @BindView(R.id.item_layout_parts_mall_title_shop_name)
    LinearLayout itemLayoutPartsMallTitleShopName;
    @BindView(R.id.item_tv_parts_mall_title_shop_name)
    TextView itemTvPartsMallTitleShopName;
    @BindView(R.id.layout_material_number)
    LinearLayout layoutMaterialNumber;
    @BindView(R.id.tv_material_number)
    TextView tvMaterialNumber;
    /**
     * Request parameters. Each request method replaces this with a new map holding only the id, so
     * the map already handed to an earlier call is left unchanged.
     */
    private Map<String, Object> mMap;
    /**
     * Order id taken from the launching Intent's "id" extra. It is used for every detail load and
     * for reordering, while the other actions use the loaded order's own id.
     */
    private String mId;
    private BaseObserver<PartsMallOrderDetailsBean> mOrderDetailsObserver;
    /**
     * Last order that loaded successfully; null until the first load succeeds. Action handlers
     * read it without a null check, but their buttons are hidden at the start of each load and
     * only revealed from the success callback after this is set.
     */
    private PartsMallOrderDetailsBean mMallOrderDetailsBean;
    private BaseObserver<Object> mOrderCancelObserver;
    private PartMallAllOrderDetailsAdapter mPartMallAllOrderDetailsAdapter;
    /**
     * Status label for the header. It is a field and is not reset per load, so a status matching
     * no case keeps the previous label, or the empty string on the first load.
     */
    private String mMallOrderType = "";
    private BaseObserver<Object> mObjectSignObserver;
    private Intent mIntent;
    private BaseObserver<Object> mOrderDelObserver;
    /**
     * Read from the int extra "orderType", defaulting to 0 when absent. Only the shipped status
     * "3" reads it, to choose between two ways of revealing the sign and warehousing buttons.
     */
    private int mOrderType;
    private ErpBaseObserver<Object> mOrderCancelFreezingLimitObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_parts_mall_ordere_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The Intent is kept in mIntent, but button handlers later overwrite that field with the
        // Intents they start.
        mIntent = getIntent();
        mId = mIntent.getStringExtra("id");
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and content is not fitted to system windows, so the
        // page draws underneath it. The title bar is then pushed down by the status bar height.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true).init();
        // This cast requires the title bar's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        layoutParams.topMargin = statusBarHeight;
        titleBar.setLayoutParams(layoutParams);
        // Only pull-down refresh is used; the footer is disabled, so the refresh listener's
        // load-more callback has nothing to do.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // The adapter starts with no data. Each successful load replaces its rows through
        // setNewData.
        mPartMallAllOrderDetailsAdapter = new PartMallAllOrderDetailsAdapter(R.layout.item_parts_mall_all_order_details, null);
        recyclerView.setAdapter(mPartMallAllOrderDetailsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from payment, warehousing, comment or
        // reorder screens shows the order's current status.
        setOrderDetailsData(true);
    }

    /**
     * Fetches the order by mId and redraws the screen. isShow is passed straight to the observer:
     * onResume and the cancel and sign callbacks pass true, while pull-to-refresh passes false.
     */
    private void setOrderDetailsData(boolean isShow) {
        // The bottom bar, every action button and the time rows are hidden first, so the status
        // switch only has to reveal what applies. Without this, a button from the previous status
        // would stay visible after a cancel or sign reloads the page.
        layoutOrderDetailsBottom.setVisibility(View.GONE);
        tvOrderDetailsAgain.setVisibility(View.GONE);
        tvOrderDetailsCancel.setVisibility(View.GONE);
        tvOrderDetailsCanc.setVisibility(View.GONE);
        tvOrderDetailsPay.setVisibility(View.GONE);
        tvOrderDetailsDel.setVisibility(View.GONE);
        tvOrderDetailsComment.setVisibility(View.GONE);
        tvOrderDetailsLogistics.setVisibility(View.GONE);
        tvOrderDetailsSign.setVisibility(View.GONE);
        tvOrderDetailsWarehousing.setVisibility(View.GONE);
        layoutOrderDetailsPayTime.setVisibility(View.GONE);
        layoutOrderDetailsSendGoodsTime.setVisibility(View.GONE);
        layoutOrderDetailsFinishTime.setVisibility(View.GONE);
        mMap = new HashMap<>();
        mMap.put("id", mId);
        mOrderDetailsObserver = new BaseObserver<PartsMallOrderDetailsBean>(this, isShow) {
            @Override
            public void onSuccess(PartsMallOrderDetailsBean partsMallOrderDetailsBean) {
                // Stops the pull-to-refresh animation; onFail does the same, so it stops on either
                // outcome.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                mMallOrderDetailsBean = partsMallOrderDetailsBean;
                Drawable drawable = null;
                // The bottom bar is shown for every loaded order; statuses "2" and "7" hide it
                // again. For a status matching no case it stays visible, with every button still
                // hidden and no icon.
                layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                switch (partsMallOrderDetailsBean.getStatus()) {
                    // Statuses "0" and "1" share the same label and cancel button, but only "1"
                    // adds the pay button and the freeze-cancel option.
                    case "0":
                        mMallOrderType = "待发货";
                        tvOrderDetailsCancel.setVisibility(View.VISIBLE);
                        layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_daique);
                        break;
                    case "1": // 可付款、取消订单
                        mMallOrderType = "待发货";
                        tvOrderDetailsCancel.setVisibility(View.VISIBLE);
                        // The freeze-cancel button is added only when return_type is "1". Its
                        // success handler hides it again without reloading.
                        if (mMallOrderDetailsBean.getReturn_type().equals("1")) {
                            tvOrderDetailsCanc.setVisibility(View.VISIBLE);
                        }
                        tvOrderDetailsPay.setVisibility(View.VISIBLE);
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_daifu);
                        break;
                    case "2":
                    case "7":
                        mMallOrderType = "待发货";
                        layoutOrderDetailsBottom.setVisibility(View.GONE);
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_daifa);
                        break;
                    case "3": // 已发货
                        // With orderType 0, both buttons are revealed first and then relabelled or
                        // hidden by permission, so when isExist() is true the warehousing button
                        // keeps its layout text. The other branch reveals each button only when
                        // its permission passes, so warehousing stays hidden there when isExist()
                        // is true. Only this branch shows the pay and shipping time rows.
                        if (mOrderType == 0) {
                            mMallOrderType = "已发货";
                            tvOrderDetailsSign.setVisibility(View.VISIBLE);
                            tvOrderDetailsWarehousing.setVisibility(View.VISIBLE);
                            layoutOrderDetailsPayTime.setVisibility(View.VISIBLE);
                            layoutOrderDetailsSendGoodsTime.setVisibility(View.VISIBLE);
                            drawable = getResources().getDrawable(R.mipmap.mall_icon_daishou); //待收货
                            // One-key warehousing is offered only when isExist() is false and the
                            // B010 mall permission is held. Signing needs B025.
                            if (!partsMallOrderDetailsBean.isExist()) {
                                if (CheckPermission.getMallPermission("B010")) {
                                    tvOrderDetailsWarehousing.setText("一键入库");
                                } else {
                                    tvOrderDetailsWarehousing.setVisibility(View.GONE);
                                }
                            }
                            if (CheckPermission.getMallPermission("B025")) {
                                tvOrderDetailsSign.setText("确认签收");
                            } else {
                                tvOrderDetailsSign.setVisibility(View.GONE);
                            }
                        } else {
                            mMallOrderType = "已发货";
                            drawable = getResources().getDrawable(R.mipmap.mall_icon_daishou); //待收货
                            if (!partsMallOrderDetailsBean.isExist()) {
                                if (CheckPermission.getMallPermission("B010")) {
                                    tvOrderDetailsWarehousing.setVisibility(View.VISIBLE);
                                    tvOrderDetailsWarehousing.setText("一键入库");
                                } else {
                                    tvOrderDetailsWarehousing.setVisibility(View.GONE);
                                }
                            }
                            if (CheckPermission.getMallPermission("B025")) {
                                tvOrderDetailsSign.setText("确认签收");
                                tvOrderDetailsSign.setVisibility(View.VISIBLE);
                            } else {
                                tvOrderDetailsSign.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Statuses "6" and "5" differ only in the comment button, which "5" adds.
                    // Warehousing appears only when isExist() is false and B010 is held; otherwise
                    // it stays hidden from the reset.
                    case "6":
                        mMallOrderType = "已入库";
                        tvOrderDetailsAgain.setVisibility(View.VISIBLE);
                        layoutOrderDetailsPayTime.setVisibility(View.VISIBLE);
                        layoutOrderDetailsSendGoodsTime.setVisibility(View.VISIBLE);
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_comp);
                        if (!partsMallOrderDetailsBean.isExist()) {
                            if (CheckPermission.getMallPermission("B010")) {
                                tvOrderDetailsWarehousing.setText("一键入库");
                                tvOrderDetailsWarehousing.setVisibility(View.VISIBLE);
                                layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "5":
                        mMallOrderType = "已入库";
                        tvOrderDetailsAgain.setVisibility(View.VISIBLE);
                        tvOrderDetailsComment.setVisibility(View.VISIBLE);
                        layoutOrderDetailsPayTime.setVisibility(View.VISIBLE);
                        layoutOrderDetailsSendGoodsTime.setVisibility(View.VISIBLE);
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_comp);
                        if (!partsMallOrderDetailsBean.isExist()) {
                            if (CheckPermission.getMallPermission("B010")) {
                                tvOrderDetailsWarehousing.setText("一键入库");
                                tvOrderDetailsWarehousing.setVisibility(View.VISIBLE);
                                layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "4"://已取消
                        mMallOrderType = "已取消";
                        tvOrderDetailsAgain.setVisibility(View.VISIBLE);
                        // A cancelled order can be reordered or deleted; delete goes through the
                        // confirmation dialog with sign false.
                        tvOrderDetailsDel.setVisibility(View.VISIBLE);
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_cancled);
                        break;
                }
                // drawable is still null for a status matching no case, which clears the header
                // icon.
                tvOrderDetailsState.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
                tvOrderDetailsState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvOrderDetailsState.setText(mMallOrderType);
                // The consignee name falls back to "暂无" when empty; phone and address are set as
                // received.
                tvOrderDetailsAddressName.setText(StringUtils.isEmpty(partsMallOrderDetailsBean.getConsignee_name()) ? "暂无" : partsMallOrderDetailsBean.getConsignee_name());
                tvOrderDetailsAddressPhone.setText(partsMallOrderDetailsBean.getConsignee_mobile());
                tvOrderDetailsAddressDetails.setText(partsMallOrderDetailsBean.getConsignee_address());
                itemTvPartsMallTitleShopName.setText(partsMallOrderDetailsBean.getSupplier_name());
                // When the parts list is empty, the base screen's empty view is handed to the
                // adapter.
                mPartMallAllOrderDetailsAdapter.setNewData(partsMallOrderDetailsBean.getPartslist());
                if (partsMallOrderDetailsBean.getPartslist().size() == 0) {
                    setEmptyLayout();
                }
                // The order amount shows only with mall permission A001 and is "-" otherwise; the
                // shipped amount below is shown regardless. Each span pairs a grey size-13 label
                // with a coloured size-13 figure.
                SpanUtils spanUtils = new SpanUtils()
                        .append("下单 ")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(CheckPermission.getMallPermission("A001") ? partsMallOrderDetailsBean.getTotal_amount() : "-")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.color_FF4F00));
                tvOrderDetailsAmountOrder.setText(spanUtils.create());
                SpanUtils spanUtils1 = new SpanUtils()
                        .append("发货 ")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsMallOrderDetailsBean.getFinal_total_amount())
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.color_F19D01));
                tvOrderDetailsAmountSendGoods.setText(spanUtils1.create());
                // Count and kind each pair the ordered figure with the shipped figure, using the
                // "下单 " and "发货 " prefixes.
                tvOrderDetailsCountOrder.setText("下单 " +
                        partsMallOrderDetailsBean.getCount());
                tvOrderDetailsCountSendGoods.setText("发货 " +
                        partsMallOrderDetailsBean.getFinal_count());

                tvOrderDetailsTypeOrder.setText("下单 " +
                        partsMallOrderDetailsBean.getKind());
                tvOrderDetailsTypeSendGoods.setText("发货 " +
                        partsMallOrderDetailsBean.getFinal_kind());
                tvOrderDetailsOrderCode.setText(
                        partsMallOrderDetailsBean.getOrder_sn());
                tvOrderDetailsOrderTime.setText(
                        partsMallOrderDetailsBean.getCreated_at());
                tvOrderDetailsOrderName.setText(
                        partsMallOrderDetailsBean.getShop_user_name());
                tvOrderDetailsPayTime.setText(
                        partsMallOrderDetailsBean.getPay_time());
                tvOrderDetailsSendGoodsTime.setText(
                        partsMallOrderDetailsBean.getPull_time());
                tvOrderDetailsFinishTime.setText(
                        partsMallOrderDetailsBean.getSign_time());
                tvDeliveryTime.setText(
                        StringUtils.getNullOrString(partsMallOrderDetailsBean.getDelivery_time()));
                tvLogisticsName.setText(
                        StringUtils.getNullOrString(partsMallOrderDetailsBean.getLogistics_name()));
                tvLogisticsMobile.setText(
                        StringUtils.getNullOrString(partsMallOrderDetailsBean.getLogistics_contact_mobile()));
                tvLogisticsSN.setText(
                        StringUtils.getNullOrString(partsMallOrderDetailsBean.getLogistics_order_sn()));
                // Freight is rounded half-up to two places. For example, "12.345" becomes 12.35.
                // If a pay type text "X" is present, it shows as "12.35（X）"; otherwise just
                // "12.35".
                BigDecimal freight = new BigDecimal(StringUtils.getNullOrString(partsMallOrderDetailsBean.getFreight())
                ).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (StringUtils.isEmpty(partsMallOrderDetailsBean.getLogistics_pay_typeTxt())) {
                    tvFreight.setText(freight.toString());
                } else {
                    tvFreight.setText(freight.toString() + "（" + partsMallOrderDetailsBean.getLogistics_pay_typeTxt() + "）");
                }
                tvLogisticsPay.setText(
                        StringUtils.getNullOrString(partsMallOrderDetailsBean.getLogistics_pay_typeTxt()));
                // The material number row is revealed only when a number is present. Its text is
                // set either way.
                if (!StringUtils.isEmpty(partsMallOrderDetailsBean.getMaterial_number())) {
                    layoutMaterialNumber.setVisibility(View.VISIBLE);
                }
                tvMaterialNumber.setText(
                        StringUtils.getNullOrString(partsMallOrderDetailsBean.getMaterial_number()));
                // The remark row is shown with the text when a remark exists and hidden otherwise,
                // so a reload that drops the remark also removes the row.
                if (!StringUtils.isEmpty(partsMallOrderDetailsBean.getRemark())) {
                    tvOrderDetailsRemark.setText(partsMallOrderDetailsBean.getRemark());
                    layoutOrderDetailsRemark.setVisibility(View.VISIBLE);
                } else {
                    layoutOrderDetailsRemark.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String info) {
                super.onFail(info);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and delivers to the main thread, which the view
        // updates in the observer require.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    private void setEmptyLayout() {
        // showEmptyView comes from the base activity; the adapter displays it while it has no
        // rows.
        mPartMallAllOrderDetailsAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Deletes the order and closes the screen on success. It calls finish directly, so unlike
     * finishActivity it sets no result.
     */
    private void setOrderDel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderDelObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderDel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDelObserver);

    }

    /**
     * Cancels the order and reloads it on success. The reload shows the cancelled status with
     * reorder and delete.
     */
    private void setOrderCancel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderCancelObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelObserver);

    }

    /**
     * Sent through the ERP service rather than the mall service. Success shows a toast and hides
     * only the freeze-cancel button; the order is not reloaded, so the rest of the page stays as
     * it is until the next resume or refresh.
     */
    private void setOrderCancelFreezingLimit(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderCancelFreezingLimitObserver = new ErpBaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(PartsMallOrderDetailsActivity.this, "已为您取消冻结额度", Toast.LENGTH_SHORT).show();
                tvOrderDetailsCanc.setVisibility(View.GONE);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderFreezing(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelFreezingLimitObserver);
    }

    /**
     * Confirms receipt of the order and reloads on success, so the buttons follow the new status.
     */
    private void setOrderSign(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mObjectSignObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderSign(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObjectSignObserver);

    }

    /**
     * 复制内容到剪切板
     *
     * @param context    上下文
     * @param texttocopy 要被复制的字符串
     */
    public void copyTextToSystem(Context context, String texttocopy) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the description attached to the clip; the copied content is texttocopy.
        ClipData clip = ClipData.newPlainText("Label", texttocopy);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "已复制内容", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setListener() {
        // Only this left title button goes through finishActivity and so hands the status back as
        // a result.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes false, where the other reload paths pass true.
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        tvOrderDetailsSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler passes its own view id to the double-click check and returns early
                // when the check reports a repeat.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Signs using the id of the loaded order, not mId from the Intent.
                setOrderSign(mMallOrderDetailsBean.getId());
            }
        });
        tvOrderDetailsWarehousing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The warehousing screen receives both the order number and the order id.
                mIntent = new Intent(PartsMallOrderDetailsActivity.this, PartsMallOrderOneKeyWarehouseActivity.class);
                mIntent.putExtra("orderCode", mMallOrderDetailsBean.getOrder_sn());
                mIntent.putExtra("orderId", mMallOrderDetailsBean.getId());
                startActivity(mIntent);
            }
        });
        tvOrderDetailsDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // false selects the delete wording and the delete request in orderShowDialog.
                orderShowDialog(false);


            }
        });
        tvOrderDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // true selects the cancel wording and the cancel request.
                orderShowDialog(true);
            }
        });
        tvOrderDetailsPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The payment screens receive the order id, the order number, the total amount
                // string as "money", and the marker "mall" as intentType.
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("id", mMallOrderDetailsBean.getId());
                bundle.putString("orderSn", mMallOrderDetailsBean.getOrder_sn());
                bundle.putString("money", mMallOrderDetailsBean.getTotal_amount());
                bundle.putString("intentType", "mall");

                // CommonUtils.isLsd() or CommonUtils.isJx() sends payment to
                // JXMonthPaymentMethodActivity; otherwise PartsMallPaymentMethodActivity is used
                // with two extra flags.
                if (CommonUtils.isLsd() || CommonUtils.isJx()) {
                    intent.setClass(PartsMallOrderDetailsActivity.this, JXMonthPaymentMethodActivity.class);
                } else {
                    bundle.putBoolean("isDmsNewShop", false);
                    bundle.putString("dms_new_shop_state", "0");
                    intent.setClass(PartsMallOrderDetailsActivity.this, PartsMallPaymentMethodActivity.class);
                }

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvOrderDetailsCanc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Releases the frozen limit for the loaded order; the button only exists for
                // status "1" with return_type "1".
                setOrderCancelFreezingLimit(mMallOrderDetailsBean.getId());
            }
        });

        tvOrderDetailsComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The comment screen receives only the loaded order's id.
                mIntent = new Intent(PartsMallOrderDetailsActivity.this, PartsMallOrderCommentActivity.class);
                mIntent.putExtra("id", mMallOrderDetailsBean.getId());
                startActivity(mIntent);
            }
        });

        tvOrderDetailsAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mIntent = new Intent(PartsMallOrderDetailsActivity.this, PartsMallConfirmOrderActivity.class);
                // Reorder passes mId from the launching Intent. It sets "orderType" to the String
                // "againIn", while this screen reads "orderType" as an int.
                mIntent.putExtra("orderId", mId);
                mIntent.putExtra("orderType", "againIn");
                startActivity(mIntent);
            }
        });
        itemLayoutPartsMallTitleShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // This dials the supplier number from the last successful load, if there is one.
                if (mMallOrderDetailsBean == null) {
                    return;
                }
                PhoneUtils.dial(mMallOrderDetailsBean.getSupplier_mobile());
            }
        });
        tvOrderDetailsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Copies whatever the order-code view currently shows, which after a load is the
                // order number.
                copyTextToSystem(PartsMallOrderDetailsActivity.this,
                        tvOrderDetailsOrderCode.getText().toString());
            }
        });
    }

    /**
     * 取消或删除订单的确认弹窗
     */
    public void orderShowDialog(boolean sign) {
        // sign true means cancel and false means delete. The dialog is a local that both listeners
        // capture to dismiss it.
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(sign ? "确认取消？" : "确定删除？");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The request starts before the dialog is dismissed. On success, delete closes the
                // screen and cancel reloads it.
                if (sign) {
                    setOrderCancel(mMallOrderDetailsBean.getId());
                } else {
                    setOrderDel(mMallOrderDetailsBean.getId());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void finishActivity() {
        Intent intent = new Intent();
        // Result code 100 with a "status" extra is set only after an order with a non-empty status
        // has loaded. Otherwise the screen closes without setting a result, so the caller receives
        // the default canceled result.
        if (mMallOrderDetailsBean == null || StringUtils.isEmpty(mMallOrderDetailsBean.getStatus())) {
            //do nothing
        } else {
            intent.putExtra("status",mMallOrderDetailsBean.getStatus());
            setResult(100,intent);
        }
        finish();
    }
}
