/*
 * Shows one order's details, read-only. The id passed in the intent goes to
 * queryOrderManageDetails, and when the response arrives onSuccess writes six labelled fields into
 * the text views. onCreate sets up the layout and views, getExtras reads the id, initData starts
 * the request and setListener wires the back button. The request uses mId, so getExtras has to run
 * before initData.
 */
package com.calrovex.dms.activitys.orderManage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OrderManageDetailsBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Details of one marketing order sheet ("id"), from the marketing order list: number, state,
 * customer, phone, amount and time, read-only.
 */
public class OrderManageDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvCode;
    private TextView tvState;
    private TextView tvCustomer;
    private TextView tvPhone;
    private TextView tvAmount;
    private TextView tvTime;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and every view lookup come before super.onCreate, and the hooks below
        // dereference these fields without null checks.
        setContentView(R.layout.activity_order_manage_details);
        titleBar = findViewById(R.id.titleBar);
        tvCode = findViewById(R.id.tv_order_code);
        tvState = findViewById(R.id.tv_order_state);
        tvCustomer = findViewById(R.id.tv_order_customer);
        tvPhone = findViewById(R.id.tv_order_phone);
        tvAmount = findViewById(R.id.tv_order_amount);
        tvTime = findViewById(R.id.tv_order_time);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // getStringExtra returns null when the caller put no "id"; that null is passed to the
        // request unchanged.
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("订单详情");
        BaseObserver<OrderManageDetailsBean> observer = new BaseObserver<OrderManageDetailsBean>(this, true) {
            @Override
            public void onSuccess(OrderManageDetailsBean bean) {
                tvCode.setText("单号：" + StringUtils.getNullOrString(bean.getCode()));
                tvState.setText("状态：" + StringUtils.getNullOrString(bean.getSheetState()));
                tvCustomer.setText("客户：" + StringUtils.getNullOrString(bean.getCustomerName()));
                tvPhone.setText("电话：" + StringUtils.getNullOrString(bean.getCustomerPhone()));
                // The amount goes through getNullOrStringNum, the numeric variant, and gets a ¥
                // prefix; the other five fields use getNullOrString.
                tvAmount.setText("金额：¥" + StringUtils.getNullOrStringNum(bean.getAmountMoney()));
                tvTime.setText("下单时间：" + StringUtils.getNullOrString(bean.getCreateTime()));
            }
        };
        // The request runs on the io scheduler and the result comes back on the main thread, which
        // onSuccess needs because it writes to views.
        RetrofitUtil.getInstance().getApiService().queryOrderManageDetails(mId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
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
}
