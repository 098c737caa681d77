/*
 * Loads an external checkout page into a WebView, with the title bar's text and visibility taken
 * from the extras. JavaScript and DOM storage are turned on, and a plain WebViewClient keeps
 * navigation inside the view. Back from the title bar or the system key goes through leave(), and
 * the WebView is destroyed along with the activity.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * The Industrial Bank checkout page (兴业银行) of a mall order, opened from the payment method
 * screen with its "url", "title" and "isShowTitle", and the order extras for leaving. The bank's
 * page is shown as it is; this build reports no payment back, and leaving asks to confirm.
 */
public class IndustrialBankPayActivity extends BaseActivity {

    MyTitleBar titleView;
    WebView webView;

    private String url = "";
    private String title = "";
    /**
     * Defaults to true both here and in getExtras, so the title bar shows unless a caller passes
     * false.
     */
    private boolean isShowTitle = true;
    private String mallId = "";
    private String warehouseId = "";
    private String intentType = "";
    private boolean readyDetail = false;
    private String newShopState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_industrial_bank_pay);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        url = StringUtils.getNullOrString(extras.getString("url"));
        title = StringUtils.getNullOrString(extras.getString("title"));
        isShowTitle = extras.getBoolean("isShowTitle", true);
        mallId = StringUtils.getNullOrString(extras.getString("mallId"));
        warehouseId = StringUtils.getNullOrString(extras.getString("warehouseId"));
        intentType = StringUtils.getNullOrString(extras.getString("intentType"));
        readyDetail = extras.getBoolean("readyDetail", false);
        newShopState = StringUtils.getNullOrString(extras.getString("dms_new_shop_state"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        webView = findViewById(R.id.web_view);
        titleView.setTitle(title);
        // Hiding uses GONE, so the page takes over the title bar's space.
        titleView.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient set, a link could be handed to another app; the default client
        // keeps page loads in this view.
        webView.setWebViewClient(new WebViewClient());
        // An empty url leaves the view blank instead of loading anything.
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> leave());
    }

    @Override
    public void onBackPressed() {
        // No super call, so back never steps through the page's history or finishes directly; it
        // always goes to leave().
        leave();
    }

    private void leave() {
        CommonUtils.finishActivity(this, mallId, warehouseId, intentType, readyDetail, newShopState);
    }

    @Override
    protected void onDestroy() {
        // Checked for null because webView is assigned only in initData; it is destroyed before
        // super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
