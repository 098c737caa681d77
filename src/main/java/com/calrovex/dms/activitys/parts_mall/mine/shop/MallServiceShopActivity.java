/*
 * Shows the service shop tied to the logged-in customer. initData sends the id from
 * ShareUtils.getErpId() to queryMallServiceShop, then writes the returned name, contact, mobile
 * and address into four text views. The title bar's left button closes the screen, and no intent
 * extras are read.
 */
package com.calrovex.dms.activitys.parts_mall.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.MallServiceShopBean;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The mall's service shop of this customer (the mall "mine" tab's service-shop row): its name,
 * contact, phone and address.
 */
public class MallServiceShopActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvName;
    private TextView tvContact;
    private TextView tvPhone;
    private TextView tvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and views are bound before super.onCreate, so any hook the base class calls
        // from there, such as initData or setListener, finds these fields already set.
        setContentView(R.layout.activity_mall_service_shop);
        titleBar = findViewById(R.id.titleBar);
        tvName = findViewById(R.id.tv_shop_name);
        tvContact = findViewById(R.id.tv_shop_contact);
        tvPhone = findViewById(R.id.tv_shop_phone);
        tvAddress = findViewById(R.id.tv_shop_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("服务门店");
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        // onSuccess writes to views, so it relies on the observeOn(mainThread) step in the chain
        // below.
        ErpBaseObserver<MallServiceShopBean> observer = new ErpBaseObserver<MallServiceShopBean>(this, true) {
            @Override
            public void onSuccess(MallServiceShopBean bean) {
                // The name is shown bare, while the other three values get a label prefix; every
                // value goes through StringUtils.getNullOrString first.
                tvName.setText(StringUtils.getNullOrString(bean.getName()));
                tvContact.setText("联系人：" + StringUtils.getNullOrString(bean.getContact()));
                tvPhone.setText("电话：" + StringUtils.getNullOrString(bean.getMobile()));
                tvAddress.setText("地址：" + StringUtils.getNullOrString(bean.getAddress()));
            }
        };
        // The request runs on the io scheduler, and its result is delivered on the main thread.
        ErpRetrofitUtil.getInstance().getApiService().queryMallServiceShop(map)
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
