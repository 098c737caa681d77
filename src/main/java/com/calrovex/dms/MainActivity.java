package com.calrovex.dms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.fragments.orderManage.OrderAllFragment;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Home of the marketing module, opened from the module home's marketing tile. It shows the
 * marketing order sheets (OrderAllFragment) in a pager, which gives the fragment the visibility
 * callback it loads on.
 */
public class MainActivity extends BaseFragmentActivity {

    private MyTitleBar titleBar;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_marketing_main);
        titleBar = findViewById(R.id.titleBar);
        viewPager = findViewById(R.id.viewPager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle(getString(R.string.sa_marketing_title));
        final Fragment orderFragment = new OrderAllFragment();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return orderFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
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
