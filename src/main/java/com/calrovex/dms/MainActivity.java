/*
 * Builds the marketing home. onCreate looks up the title bar, tab strip and pager, then hands over
 * to the base class, whose onCreate runs initData and setListener. initData creates the three page
 * fragments in tab order and binds them to the pager through SlidingTabLayout.setViewPager, with
 * the tab titles taken from mkt_main_tabs.
 */
package com.calrovex.dms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.fragments.orderManage.OrderAllFragment;
import com.calrovex.dms.qwj.ui.marketing.experience.ExperienceCardFinishFragment;
import com.calrovex.dms.qwj.ui.marketing.experience.ExperienceCardIngFragment;
import com.calrovex.dms.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Home of the marketing module, opened from the module home's marketing tile: the marketing order
 * sheets (OrderAllFragment) and the running and ended experience-card campaigns
 * (ExperienceCardIngFragment, ExperienceCardFinishFragment), one tab each. The pager gives the
 * fragments the visibility callbacks they load on, and keeps every page's view alive.
 */
public class MainActivity extends BaseFragmentActivity {

    private MyTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be found before super.onCreate, because the base onCreate calls initData
        // and setListener, which use them. Calling super first would leave titleBar null there.
        setContentView(R.layout.activity_marketing_main);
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
        titleBar.setTitle(getString(R.string.marketing_title));
        // The order of these fragments must match the titles in mkt_main_tabs, since the tab strip
        // pairs titles and fragments by position.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderAllFragment());
        fragments.add(new ExperienceCardIngFragment());
        fragments.add(new ExperienceCardFinishFragment());
        // The experience-card lists are set up once, on their first visibility, so no page's
        // view may be dropped.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The activity is passed as the FragmentActivity that owns the fragments, so they live and
        // die with this screen.
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.mkt_main_tabs), this, fragments);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen also removes the three pages, because they belong to this
                // activity's fragment manager.
                finish();
            }
        });
    }
}
