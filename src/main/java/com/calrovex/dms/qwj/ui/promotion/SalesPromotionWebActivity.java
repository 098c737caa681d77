/*
 * Hosts the page at the "webUrl" extra in an AgentWeb view inside layout_web. initData builds the
 * view, loads the URL and then exposes AndroidInterface to the page's scripts. The key and
 * lifecycle overrides forward back presses, pause, resume and destroy to AgentWeb. Each override
 * checks for null in case initData has not created the view.
 */
package com.calrovex.dms.qwj.ui.promotion;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.data_specialist.web.AndroidInterface;
import com.just.agentweb.AgentWeb;

/**
 * A guest-side order or promotion page in a web view (the "webUrl" extra: order lists of the
 * operate menu, the order pages of messages 28, 108 and 109). The page talks to the app through
 * AndroidInterface, as the data-specialist pages do.
 */
public class SalesPromotionWebActivity extends BaseActivity {

    LinearLayout layoutWeb;
    private AgentWeb mAgentWeb;
    private String mPathUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mPathUrl = getIntent().getStringExtra("webUrl");
    }

    @Override
    protected void initData() {
        layoutWeb = findViewById(R.id.layout_web);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(mPathUrl);
        // Scripts in the page reach this object under the name "android". It is added after go(),
        // so it is not yet in place when the page starts loading.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
    }

    @Override
    protected void setListener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first. When it handles the key, for example by going back in the
        // page history, the activity stays open; otherwise the normal back handling closes it.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause and resumed before the activity's
        // own resume.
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
        // The activity's own teardown runs first, and then the web view is destroyed.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
