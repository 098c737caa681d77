/*
 * Shows transfer requests in a two-tab pager titled as transfer request management, with the first
 * tab for outgoing requests and the second for incoming ones.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

public class TransferApplyListActivity extends BaseFragmentActivity {

    MyTitleBar titleView;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    /**
     * Filled in initData with one fragment per title, in title order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"调出申请", "调入申请"};
    private int currentIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_list);//直接重用
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

        titleView.setTitle("调拨申请管理");

        for (int i = 0; i < titles.length; i++) {
            TransferOrderApplyListFragment fragment = new TransferOrderApplyListFragment();
            Bundle bundle=new Bundle();
            // Tab 0 (outgoing) passes type 2 and tab 1 (incoming) passes type 1, so reordering
            // titles changes which list each tab shows.
            bundle.putInt("type",i==0?2:1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Both arrays hold two entries by construction, one page per title.
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes this screen.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
