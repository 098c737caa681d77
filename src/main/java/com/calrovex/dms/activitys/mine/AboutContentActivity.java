/*
 * Shows one of two fixed texts, chosen by the int extra "type": 0 gives the privacy-policy title
 * and string resource, and any other value gives the service-agreement ones. The back arrow closes
 * the screen.
 */
package com.calrovex.dms.activitys.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.views.MyTitleBar;

/**
 * The login screen's policy links: "type" 0 the privacy policy, 1 the service agreement. The
 * screen shows the document's title and its own text.
 */
public class AboutContentActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvContent;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_content);
        titleBar = findViewById(R.id.titleBar);
        tvContent = findViewById(R.id.tv_content);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // A missing extra reads as 0, so the screen falls back to the privacy policy.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // Both lines test only for 0, so a type of 2 or -1 also shows the service agreement.
        titleBar.setTitle(mType == 0 ? "隐私政策" : "服务协议");
        tvContent.setText(mType == 0 ? R.string.privacy_policy : R.string.service_agreement);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
