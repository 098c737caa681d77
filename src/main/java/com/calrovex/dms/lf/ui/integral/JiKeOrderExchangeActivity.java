/*
 * Shows a JiKe registration and writes its code off through collector, and is also the base of
 * WeChatOrderExchangeActivity. The extras supply the bean and the code; initData shows the code
 * even when the bean is missing. Subclasses change the screen through three protected hooks: title
 * for the heading, writeOff for the request, and written for the shared success handling that
 * shows a toast and closes.
 */
package com.calrovex.dms.lf.ui.integral;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.integral.JiKeExchangeBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A JiKe activity registration found by its code (集客核销), opened from the write-off screen
 * with it as "item" and the scanned "code": the activity and the customer; "确认核销" writes the
 * code off.
 */
public class JiKeOrderExchangeActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView activityTxt;
    TextView customerTxt;
    TextView phoneTxt;
    TextView codeTxt;
    TextView confirmTxt;

    /**
     * Protected for subclasses; null when the "item" extra is absent, in which case only the code
     * is shown.
     */
    protected JiKeExchangeBean item;
    /**
     * Stays empty when the extra is absent and is then sent as it is.
     */
    protected String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jike_order_exchange);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras both fields keep their defaults: a null item and an empty code.
        if (extras != null) {
            item = (JiKeExchangeBean) extras.getSerializable("item");
            code = StringUtils.getNullOrString(extras.getString("code"));
        }
    }

    /** The screen's title. */
    protected String title() {
        return "集客核销";
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        activityTxt = findViewById(R.id.txt_activity);
        customerTxt = findViewById(R.id.txt_customer);
        phoneTxt = findViewById(R.id.txt_phone);
        codeTxt = findViewById(R.id.txt_code);
        confirmTxt = findViewById(R.id.txt_confirm);
        // Goes through the overridable title, so a subclass's heading appears without changing
        // initData.
        titleView.setTitle(title());
        codeTxt.setText(code);
        if (item != null) {
            activityTxt.setText(StringUtils.getNullOrString(item.getActivityName()));
            customerTxt.setText(StringUtils.getNullOrString(item.getCustomerName()));
            phoneTxt.setText(StringUtils.getNullOrString(item.getMobilePhone()));
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        confirmTxt.setOnClickListener(v -> {
            // Repeated taps are dropped, so the same code is not written off twice.
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                writeOff();
            }
        });
    }

    /** Writes the code off and closes the screen. */
    protected void writeOff() {
        Map<String, Object> map = new HashMap<>();
        map.put("qrCode", code);
        RetrofitUtil.getInstance().getApiService().collector(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(written());
    }

    /** Shows the success and closes the screen. */
    protected BaseObserver<Object> written() {
        // A new observer on each call, because every subscription needs its own.
        return new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(context, "核销成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
    }
}
