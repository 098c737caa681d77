/*
 * Fetches a check sheet's report by id and loads the returned page address into a web view. When
 * the request succeeds the address is kept in url, and the push text later hands it to the push
 * screen together with the id and type "check". Back steps through the web view's history before
 * closing the screen, and the web view is destroyed with the activity.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckReportObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The finished check report of a check sheet, opened with its "id" from the check list, the
 * check details and the report input. The report page is shown in a web view; unless "isShow"
 * is false, "推送报告" opens OperateCheckPushReportActivity for the owner's WeChat.
 */
public class OperateCheckWebReportActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    WebView webView;
    TextView pushTxt;

    private String id = "";
    /**
     * Defaults to true, so the push text shows unless a caller passes false.
     */
    private boolean isShow = true;
    /**
     * Stays "" until the report request succeeds, so a push tapped earlier hands on an empty
     * address.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_web_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id = StringUtils.getNullOrString(extras.getString("id"));
        isShow = extras.getBoolean("isShow", true);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        webView = findViewById(R.id.web_view);
        pushTxt = findViewById(R.id.txt_push);
        titleView.setTitle("检测报告");
        pushTxt.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Scripts are enabled for the report page. The plain WebViewClient keeps links inside this
        // view instead of handing them to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The report is fetched directly through the API service, and the subscription is handed
        // to the presenter, whose loadData and loadFail are not used for it.
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().checkSheetReportDetail(map),
                new BaseObserver<OperateCheckReportObject>(this, true) {
                    @Override
                    public void onSuccess(OperateCheckReportObject report) {
                        // A null report or an empty address leaves the page blank and url at "".
                        url = report == null ? "" : StringUtils.getNullOrString(report.getUrl());
                        if (!StringUtils.isEmpty(url)) {
                            webView.loadUrl(url);
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        pushTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("url", url);
            bundle.putString("type", "check");
            readyGo(OperateCheckPushReportActivity.class, bundle);
        });
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the report are left one by one before back closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The web view is destroyed before super.onDestroy; the null check covers the case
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
