/*
 * getBundleExtras reads url, title and type. initData then finds the views, enables JavaScript and
 * DOM storage, and either loads url directly or asks the report endpoint for an address and loads
 * it when the answer arrives. The presenter serves only to register that request's subscription,
 * so loadData and loadFail stay empty. Back moves through the page history before closing the
 * screen, and onDestroy destroys the web view before the base class tears down.
 */
package com.calrovex.dms.qwj.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrovex.dms.R;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A web page in a web view, under the "title" extra. The page is the "url" extra (shop
 * application, web menu entries); without one, the "type" extra names a report whose address is
 * asked of the server (the report menu entries).
 */
public class BaseWebActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    WebView webView;

    private String url = "";
    private String title = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // extras is used here without a null check.
        url = StringUtils.getNullOrString(extras.getString("url"));
        title = StringUtils.getNullOrString(extras.getString("title"));
        type = StringUtils.getNullOrString(extras.getString("type"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        webView = findViewById(R.id.web_view);
        titleView.setTitle(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this web view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // A url takes priority over type. When both are empty, nothing is requested and the page
        // stays blank.
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!StringUtils.isEmpty(type)) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            // The report request is registered through the presenter's addSubscription, like the
            // presenter's own calls.
            mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().reportUrl(map),
                    new BaseObserver<Object>(this, true) {
                        @Override
                        public void onSuccess(Object address) {
                            // The answer is taken as the address through toString. A null or empty
                            // answer leaves the page unloaded, and failures are left to
                            // BaseObserver because onFail is not overridden.
                            url = address == null ? "" : address.toString();
                            if (!StringUtils.isEmpty(url)) {
                                webView.loadUrl(url);
                            }
                        }
                    });
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // Goes back within the web history first, and only an empty history lets the activity
        // close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The web view is destroyed before super.onDestroy, and the null check covers the case
            // where initData never ran.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void loadData(Object data, String tag) {
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
