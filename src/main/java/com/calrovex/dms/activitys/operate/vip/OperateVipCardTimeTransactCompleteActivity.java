/*
 * Shows a saved or paid counted-use package sheet. The sheet id comes from the launching intent,
 * one detail request is sent with it, and the reply fills four header lines and the adapter's
 * list. onCreate binds the views before handing over to BaseActivity. getExtras supplies mSheetId,
 * initData builds the empty list and starts queryDetail, and the observer writes the results on
 * the main thread.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateVipCardTimeCompleteContentListAdapter;
import com.calrovex.dms.bean.OperateRepairCardTimeDetailBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sheet of a counted-use package sale ("sheetId"), shown after the sale is saved or paid: the
 * sheet's header and the package's projects and goods with their counts and validity.
 */
public class OperateVipCardTimeTransactCompleteActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvCode;
    private TextView tvCustomer;
    private TextView tvPackName;
    private TextView tvMoney;
    private RecyclerView recyclerView;
    private OperateVipCardTimeCompleteContentListAdapter mAdapter;
    /**
     * Set only in getExtras and read only in queryDetail, where it is sent as is with no further
     * check.
     */
    private String mSheetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_vip_card_time_transact_complete);
        titleBar = findViewById(R.id.titleBar);
        tvCode = findViewById(R.id.tv_sheet_code);
        tvCustomer = findViewById(R.id.tv_sheet_customer);
        tvPackName = findViewById(R.id.tv_sheet_pack_name);
        tvMoney = findViewById(R.id.tv_sheet_money);
        recyclerView = findViewById(R.id.recyclerView);
        // Runs after the lookups so the view fields are already set if the base class calls the
        // overridden hooks from its own onCreate; initData and setListener dereference titleBar
        // and recyclerView.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        mSheetId = intent.getStringExtra("sheetId");
        // Callers may pass the id under either "sheetId" or "sheetID"; the second key is read only
        // when the first yields an empty value.
        if (StringUtils.isEmpty(mSheetId)) {
            mSheetId = intent.getStringExtra("sheetID");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("单据详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only when the success callback in queryDetail calls
        // setNewData.
        mAdapter = new OperateVipCardTimeCompleteContentListAdapter(R.layout.item_operate_vip_card_time_complete_content, null);
        recyclerView.setAdapter(mAdapter);
        queryDetail();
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

    private void queryDetail() {
        Map<String, Object> map = new HashMap<>();
        // The request key is always "sheetID", whichever extra key the id came from.
        map.put("sheetID", mSheetId);
        BaseObserver<OperateRepairCardTimeDetailBean> observer = new BaseObserver<OperateRepairCardTimeDetailBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairCardTimeDetailBean bean) {
                tvCode.setText("单号：" + StringUtils.getNullOrString(bean.getCode()));
                tvCustomer.setText("客户：" + StringUtils.getNullOrString(bean.getCustomerName()));
                tvPackName.setText("套餐：" + StringUtils.getNullOrString(bean.getPackName()));
                // The amount goes through the numeric null helper rather than the text one, and is
                // prefixed with the yuan sign.
                tvMoney.setText("实收：¥" + StringUtils.getNullOrStringNum(bean.getCheckoutMoney()));
                mAdapter.setNewData(bean.getCardTimesBuyDetailList());
            }
        };
        // The request runs and is disposed on the io scheduler, and observeOn moves onSuccess to
        // the main thread, which the setText and setNewData calls need.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairCardTimeDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
