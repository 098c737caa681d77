/*
 * Final screen after a mall order is submitted. It reads the mall order id, the warehouse order id
 * and two further extras, then shows a link for each id that is present. Each link opens that
 * order's detail screen and closes this one, and both the title's back button and tvBack simply
 * finish.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * The end of a mall order (after confirm order, payment or a repair order's smart purchase):
 * "订单提交成功", with the mall order ("mall_id") and the smart-warehouse order ("warehouse_id")
 * one tap away; "dms_new_shop_state" and the repair order ("data") are kept as received.
 */
public class PartsMallConfirmOrderFinishActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvMallOrder;
    private TextView tvWarehouseOrder;
    private TextView tvBack;

    /**
     * Both ids come from the intent and may be null; a null or empty id hides its link in
     * initData.
     */
    private String mWarehouseId;
    private String mMallId;
    private String mDmsNewShopState;
    private OperateWorkOrderRepairListBean.ItemsBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_confirm_order_finish);
        titleBar = findViewById(R.id.titleBar);
        tvMallOrder = findViewById(R.id.tv_mall_order);
        tvWarehouseOrder = findViewById(R.id.tv_warehouse_order);
        tvBack = findViewById(R.id.tv_back);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        mWarehouseId = intent.getStringExtra("warehouse_id");
        mMallId = intent.getStringExtra("mall_id");
        mDmsNewShopState = intent.getStringExtra("dms_new_shop_state");
        // "data" must have been put as a serializable OperateWorkOrderRepairListBean.ItemsBean, or
        // this cast throws ClassCastException. A missing extra gives null.
        data = (OperateWorkOrderRepairListBean.ItemsBean) intent.getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("提交成功");
        // Example: with mall_id "M1" and no warehouse_id, only the mall order link is visible.
        tvMallOrder.setVisibility(StringUtils.isEmpty(mMallId) ? View.GONE : View.VISIBLE);
        tvWarehouseOrder.setVisibility(StringUtils.isEmpty(mWarehouseId) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMallOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a double click for this view id is
                // dropped, so only one detail screen opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this, PartsMallOrderDetailsActivity.class);
                intent.putExtra("id", mMallId);
                startActivity(intent);
                // Finishing after startActivity means pressing back from the details does not
                // return to this page.
                finish();
            }
        });
        tvWarehouseOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this, PartsMallSalesOrderDetailsActivity.class);
                // The warehouse details receive the id in a Bundle together with orderType 1,
                // whereas the mall details get only "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", mWarehouseId);
                bundle.putInt("orderType", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
