/*
 * Titles the screen by purchase type and puts one PurchaseFragment in layout_content. getExtras
 * fixes purType, initData uses it for both the title and the fragment's arguments, and setListener
 * wires the back button.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * The smart warehouse's purchase orders or purchase returns (采购 / 采购退货, mall "mine"), as the
 * "purType" extra says ("purchase" or "return"): one PurchaseFragment of every status.
 */
public class PurchaseActivity extends BaseActivity {

    MyTitleBar titleView;

    /**
     * Stays "purchase" when the extra is missing or empty.
     */
    private String purType = "purchase";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        String type = getIntent().getStringExtra("purType");
        if (!StringUtils.isEmpty(type)) {
            purType = type;
        }
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        // Only "purchase" gets 采购单. Any other value, such as "return", gets 采购退货单.
        titleView.setTitle("purchase".equals(purType) ? "采购单" : "采购退货单");
        PurchaseFragment fragment = new PurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("purType", purType);
        // The order type is sent empty, so the fragment gets no order-type filter.
        bundle.putString("orderType", "");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }
}
