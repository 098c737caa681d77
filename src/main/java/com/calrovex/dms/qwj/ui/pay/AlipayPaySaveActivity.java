/*
 * Shows an order's amount, account and order number, and a QR code drawn from the payinfo extra.
 * The state text is set to unpaid and nothing here ever changes it. The extras are read into
 * protected fields, so a subclass can reuse the whole screen and change only title(). The title
 * bar's back button and the system back key both go through leave(), which hands the order's
 * context to CommonUtils.finishActivity instead of calling finish().
 */
package com.calrovex.dms.qwj.ui.pay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * Pays a mall order by scanning a QR code with Alipay (支付宝扫码付款), opened from the payment
 * method screen with the "money", "account", "orderSn" and "payinfo" (the code's content),
 * plus "mallId", "warehouseId", "intentType", "readyDetail" and "dms_new_shop_state" for
 * leaving. Online payment is not served by this build: the order shows as unpaid, and leaving
 * asks to confirm as the other checkout screens do.
 */
public class AlipayPaySaveActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView moneyTxt;
    TextView accountTxt;
    TextView orderSnTxt;
    ImageView codeImg;
    TextView stateTxt;

    /**
     * Protected so WechatPaySaveActivity inherits them. Each starts empty, so a missing bundle
     * still leaves values that can be displayed.
     */
    protected String money = "";
    protected String account = "";
    protected String orderSn = "";
    protected String payinfo = "";
    protected String mallId = "";
    protected String warehouseId = "";
    protected String intentType = "";
    protected boolean readyDetail = false;
    protected String newShopState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alipay_pay_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // With no bundle every field keeps its default: empty strings, and readyDetail false.
        if (extras == null) {
            return;
        }
        money = StringUtils.getNullOrString(extras.getString("money"));
        account = StringUtils.getNullOrString(extras.getString("account"));
        orderSn = StringUtils.getNullOrString(extras.getString("orderSn"));
        payinfo = StringUtils.getNullOrString(extras.getString("payinfo"));
        mallId = StringUtils.getNullOrString(extras.getString("mallId"));
        warehouseId = StringUtils.getNullOrString(extras.getString("warehouseId"));
        intentType = StringUtils.getNullOrString(extras.getString("intentType"));
        // Read with an explicit false default, so an absent key reads as false.
        readyDetail = extras.getBoolean("readyDetail", false);
        newShopState = StringUtils.getNullOrString(extras.getString("dms_new_shop_state"));
    }

    /** The screen's title. */
    protected String title() {
        // Subclasses override only this string; the rest of the screen is shared.
        return "支付宝支付";
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        moneyTxt = findViewById(R.id.txt_money);
        accountTxt = findViewById(R.id.txt_account);
        orderSnTxt = findViewById(R.id.txt_order_sn);
        codeImg = findViewById(R.id.img_code);
        stateTxt = findViewById(R.id.txt_state);
        titleView.setTitle(title());
        // The amount is shown as received, after the ¥ sign, with no formatting or rounding, so
        // "12.5" appears as ¥12.5.
        moneyTxt.setText("¥" + money);
        accountTxt.setText(account);
        orderSnTxt.setText(orderSn);
        stateTxt.setText("未支付");
        // An empty payinfo leaves the image blank instead of encoding an empty code. Otherwise a
        // 400 by 400 pixel bitmap is drawn, with null passed as the last (logo) argument.
        if (!StringUtils.isEmpty(payinfo)) {
            Bitmap code = CodeCreator.createQRCode(payinfo, 400, 400, null);
            codeImg.setImageBitmap(code);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> leave());
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        // The five values read in getExtras are handed on unchanged; this method does not finish
        // the screen itself.
        CommonUtils.finishActivity(this, mallId, warehouseId, intentType, readyDetail, newShopState);
    }
}
