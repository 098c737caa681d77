/*
 * Shows one warehouse order, either a sales order (type 1) or a return to the smart warehouse
 * (type 2), and lets the user act on it. onResume and pull-to-refresh request the details through
 * the presenter. Replies come back to loadData tagged by method name; the detail reply fills the
 * header, picks the pending or completed layout by status and loads the item list. A completed
 * order starts a second query, and its intell reply decides whether the one-key warehousing button
 * shows. Cancel, edit, outbound or inbound, scan and return actions use the order id taken from
 * the extras.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.calrovex.dms.adapters.PartsMallSalesOrderWarehouseDetailsAdapter;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.OperateUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 配件订单详情
 */
public class PartsMallSalesOrderDetailsActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layoutLeft)
    LinearLayout layoutLeft;
    @BindView(R.id.layoutRight)
    LinearLayout layoutRight;
    @BindView(R.id.tvSalesOrderDetailsOrderCode)
    TextView tvSalesOrderDetailsOrderCode;
    @BindView(R.id.tvSalesOrderDetailsCopy)
    TextView tvSalesOrderDetailsCopy;//复制订单编号
    @BindView(R.id.tvSalesOrderDetailsOrderName)
    TextView tvSalesOrderDetailsOrderName;
    @BindView(R.id.tvSalesOrderDetailsOrderTime)
    TextView tvSalesOrderDetailsOrderTime;
    @BindView(R.id.tvSalesOrderDetailsOrderGoodsTypeCount)
    TextView tvSalesOrderDetailsOrderGoodsTypeCount;
    @BindView(R.id.tvSalesOrderDetailsOrderGoodsAmount)
    TextView tvSalesOrderDetailsOrderGoodsAmount;//订单总额
    @BindView(R.id.tvSalesOrderDetailsOutWarehouseName)
    TextView tvSalesOrderDetailsOutWarehouseName;
    @BindView(R.id.tvSalesOrderDetailsOutWarehouseTime)
    TextView tvSalesOrderDetailsOutWarehouseTime;
    @BindView(R.id.tvSalesOrderDetailsInWarehouseTime)
    TextView tvSalesOrderDetailsInWarehouseTime;
    @BindView(R.id.tvSalesOrderDetailsInWarehouseName)
    TextView tvSalesOrderDetailsInWarehouseName;
    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvInWarehouse)
    TextView tvInWarehouse;//立即出库/立即入库
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;//修改订单
    @BindView(R.id.tvSalesOrderDetailsOrderState)
    TextView tvSalesOrderDetailsOrderState;//订单状态
    @BindView(R.id.layoutSalesOrderDetailsOrderCodeRelation)
    LinearLayout layoutSalesOrderDetailsOrderCodeRelation;
    @BindView(R.id.tvSalesOrderDetailsOrderCodeRelation)
    TextView tvSalesOrderDetailsOrderCodeRelation;
    @BindView(R.id.tvSalesOrderDetailsCopyRelation)
    TextView tvSalesOrderDetailsCopyRelation;
    @BindView(R.id.layoutSalesOrderDetailsOrderGoods)
    LinearLayout layoutSalesOrderDetailsOrderGoods;
    @BindView(R.id.outLayout)
    LinearLayout outLayout;
    @BindView(R.id.inLayout)
    LinearLayout inLayout;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvReturnGoods)
    TextView tvReturnGoods;//退货
    @BindView(R.id.scanTxt)
    TextView scanTxt;
    @BindView(R.id.warehouseGoodsTxt)
    TextView warehouseGoodsTxt;

    /**
     * Order id from the extras; it is sent with every request and passed to each screen opened
     * from here.
     */
    private String mId;
    /*
     * 订单类型
     * 1：配件销售订单
     * 2：智能仓退回单
     * */
    private int mOrderType;
    /**
     * Item list adapter; it is created empty in initData and filled by the detail reply.
     */
    private PartsMallSalesOrderWarehouseDetailsAdapter mPartsMallSalesOrderWarehouseDetailsAdapter;

    /**
     * Order number from the last detail reply. It is used as the purchase code of the follow-up
     * query and passed to the one-key warehousing screen, so it stays null until details arrive.
     */
    private String orderCode;
    /**
     * Only the value "0" lets the intell reply change warehouseGoodsTxt; the field stays empty
     * when the extra is absent.
     */
    private String dmsState="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_sales_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only when present, so an absent key leaves the field default: mId null,
        // mOrderType 0, dmsState empty.
        if (extras.containsKey("id")) {
            mId = extras.getString("id");
        }
        if (extras.containsKey("orderType")) {
            // The default of 1 applies only when the key exists; without the key mOrderType stays
            // 0, which the type checks below route to the return-order branch.
            mOrderType = extras.getInt("orderType",1);
        }
        if (extras.containsKey("dmsState")) {
            dmsState = extras.getString("dmsState");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()       //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();

        // The status bar is made transparent and the window does not fit system windows, so the
        // title bar is pushed down by the status bar height to sit below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(PartsMallSalesOrderDetailsActivity.this));
        // Only pull-down refresh is used; onLoadmore does nothing.
        refreshLayout.setEnableFooter(false);

        // Only return orders make the related-order row visible and get the return title.
        if (mOrderType==2){
            layoutSalesOrderDetailsOrderCodeRelation.setVisibility(View.VISIBLE);
            titleBar.setTitle("智能仓退回单详情");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling and focus are turned off so the list does not take scroll or focus from
        // the layout around it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        // Starts with no data; loadData fills it with setNewData.
        mPartsMallSalesOrderWarehouseDetailsAdapter = new PartsMallSalesOrderWarehouseDetailsAdapter(R.layout.item_parts_mall_sales_order_warehouse_details, null);
        recyclerView.setAdapter(mPartsMallSalesOrderWarehouseDetailsAdapter);
    }

    /*
     * 请求：订单详情
     * */
    public void requestOrderDetail(boolean showLoad) {
        // showLoad is true when called from onResume and false from pull-to-refresh.
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        params.put("customer_id", ShareUtils.getErpId());
        // Type 1 queries sales-order details; any other type queries return-order details.
        if (mOrderType == 1) {//配件销售订单
            mvpPresenter.queryPartsMallSalesOrderWarehouseDetails(params, showLoad);
        } else {//智能仓退回单
            mvpPresenter.queryPartsMallSalesReturnOrderWarehouseDetails(params, showLoad);
        }
    }

    /*
     * 请求：销售订单/智能仓退回单：取消订单
     * */
    private void SalesOrderCancelData(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("customer_id", ShareUtils.getErpId());
        // The user name is sent along with the id and customer. As in the detail request, type 1
        // cancels a sales order and any other type a return order; a cancel reply finishes the
        // screen.
        params.put("dms_user_name", ShareUtils.getUserName());
        //配件销售订单
        if (mOrderType == 1) {
            mvpPresenter.cancelSellOrder(params, true);
        } else {
            mvpPresenter.cancelSellReturnOrder(params, true);
        }

    }

    /**
     * 询问框
     */
    private void setHint() {
        // Asks for confirmation first: only the yes button sends the cancel request, and both
        // buttons close the dialog.
        MyMessageDialog myMessageDialog = new MyMessageDialog(PartsMallSalesOrderDetailsActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setMessage("您确定要取消订单吗？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                SalesOrderCancelData(mId);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the details without the loading dialog; loadData or loadFail
                // stops the header.
                requestOrderDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        /*复制*/
        tvSalesOrderDetailsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap the helper reports as a repeat for this view id is dropped; every action
                // button below uses the same guard.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Copies whatever the order-number view shows at that moment, which is still empty
                // before details load.
                OperateUtils.copyTextToSystem(PartsMallSalesOrderDetailsActivity.this, tvSalesOrderDetailsOrderCode.getText().toString());
            }
        });

        /*复制*/
        tvSalesOrderDetailsCopyRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                OperateUtils.copyTextToSystem(PartsMallSalesOrderDetailsActivity.this, tvSalesOrderDetailsOrderCodeRelation.getText().toString());
            }
        });

        /*取消*/
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                setHint();
            }
        });

        /*修改订单*/
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                Bundle mBundle = new Bundle();
                mBundle.putString("id", mId);
                mBundle.putInt("orderType", mOrderType);
                // The edit screen gets the same id and type; onResume reloads the details after
                // returning.
                readyGo(PartsMallSalesOrderUpdateActivity.class, mBundle);
            }
        });

        /*立刻出库或者立刻入库*/
        tvInWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                Bundle mBundle = new Bundle();
                mBundle.putString("id", mId);
                mBundle.putInt("orderType", mOrderType);
                // Opens the manual outbound or inbound screen; scanTxt opens the same screen with
                // isScan set to true.
                readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, mBundle);
            }
        });

        scanTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                Bundle mBundle = new Bundle();
                mBundle.putString("id", mId);
                mBundle.putInt("orderType", mOrderType);
                mBundle.putBoolean("isScan", true);
                readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, mBundle);
            }
        });

        warehouseGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Passes the order number from the last detail reply along with the id; type and
                // purchaseType are fixed values.
                Intent mIntent=new Intent(context,PartsMallOrderOneKeyWarehouseActivity.class);
                mIntent.putExtra("orderCode",orderCode);
                mIntent.putExtra("orderId",mId);
                mIntent.putExtra("type",2);
                mIntent.putExtra("purchaseType","2");
                startActivity(mIntent);
            }
        });

        tvReturnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                Bundle mBundle = new Bundle();
                mBundle.putString("id", mId);
                mBundle.putInt("orderType", mOrderType);
                // The return-goods screen also gets the id and type; the details reload on resume.
                readyGo(PartsMallSalesOrderReturnGoodsActivity.class, mBundle);
            }
        });
    }

    @Override
    public void loadData(Object data, String mCurrentMethod) {
        // The refresh header is stopped on every reply so that a pull-to-refresh never keeps
        // spinning.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        // mCurrentMethod tells which presenter call answered: detail, cancel or intell. Any other
        // tag is ignored.
        switch (mCurrentMethod) {
            case "detail":
                PartsMallSalesOrderWarehouseDetailsBean mBean = (PartsMallSalesOrderWarehouseDetailsBean) data;

                orderCode=mBean.getOrder_sn();
                tvSalesOrderDetailsOrderCode.setText(mBean.getOrder_sn());
                tvSalesOrderDetailsOrderTime.setText(mBean.getCreated_at());
                tvSalesOrderDetailsOrderName.setText(mBean.getBuy_name());
                tvSalesOrderDetailsOrderCodeRelation.setText(mBean.getSales_sn());
                // Both action areas are hidden first, so after a reload only the one matching the
                // current status shows.
                layoutLeft.setVisibility(View.GONE);
                layoutRight.setVisibility(View.GONE);

                Drawable drawable;
                // Status "1" means pending; any other status takes the completed branch.
                if (mBean.getStatus().equals("1")) {//待出库
                    layoutLeft.setVisibility(View.VISIBLE);
                    outLayout.setVisibility(View.GONE);
                    inLayout.setVisibility(View.GONE);
                    drawable = getResources().getDrawable(R.mipmap.detail_dck);
                    tvSalesOrderDetailsOrderState.setText("待出库");
                    tvInWarehouse.setText("立即出库");
                    scanTxt.setText("扫码出库");

                    // Return orders reuse the pending layout but switch the icon and the texts to
                    // inbound wording.
                    if (mOrderType == 2) { //智能仓退回单
                        drawable = getResources().getDrawable(R.mipmap.detail_drk);
                        tvSalesOrderDetailsOrderState.setText("待入库");
                        tvInWarehouse.setText("立即入库");
                        scanTxt.setText("扫码入库");
                    }
                } else {//已完成
                    // A completed order asks for the smart-warehouse purchase list by order
                    // number. Its reply, tagged intell, controls warehouseGoodsTxt.
                    Map<String, String> params = new HashMap<>();
                    params.put("erpPurchaseCode", orderCode);
                    mvpPresenter.queryIntelligentPurchaseList(params);

                    layoutRight.setVisibility(View.VISIBLE);
                    outLayout.setVisibility(View.VISIBLE);
                    inLayout.setVisibility(View.GONE);

                    tvSalesOrderDetailsOutWarehouseTime.setText(mBean.getStock_time());
                    tvSalesOrderDetailsOutWarehouseName.setText(mBean.getStock_name());
                    drawable = getResources().getDrawable(R.mipmap.mall_icon_comp);
                    tvSalesOrderDetailsOrderState.setText("已完成");

                    // Completed return orders swap the outbound block for the inbound block, which
                    // shows the check time and name, and hide the return button.
                    if (mOrderType == 2) { //智能仓退回单
                        tvReturnGoods.setVisibility(View.GONE);
                        outLayout.setVisibility(View.GONE);
                        inLayout.setVisibility(View.VISIBLE);
                        tvSalesOrderDetailsInWarehouseTime.setText(mBean.getCheck_time());
                        tvSalesOrderDetailsInWarehouseName.setText(mBean.getCheck_name());
                    }
                }

                // The state icon goes to the left of the text with 10 dp of padding.
                tvSalesOrderDetailsOrderState.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
                tvSalesOrderDetailsOrderState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                ArrayList<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> mBeanList = mBean.getDetail();
                // The type is set before the data so the rows are drawn for the right kind of
                // order.
                mPartsMallSalesOrderWarehouseDetailsAdapter.setOrderType(mOrderType);
                mPartsMallSalesOrderWarehouseDetailsAdapter.setNewData(mBeanList);
                // The goods block hides when the list is null or empty.
                if (mBeanList == null || mBeanList.size() == 0) {
                    layoutSalesOrderDetailsOrderGoods.setVisibility(View.GONE);
                } else {
                    layoutSalesOrderDetailsOrderGoods.setVisibility(View.VISIBLE);
                }

                String mStrKind = mBean.getKind();
                String mStrCount = mBean.getBuy_count();
                // With kind "3" and count "12" the text reads 共选商品3种 总数量12.
                tvSalesOrderDetailsOrderGoodsTypeCount.setText("共选商品" + mStrKind + "种 " + "总数量" + mStrCount);

                // The currency sign is drawn in a smaller font and the amount in a larger one,
                // both in the same color.
                SpanUtils mSpanUtils = new SpanUtils()
                        .append("¥").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                        .append(mBean.getTotal_amount()).setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00));
                tvSalesOrderDetailsOrderGoodsAmount.setText(mSpanUtils.create());
                break;
            case "cancel":
                // A successful cancel closes the details screen.
                finish();
                break;
            case "intell":
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean> mList= (ArrayList<PartsMallSalesOrderWarehouseDetailsBean>) data;
                // A null or empty list leaves warehouseGoodsTxt as it was.
                if (mList==null || mList.size()==0){
                    return;
                }

                PartsMallSalesOrderWarehouseDetailsBean mIntellBean=mList.get(0);
                // Only the first entry is read. When dmsState is "0", the button hides if getIsIn
                // is true and shows if it is false.
                if (dmsState.equals("0")){
                    warehouseGoodsTxt.setVisibility(mIntellBean.getIsIn()?View.GONE:View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        // A failure only stops the refresh header, and the screen keeps its last data.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details load on every resume, which also covers the first load, so changes made on the
        // edit, warehouse or return screens show on coming back.
        requestOrderDetail(true);
    }
}
