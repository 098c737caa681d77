/*
 * Shows a sales return order read-only. getExtras takes the list row passed as "data", and
 * initData sets up the goods list and starts one request with that row's id. The response fills
 * five header lines and replaces the list's rows. The view fields are found in onCreate before the
 * base class is called. The request runs on an IO thread and delivers its result on the main
 * thread, so the callback can write to the views. The back button in the title bar simply finishes
 * the screen.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Details of a sales return order, opened from the consumption history with the row as "data"
 * (a sale-order list row): the order's header, its returned goods and the amount, read-only.
 */
public class OperateSalesReturnsOrderDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvCode;
    private TextView tvPlateNumber;
    private TextView tvCustomer;
    private TextView tvBillDate;
    private TextView tvAmount;
    private RecyclerView recyclerViewGoods;
    private GoodsAdapter mAdapter;
    /**
     * The row this screen was opened with. Only its id is used, as the key of the detail request.
     */
    private OperateWorkOrderSaleListBean.ItemsBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are found before super.onCreate, because initData and
        // setListener dereference these fields and would throw on nulls if they ran first.
        setContentView(R.layout.activity_operate_sales_returns_order_details);
        titleBar = findViewById(R.id.titleBar);
        tvCode = findViewById(R.id.tv_order_code);
        tvPlateNumber = findViewById(R.id.tv_order_plate_number);
        tvCustomer = findViewById(R.id.tv_order_customer);
        tvBillDate = findViewById(R.id.tv_order_bill_date);
        tvAmount = findViewById(R.id.tv_order_amount);
        recyclerViewGoods = findViewById(R.id.recyclerView_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        data = (OperateWorkOrderSaleListBean.ItemsBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("销售退货单");
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with a null list, which BaseQuickAdapter replaces with an empty one,
        // so the list stays blank until the response arrives.
        mAdapter = new GoodsAdapter(R.layout.item_two_line, null);
        recyclerViewGoods.setAdapter(mAdapter);
        queryDetails();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void queryDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        BaseObserver<OperateWorkOrderDetailsBean> observer = new BaseObserver<OperateWorkOrderDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean bean) {
                // If the response has no bill sheet, the header lines keep whatever the layout
                // shows, but the goods list below is still replaced.
                OperateWorkOrderDetailsBean.BillSheetBean sheet = bean.getBillSheet();
                if (sheet != null) {
                    tvCode.setText("单号：" + StringUtils.getNullOrString(sheet.getCode()));
                    tvPlateNumber.setText("车牌：" + StringUtils.getNullOrString(sheet.getPlateNumber()));
                    tvCustomer.setText("客户：" + StringUtils.getNullOrString(sheet.getCustomerName()));
                    tvBillDate.setText("日期：" + StringUtils.getNullOrString(sheet.getCreateTime()));
                    // Money values go through getNullOrStringNum and text values through
                    // getNullOrString, and each is prefixed with a fixed label.
                    tvAmount.setText("金额：¥" + StringUtils.getNullOrStringNum(sheet.getAmountMoney()));
                }
                // setNewData swaps in the response's detail list as the adapter's data and redraws
                // all rows.
                mAdapter.setNewData(bean.getBillPartDetailList());
            }
        };
        // subscribeOn and unsubscribeOn keep the call and its disposal on the IO scheduler.
        // observeOn moves onSuccess to the main thread, which the setText calls require.
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Goods rows: code and name, then quantity, price and amount. */
    private static class GoodsAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillPartDetailListBean, BaseViewHolder> {
        GoodsAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillPartDetailListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillPartDetailListBean item) {
            // The title line is the goods code and name separated by one space. The content line
            // joins quantity, unit price and amount with four-space gaps.
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()));
            helper.setText(R.id.tv_item_content, "数量 " + StringUtils.getNullOrStringNum(item.getSaleQty())
                    + "    单价 ¥" + StringUtils.getNullOrStringNum(item.getSalePrice())
                    + "    金额 ¥" + StringUtils.getNullOrStringNum(item.getAmountMoney()));
        }
    }
}
