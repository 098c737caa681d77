/*
 * Purchase-request screen with two tabs, one fragment each, handed its tab index as the "type"
 * argument. The title bar's left button closes the screen. The first right button opens the add
 * screen and is shown only with permission "G002". The second right button opens the search screen
 * with type "0".
 */
package com.calrovex.dms.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

/**
 *采购申请主页面
 */
public class PurchasingApplyActivity extends BaseFragmentActivity {


    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.tab_view)
    SlidingTabLayout tabView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * One fragment per title, in the same order as titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] titles = {"未处理", "已处理"};
    /**
     * Tab selected at start; 0 is the first title.
     */
    int currentIndex = 0;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchasing_apply);
        // Views are bound before the base onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("采购申请");
        ImageView rightImg = titleView.getRightImage();
        rightImg.setImageResource(R.drawable.shop_add);
        titleView.getRightImage2().setImageResource(R.mipmap.location_search);
        titleView.getRightImage2().setVisibility(View.VISIBLE);
        // Without this permission the add button is hidden.
        if (CheckPermission.getZncPermission("G002")) {
            rightImg.setVisibility(View.VISIBLE);
        } else {
            rightImg.setVisibility(View.GONE);
        }

        for (int i = 0; i < titles.length; i++) {
            PurchasingApplyFragment purchasingApplyFragment = new PurchasingApplyFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its tab index as a string, so "0" is the first tab and "1" the
            // second.
            bundle.putString("type", i + "");
            purchasingApplyFragment.setArguments(bundle);
            fragments.add(purchasingApplyFragment);
        }

        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        // One Intent is shared by both buttons; setClass replaces its target on every click, and
        // extras put by a search click stay on it for later clicks.
        Intent intent = new Intent();
        titleView.setLeftLayoutClickListener(view -> finish());
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                intent.setClass(PurchasingApplyActivity.this, AddPurchasingActivity.class);
                startActivity(intent);
            }
        });
        titleView.getRightImage2().setContentDescription("搜索");
        titleView.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                intent.setClass(PurchasingApplyActivity.this, PurchasingSearchActivity.class);
                Bundle bundle = new Bundle();
                // The search screen is always opened with type "0".
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
