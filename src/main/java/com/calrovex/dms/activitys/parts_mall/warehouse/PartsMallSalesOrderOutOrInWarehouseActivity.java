/*
 * Loads one order's goods and confirms its warehouse movement, with every endpoint and label
 * chosen by mOrderType: 1 selects the sales-order stock-out calls, any other value the
 * return-order stock-in calls. The extras read in getExtras drive initData, which sets the labels
 * and starts queryDetails. That reply fills the order number and the rows of the nested
 * GoodsAdapter. The confirm button then posts the same id and customer, plus the user, and closes
 * the screen once the server accepts. GoodsAdapter is also used by the order-change screen, so
 * both screens share its row format.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stock-out of a smart-warehouse sales order ("orderType" 1) or stock-in of a return order
 * (otherwise), from the order's details ("id"; "isScan" when opened by its scan button): the
 * order's goods are shown and the movement is confirmed.
 */
public class PartsMallSalesOrderOutOrInWarehouseActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvOrderCode;
    private RecyclerView recyclerView;
    private TextView tvConfirm;
    /**
     * Created in initData with no rows, and replaced wholesale by each details reply.
     */
    private GoodsAdapter mAdapter;

    private String mId;
    /**
     * A value of 1 picks the sales-order endpoints, title and messages; any other value picks the
     * return-order ones.
     */
    private int mOrderType;
    private boolean isScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and views are bound before super.onCreate because the getExtras, initData and
        // setListener overrides all read these fields, and the base class is what invokes them.
        setContentView(R.layout.activity_parts_mall_sales_order_out_or_in_warehouse);
        titleBar = findViewById(R.id.titleBar);
        tvOrderCode = findViewById(R.id.tv_order_code);
        recyclerView = findViewById(R.id.recyclerView);
        tvConfirm = findViewById(R.id.tv_confirm);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("id");
            // A bundle without the key gives 1. If the intent carries no extras at all, mOrderType
            // keeps its field default of 0 and mId stays null, so every branch takes the
            // return-order path.
            mOrderType = extras.getInt("orderType", 1);
            isScan = extras.getBoolean("isScan", false);
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle(mOrderType == 1 ? "出库" : "入库");
        tvConfirm.setText(mOrderType == 1 ? "确认出库" : "确认入库");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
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
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a repeat for this view id returns here,
                // so it never reaches confirm.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                confirm();
            }
        });
    }

    private void queryDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        // One observer serves both branches because both detail endpoints reply with the same bean
        // type.
        ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean> observer = new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(this, true) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean bean) {
                tvOrderCode.setText("单号：" + StringUtils.getNullOrString(bean.getOrder_sn()));
                // setNewData replaces the whole row list instead of appending, so repeated queries
                // never duplicate goods.
                mAdapter.setNewData(bean.getDetail());
            }
        };
        if (mOrderType == 1) {
            // The request runs on the IO scheduler and onSuccess is delivered on the main thread,
            // which is what lets the callback update views.
            ErpRetrofitUtil.getInstance().getApiService().queryPartsMallSalesOrderWarehouseDetails(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            ErpRetrofitUtil.getInstance().getApiService().queryPartsMallSalesReturnOrderWarehouseDetails(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    private void confirm() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        // Unlike the details query, the confirmation also sends the current user id.
        map.put("user_id", ShareUtils.getUserId());
        ErpBaseObserver<Object> observer = new ErpBaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(context, mOrderType == 1 ? "出库成功" : "入库成功", Toast.LENGTH_SHORT).show();
                // finish is reached only from onSuccess, so a failed call leaves the screen open
                // with the same order.
                finish();
            }
        };
        if (mOrderType == 1) {
            ErpRetrofitUtil.getInstance().getApiService().saleOutBound(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            ErpRetrofitUtil.getInstance().getApiService().saleInBound(map)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    /** Goods rows: brand and name, then code, price and quantity. */
    static class GoodsAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {
        GoodsAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
            // The title line is brand and part name joined by a single space.
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getParts_brand_name()) + " " + StringUtils.getNullOrString(item.getParts_name()));
            // The content line is code, then "¥" and price, then "x" and quantity, each separated
            // by four spaces.
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getParts_code())
                    + "    ¥" + StringUtils.getNullOrStringNum(item.getPrice()) + "    x" + StringUtils.getNullOrStringNum(item.getCount()));
        }
    }
}
