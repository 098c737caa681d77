/*
 * Shows the name, time and rules of one promotion. getExtras reads the promotion id. initData
 * finds the views and posts that id with the shop's ERP customer id to the ERP service. The reply
 * fills the three text views on the main thread. setListener relies on the title bar that initData
 * found, so it must run after initData.
 */
package com.calrovex.dms.qwj.ui.promotion;

import android.os.Bundle;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.promotion.SalesPromotionObject;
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
 * One sales promotion of the mall, opened with its "id" from the mall home and the promotion
 * list: its name, time and rules.
 */
public class SalesPromotionDetailActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView nameTxt;
    TextView timeTxt;
    TextView rulesTxt;

    /**
     * Holds the promotion id from the intent, and it is sent unchanged as the request's "id" key.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = StringUtils.getNullOrString(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        nameTxt = findViewById(R.id.txt_name);
        timeTxt = findViewById(R.id.txt_time);
        rulesTxt = findViewById(R.id.txt_rules);
        titleView.setTitle("活动详情");
        // The detail request needs both the promotion id and the signed-in shop's ERP id, which is
        // read from ShareUtils on each call.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("customer_id", ShareUtils.getErpId());
        ErpRetrofitUtil.getInstance().getApiService().salesPromotionDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<SalesPromotionObject>(this, true) {
                    @Override
                    public void onSuccess(SalesPromotionObject bean) {
                        // A null reply leaves the three text views as the layout set them, with no
                        // error shown.
                        if (bean == null) {
                            return;
                        }
                        nameTxt.setText(StringUtils.getNullOrString(bean.getName()));
                        timeTxt.setText(StringUtils.getNullOrString(bean.getTimeTxt()));
                        rulesTxt.setText(StringUtils.getNullOrString(bean.getRules_introductions()));
                    }
                });
    }

    @Override
    protected void setListener() {
        // titleView is assigned in initData, so this listener can only be attached after initData
        // has run.
        titleView.setLeftLayoutClickListener(v -> finish());
    }
}
