/*
 * Shows a web page in an AgentWeb view placed inside layoutWeb and exposes AndroidInterface to its
 * scripts as android. The URL comes from the launching intent: webUrl by default, replaced by a
 * fixed page chosen by vin_type, or by a search URL built from vin_result. getExtras, setListener
 * and initData override BaseActivity hooks. The lifecycle overrides forward pause, resume and
 * destroy to AgentWeb, and key presses go to the page before the activity.
 */
package com.calrovex.dms.activitys.data_specialist.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.calrovex.dms.R;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;

public class DataSpecialistWebActivity extends BaseActivity {

    ConstraintLayout layoutWeb;
    private AgentWeb mAgentWeb;

    private Intent mIntent;
    private String mPathUrl, vin_type;

    private String vin_result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_specialist_web);
        // Views are bound before super.onCreate, so layoutWeb is already set when the base class
        // runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mPathUrl = mIntent.getStringExtra("webUrl");
        vin_type = mIntent.getStringExtra("vin_type");
        vin_result = mIntent.getStringExtra("vin_result");

        // vin_type replaces webUrl: vin_query_info loads the VIN history page and vin_input the
        // plain VIN page; any other type keeps webUrl.
        if (vin_type != null) { //判断vin码的跳转
            switch (vin_type) {
                case "vin_query_info":    //vin history
                    mPathUrl = WebConfig.sVinHistory;
                    break;
                case "vin_input":   //直接输入的vin码
                    mPathUrl = WebConfig.sVin;
                    break;
            }
        }

        // A result replaces the URL again: vin_scan and vin_image fill the sVinSearch format with
        // the result and web token, while model_vin_image builds an EPC page URL ending in the
        // token, user id and VIN, so a result ABC ends the URL with &Vin=ABC.
        if (vin_result != null) {//扫描vin码结果的跳转
            switch (vin_type) {
                case "vin_scan":
                case "vin_image": //vin 识别 图片 网页加载链接
                    mPathUrl = String.format(WebConfig.sVinSearch, StringUtils.getNullOrString(vin_result), WebConfig.sWebToken);
                    break;
                case "model_vin_image": //车型识别
                    mPathUrl = ShareUtils.getEpcWebAppUrl() + "pages/mobile/homePage?url=" + RetrofitUtil.epcAppUrl + "&token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&Vin=" + StringUtils.getNullOrString(vin_result);
                    break;
            }
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutWeb, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(mPathUrl);

        // The bridge gets this activity as context, so its finish and startActivityForResult calls
        // act on this screen and results return here.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, DataSpecialistWebActivity.this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb handles the key, such as back with web history left, the activity never
        // sees it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The null check covers pause, resume and destroy calls that come before initData has
        // created the web view.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The activity is torn down first, then the web view's lifecycle is destroyed.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
