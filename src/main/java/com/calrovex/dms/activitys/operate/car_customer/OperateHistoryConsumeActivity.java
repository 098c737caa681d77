/*
 * Hosts three tab fragments under one sliding tab bar, for the history of orders, projects and
 * goods, with a title bar whose left button closes the screen. initData creates the fragments and
 * hands them, with their titles, to the tab layout; getExtras reads nothing.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.fragments.operate.OperateHistoryGoodsFragment;
import com.calrovex.dms.fragments.operate.OperateHistoryOrderFragment;
import com.calrovex.dms.fragments.operate.OperateHistoryProjectFragment;
import com.calrovex.dms.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Consumption history of a car ("id") or a customer ("customerId"): tabs of past orders,
 * projects and goods. The tab fragments read those extras (and "construct") from this screen's
 * intent themselves.
 */
public class OperateHistoryConsumeActivity extends BaseFragmentActivity {

    private MyTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_history_consume);
        titleBar = findViewById(R.id.titleBar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("历史消费");
        // The three fragments pair with the three titles below by position, so adding or
        // reordering a tab means changing both lists together.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OperateHistoryOrderFragment());
        fragments.add(new OperateHistoryProjectFragment());
        fragments.add(new OperateHistoryGoodsFragment());
        tabLayout.setViewPager(viewPager, new String[]{"历史单据", "历史项目", "历史商品"}, this, fragments);
        // Opens on the first tab, the order history.
        tabLayout.setCurrentTab(0);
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
