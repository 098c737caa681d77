/*
 * Three tabs share one content area: tapping a tab puts a new VerificationFragment there whose
 * "type" argument is that tab's index. initData opens tab 0 and setListener ties each tab to its
 * own index, so the array order decides which kind of code each tab handles.
 */
package com.calrovex.dms.lf.ui.integral;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.lf.fragment.integral.VerificationFragment;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Scan-code write-off (扫码核销, menu Q032): a code is scanned or typed in a VerificationFragment.
 * Its "type" picks the kind of code: 0 a points exchange code, 1 a JiKe activity code, 2 a WeChat
 * order code; each tab shows one of them.
 */
public class ScanVerificationActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_verification);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        // The array order fixes the type passed on: index 0, 1 and 2 in this order.
        tabs = new TextView[]{findViewById(R.id.txt_tab_integral), findViewById(R.id.txt_tab_jike), findViewById(R.id.txt_tab_wechat)};
        titleView.setTitle("扫码核销");
        showTab(0);
    }

    private void showTab(int type) {
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab is coloured color_FF8113 and the others color_3C3C3C.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == type ? R.color.color_FF8113 : R.color.color_3C3C3C));
        }
        // A fresh fragment on every switch, so a code typed under one tab is lost when moving to
        // another.
        VerificationFragment fragment = new VerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // replace removes the previous fragment; tapping the current tab again also rebuilds it.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the index for the lambda, since i keeps changing in the loop.
            final int type = i;
            tabs[i].setOnClickListener(v -> showTab(type));
        }
    }
}
