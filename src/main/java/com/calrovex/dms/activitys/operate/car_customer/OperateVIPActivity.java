/*
 * Shows two tab pages for one customer in a ViewPager driven by a SlidingTabLayout, opening on the
 * tab given by the "index" extra.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.fragments.operate.OperateStoreFragment;
import com.calrovex.dms.fragments.operate.OperateTimesCountFragment;
import com.calrovex.dms.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * A customer's cards ("id" = customer id): tab 0 the counted-use cards, tab 1 the stored-value
 * records; "index" picks the tab shown first. The tab fragments read the id from this intent.
 */
public class OperateVIPActivity extends BaseFragmentActivity {

    private MyTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_vip);
        titleBar = findViewById(R.id.titleBar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Defaults to 0, the first tab, when the intent has no "index" extra.
        mIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("会员卡");
        // Fragment order must match the titles array: position 0 is OperateTimesCountFragment and
        // position 1 is OperateStoreFragment.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OperateTimesCountFragment());
        fragments.add(new OperateStoreFragment());
        tabLayout.setViewPager(viewPager, new String[]{"次卡", "储值卡"}, this, fragments);
        // The tab is selected after setViewPager, so the pages exist when the selection is
        // applied; an index of 0 or 1 picks one of the two pages.
        tabLayout.setCurrentTab(mIndex);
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
