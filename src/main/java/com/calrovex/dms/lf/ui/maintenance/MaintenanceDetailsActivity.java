/*
 * Loads one maintenance work order by its id each time the screen resumes and fills the header,
 * car, customer, money totals and the project and goods lists from the reply. It then shows only
 * the action buttons that fit the order's pay and sheet state. Two requests run side by side: the
 * details reply drives the display, and the list-row reply is only kept to hand to the settlement
 * screen. Each action posts the same id and, on success, reloads the order so the buttons follow
 * the new state.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateOrderSettlementActivity;
import com.calrovex.dms.bean.OperateOrderIsCanCheckOutBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One maintenance (F2C) work order, opened with its "id" from the history list, the construction
 * list and the settle-success screen: state, car and customer, projects, goods and money, with
 * the actions of its state (edit, finish or undo it, settle or counter-settle, void, return the
 * car).
 */
public class MaintenanceDetailsActivity extends BaseActivity {

    SpringView refreshLayout;
    ImageView imgRepairOrderDetailsState;
    TextView tvRepairOrderDetailsState;
    TextView tvRepairOrderDetailsAmount;
    TextView txt_card_num;
    TextView txt_name;
    TextView txt_plate_number;
    TextView txt_car_model;
    TextView txt_vin;
    TextView txt_mileage;
    TextView txt_mileage1;
    TextView txt_time;
    RecyclerView recyclerView;
    RecyclerView recycler_goods;
    LinearLayout ll_settlement_information;
    ImageView iv_settlement_information;
    LinearLayout ll_receivable_total;
    TextView txt_receivable_total;
    RecyclerView recycler_receivable;
    ImageView iv_receivable;
    LinearLayout ll_discount_total;
    TextView txt_discount_total;
    RecyclerView recycler_discount;
    ImageView iv_discount;
    LinearLayout ll_net_receipts_total;
    TextView txt_net_receipts_total;
    RecyclerView recycler_net_receipts;
    ImageView iv_net_receipts;
    LinearLayout ll_save;
    LinearLayout ll_complete;
    LinearLayout ll_settlement;
    TextView txt_pending_amount;
    TextView tv_order;
    TextView tv_order1;
    TextView txt_check_order;
    TextView txt_deposit_slip_order;
    TextView tv_order2;
    TextView tv_settlement_out;
    TextView tv_function_update;
    TextView tv_function_finish;
    TextView tv_cancel;
    TextView tv_settlement;
    TextView tv_back_settlement;
    TextView tv_return_order;
    TextView txt_order_num;
    TextView txt_order_time;
    TextView txt_shop_name;
    TextView txt_comment;
    TextView txt_shop_comment;
    TextView tv_more;
    TextView carOwnerTxt;

    /**
     * Defaults to "" and getExtras keeps it non-null, and every request below sends it, under the
     * key "id" or "sheetID".
     */
    private String id = "";
    /**
     * Stays null until the first details reply arrives; while it is null, onClick ignores every
     * click except back.
     */
    private OperateWorkOrderDetailsBean detailsBean;
    /**
     * Used only by settle(). It can still be null if the list-row request has not answered or has
     * failed, and settlement then opens without the "type" and "data" extras.
     */
    private OperateWorkOrderRepairListBean.ItemsBean orderItem;
    private final ProjectAdapter projectAdapter = new ProjectAdapter();
    private final GoodsAdapter goodsAdapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = StringUtils.getNullOrString(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-to-refresh is used; the footer is off and onLoadmore does nothing.
        refreshLayout.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is switched off so the project and goods lists scroll with the page
        // around them rather than by themselves.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(projectAdapter);
        recycler_goods.setLayoutManager(new LinearLayoutManager(this));
        recycler_goods.setNestedScrollingEnabled(false);
        recycler_goods.setAdapter(goodsAdapter);
        // Printing, the more menu, stock-out and the linked quotation, reservation and deposit
        // slip have no service on this screen.
        findViewById(R.id.tv_print).setVisibility(View.GONE);
        findViewById(R.id.layout_more).setVisibility(View.GONE);
        tv_settlement_out.setVisibility(View.GONE);
        tv_order1.setVisibility(View.GONE);
        tv_order2.setVisibility(View.GONE);
        txt_deposit_slip_order.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Edits and settlements change the order, so it is read again on every return.
        orderDetails(true);
    }

    /**
     * Builds a new mutable map on each call, so counter-settle and complete can add their own keys
     * without touching another request's map.
     */
    private Map<String, Object> idMap(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, id);
        return map;
    }

    /**
     * The network call runs on an io thread and the result is delivered on the main thread, so
     * each observer can update views directly.
     */
    private <T> void request(Observable<com.calrovex.dms.bean.BaseBean<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void orderDetails(boolean showLoading) {
        // This request answers independently of the details request below, and either may arrive
        // first. It shows no loading dialog and only stores the row for settlement.
        request(RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(idMap("id")),
                new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {
                    @Override
                    public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean item) {
                        orderItem = item;
                    }
                });
        request(RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderDetails(idMap("id")),
                new BaseObserver<OperateWorkOrderDetailsBean>(this, showLoading) {
                    @Override
                    public void onSuccess(OperateWorkOrderDetailsBean bean) {
                        // The refresh header is stopped on both success and failure, or it would
                        // keep spinning after an error.
                        refreshLayout.onFinishFreshAndLoad();
                        detailsBean = bean;
                        showDetails();
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        refreshLayout.onFinishFreshAndLoad();
                    }
                });
    }

    private void showDetails() {
        // Reads getBillSheet() without a null check, so every details reply must carry a bill
        // sheet.
        OperateWorkOrderDetailsBean.BillSheetBean sheet = detailsBean.getBillSheet();
        // A payState of 2 overrides the sheet state for the label. For example, payState 2 with
        // sheetState 2 shows "已结算", not "已完工". A sheetState outside 0–4 leaves the label empty.
        boolean settled = sheet.getPayState() == 2;
        int state = sheet.getSheetState();
        String stateText = settled ? "已结算" : state == 0 ? "待施工" : state == 1 ? "施工中" : state == 2 ? "已完工" : state == 3 ? "已质检" : state == 4 ? "已作废" : "";
        tvRepairOrderDetailsState.setText(stateText);
        // The header amount and the net-receipts total both show getReceiptsMoney.
        tvRepairOrderDetailsAmount.setText("¥ " + StringUtils.getNullOrStringNum(sheet.getReceiptsMoney()));
        txt_plate_number.setText(StringUtils.getNullOrString(sheet.getPlateNumber()));
        txt_car_model.setText(StringUtils.getNullOrString(sheet.getCarModel()));
        txt_mileage.setText(StringUtils.getNullOrString(sheet.getCurrentMileage()));
        txt_mileage1.setText(StringUtils.getNullOrString(sheet.getNextCareMilage()));
        txt_time.setText(StringUtils.getNullOrString(sheet.getNextCareDate()));
        txt_order_num.setText(StringUtils.getNullOrString(sheet.getCode()));
        txt_order_time.setText(StringUtils.getNullOrString(sheet.getCreateTime()));
        txt_shop_name.setText(StringUtils.getNullOrString(sheet.getPayShopName()));
        txt_comment.setText(StringUtils.getNullOrString(sheet.getComment()));
        txt_shop_comment.setText(StringUtils.getNullOrString(sheet.getRepairDescription()));
        txt_receivable_total.setText("¥" + StringUtils.getNullOrStringNum(sheet.getAmountMoney()));
        txt_discount_total.setText("¥" + StringUtils.getNullOrStringNum(sheet.getDiscountMoney()));
        txt_net_receipts_total.setText("¥" + StringUtils.getNullOrStringNum(sheet.getReceiptsMoney()));
        // When the customer or car info is missing, the old text is left in place, so after a
        // refresh it can still show the previous reply's value.
        if (detailsBean.getCustomerInfo() != null) {
            txt_name.setText(StringUtils.getNullOrString(detailsBean.getCustomerInfo().getCustomerName()));
        }
        if (detailsBean.getCarInfo() != null) {
            txt_vin.setText(StringUtils.getNullOrString(detailsBean.getCarInfo().getVIN()));
        }
        txt_check_order.setText(StringUtils.getNullOrString(sheet.getCheckSheetCode()));
        // The check-order link is shown only when the sheet has a check sheet ID, which is the ID
        // its click handler sends.
        txt_check_order.setVisibility(StringUtils.isEmpty(sheet.getCheckSheetID()) ? View.GONE : View.VISIBLE);
        projectAdapter.setNewData(detailsBean.getBillItemDetailList());
        goodsAdapter.setNewData(detailsBean.getBillPartDetailList());
        // The action bar follows the state: open orders can be edited, finished, settled or
        // voided; finished ones can be reopened; settled ones counter-settled or returned.
        boolean open = !settled && state != 4;
        ll_save.setVisibility(open && state < 2 ? View.VISIBLE : View.GONE);
        ll_complete.setVisibility(open && state >= 2 ? View.VISIBLE : View.GONE);
        ll_settlement.setVisibility(settled ? View.VISIBLE : View.GONE);
        tv_function_update.setVisibility(open ? View.VISIBLE : View.GONE);
        tv_function_finish.setVisibility(open && state < 2 ? View.VISIBLE : View.GONE);
        tv_cancel.setVisibility(open ? View.VISIBLE : View.GONE);
        tv_settlement.setVisibility(open ? View.VISIBLE : View.GONE);
        tv_back_settlement.setVisibility(settled ? View.VISIBLE : View.GONE);
        tv_return_order.setVisibility(settled ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads without the loading dialog; the pull header stands in for it.
                orderDetails(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    public void onClick(View v) {
        // && binds tighter than ||. The click is dropped on a double click, or when no details
        // have loaded yet and the view is not back, so back always works.
        if (NoDoubleClickUtils.isDoubleClick(v.getId()) || detailsBean == null && v.getId() != R.id.layout_goods_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_goods_back:
                finish();
                break;
            case R.id.right_image:
                orderDetails(true);
                break;
            case R.id.ll_receivable_total:
                toggle(recycler_receivable);
                break;
            case R.id.ll_discount_total:
                toggle(recycler_discount);
                break;
            case R.id.ll_net_receipts_total:
                toggle(recycler_net_receipts);
                break;
            case R.id.ll_settlement_information:
                toggle(ll_settlement_information);
                break;
            // Both entries open the car's details by the car info ID. When car info is missing,
            // nothing happens.
            case R.id.tv_car_owner:
            case R.id.tv_order:
                if (detailsBean.getCarInfo() != null) {
                    Intent carIntent = new Intent(this, OperateCarDetailsActivity.class);
                    carIntent.putExtra("id", detailsBean.getCarInfo().getId());
                    startActivity(carIntent);
                }
                break;
            // Reachable only while the link is visible, which showDetails allows only when a check
            // sheet ID exists.
            case R.id.txt_check_order:
                Intent checkIntent = new Intent(this, OperateCheckDetailActivity.class);
                checkIntent.putExtra("id", detailsBean.getBillSheet().getCheckSheetID());
                startActivity(checkIntent);
                break;
            case R.id.tv_function_update:
                // Editing needs operate permission A086; without it a toast is shown and nothing
                // opens.
                if (!permitted("A086")) {
                    return;
                }
                Intent update = new Intent(this, MaintenanceUpdateOrderActivity.class);
                update.putExtra("id", id);
                startActivity(update);
                break;
            case R.id.tv_function_finish:
                complete();
                break;
            case R.id.tv_cancel:
                // Voiding posts the id at once, and on success done() shows the message and
                // reloads, which hides the open-order buttons.
                request(RetrofitUtil.getInstance().getApiService().delBillSheet(idMap("id")), done("作废成功"));
                break;
            case R.id.tv_settlement:
                settle();
                break;
            case R.id.tv_back_settlement:
                // Counter-settle sends the id with payTimeType "0" and an empty revokeReason.
                Map<String, Object> counter = idMap("id");
                counter.put("payTimeType", "0");
                counter.put("revokeReason", "");
                request(RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderCounterSettle(counter), done("反结算成功"));
                break;
            case R.id.tv_return_order:
                request(RetrofitUtil.getInstance().getApiService().returnSheet(idMap("id")), done("退车成功"));
                break;
            default:
                break;
        }
    }

    private boolean permitted(String code) {
        if (!CheckPermission.getOperatePermission(code)) {
            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Any state other than VISIBLE counts as hidden, so an INVISIBLE view becomes VISIBLE on the
     * first toggle.
     */
    private void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Shows the message and reads the order again. */
    private <T> BaseObserver<T> done(String message) {
        // Shows a loading dialog during the request. The reload after success makes showDetails
        // redraw the action bar for the new state.
        return new BaseObserver<T>(this, true) {
            @Override
            public void onSuccess(T result) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                orderDetails(true);
            }
        };
    }

    private void complete() {
        // Finishing uses the key "sheetID", turns both the WeChat and SMS notices off with "0",
        // and stamps createTime with the device's current local time.
        Map<String, Object> map = idMap("sheetID");
        map.put("wxNotice", "0");
        map.put("smsNotice", "0");
        map.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        request(RetrofitUtil.getInstance().getApiService().operateOrderComplate(map), done("完工成功"));
    }

    private void settle() {
        // Settling first asks the server whether the order can check out. If it cannot, the
        // server's message is shown in a dialog and no screen opens.
        request(RetrofitUtil.getInstance().getApiService().queryOperateIsCanCheckout(idMap("sheetID")),
                new BaseObserver<OperateOrderIsCanCheckOutBean>(this, true) {
                    @Override
                    public void onSuccess(OperateOrderIsCanCheckOutBean bean) {
                        if (!bean.getCanCheckOut()) {
                            showTextDialog(bean.getMsg());
                            return;
                        }
                        Intent intent = new Intent(MaintenanceDetailsActivity.this, OperateOrderSettlementActivity.class);
                        // The settlement screen gets the id as "sheetId", and also the sheet type
                        // and row only when the list-row reply has arrived.
                        intent.putExtra("sheetId", id);
                        if (orderItem != null) {
                            intent.putExtra("type", orderItem.getSheetType());
                            intent.putExtra("data", orderItem);
                        }
                        startActivity(intent);
                    }
                });
    }

    /** One service project: its name, then the money. */
    private static class ProjectAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillItemDetailListBean, BaseViewHolder> {
        ProjectAdapter() {
            // Projects and goods share one two-text row layout: a title and a content line.
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillItemDetailListBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getItemName()));
            // The content is the real money, two spaces, then the worker name.
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getRealMoney()) + "  " + StringUtils.getNullOrString(item.getWorkerName()));
        }
    }

    /** One goods line: brand and name, then quantity and money. */
    private static class GoodsAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillPartDetailListBean, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillPartDetailListBean item) {
            // The title joins brand, goods code and goods name with single spaces.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getBrand()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                    + " " + StringUtils.getNullOrString(item.getGoodsName()));
            // The content is the sale quantity after "x", two spaces, then the real money after
            // "¥".
            helper.setText(R.id.txt_row_content, "x" + StringUtils.getNullOrStringNum(item.getSaleQty()) + "  ¥" + StringUtils.getNullOrStringNum(item.getRealMoney()));
        }
    }
}
