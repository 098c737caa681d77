/*
 * Shows the order number and amount of a monthly-settlement order, with its state as unpaid,
 * reading only "orderSn" and "money" from the extras. The pay button never sends a request: it
 * resets the state text and shows a dialog saying payment is not complete. The order therefore
 * always stays unpaid on this screen. Back simply finishes.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.os.Bundle;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Monthly-settlement payment of a mall order (月结支付) for the JX and LSD builds, opened from the
 * order details and order lists with the order "id", "orderSn", "money" and "intentType".
 * Payment is not served by this build: paying answers that the payment is not complete.
 */
public class JXMonthPaymentMethodActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView orderSnTxt;
    TextView moneyTxt;
    TextView stateTxt;
    TextView payTxt;

    private String orderSn = "";
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jx_month_payment_method);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without a bundle both values stay empty, so the screen shows a blank number and a bare
        // "¥".
        if (extras == null) {
            return;
        }
        orderSn = StringUtils.getNullOrString(extras.getString("orderSn"));
        money = StringUtils.getNullOrString(extras.getString("money"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        orderSnTxt = findViewById(R.id.txt_order_sn);
        moneyTxt = findViewById(R.id.txt_money);
        stateTxt = findViewById(R.id.txt_state);
        payTxt = findViewById(R.id.txt_pay);
        titleView.setTitle("月结支付");
        orderSnTxt.setText(orderSn);
        moneyTxt.setText("¥" + money);
        stateTxt.setText("未支付");
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        payTxt.setOnClickListener(v -> {
            // Each tap sets the state back to unpaid; no request is made.
            stateTxt.setText("未支付");
            showTextDialog("支付未完成");
        });
    }
}
