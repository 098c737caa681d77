/*
 * Loads one card-sale sheet by its id and fills six labels with it. getExtras resolves the id from
 * either of two extra spellings, initData sends a single query, and onSuccess writes each value
 * after its label prefix. The screen does not reload on resume.
 */
package com.calrovex.dms.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sheet of a stored-value card sale ("sheetID"), shown after the sale is saved or paid: number,
 * customer, package, charged, gift and received amounts.
 */
public class CardMoneyDetailActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvCode;
    private TextView tvCustomer;
    private TextView tvPackName;
    private TextView tvChargeMoney;
    private TextView tvGiftMoney;
    private TextView tvCheckoutMoney;
    /**
     * The sheet id sent to the server; it stays null if the caller passed neither extra.
     */
    private String mSheetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_money_detail);
        titleBar = findViewById(R.id.titleBar);
        tvCode = findViewById(R.id.tv_sheet_code);
        tvCustomer = findViewById(R.id.tv_sheet_customer);
        tvPackName = findViewById(R.id.tv_sheet_pack_name);
        tvChargeMoney = findViewById(R.id.tv_sheet_charge_money);
        tvGiftMoney = findViewById(R.id.tv_sheet_gift_money);
        tvCheckoutMoney = findViewById(R.id.tv_sheet_money);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        mSheetId = intent.getStringExtra("sheetID");
        // Both spellings are accepted: "sheetID" wins, and "sheetId" is read only when the first
        // is missing or empty.
        if (StringUtils.isEmpty(mSheetId)) {
            mSheetId = intent.getStringExtra("sheetId");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("单据详情");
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
        // Always sent under "sheetID", whichever extra spelling supplied it.
        map.put("sheetID", mSheetId);
        BaseObserver<OperateRepairCardPrePaidBuyDetailBean> observer = new BaseObserver<OperateRepairCardPrePaidBuyDetailBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairCardPrePaidBuyDetailBean bean) {
                // Each label keeps its fixed prefix and, for amounts, the currency sign. The value
                // is formatted by getNullOrString, or by getNullOrStringNum for the three money
                // fields.
                tvCode.setText("单号：" + StringUtils.getNullOrString(bean.getCode()));
                tvCustomer.setText("客户：" + StringUtils.getNullOrString(bean.getCustomerName()));
                tvPackName.setText("套餐：" + StringUtils.getNullOrString(bean.getPackName()));
                tvChargeMoney.setText("充值金额：¥" + StringUtils.getNullOrStringNum(bean.getChargeMoney()));
                tvGiftMoney.setText("赠送金额：¥" + StringUtils.getNullOrStringNum(bean.getGiftMoney()));
                tvCheckoutMoney.setText("实收：¥" + StringUtils.getNullOrStringNum(bean.getCheckoutMoney()));
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairCardPreDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
