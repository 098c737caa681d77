/*
 * Shows transfer orders in two tabs, transfer-out and transfer-in, each a
 * TransferOrderListFragment told its kind through a "type" argument. The title bar's right button
 * opens the filter dialog for the current tab. Confirmed conditions are stored per tab and posted
 * over EventBus as a Notice, code 34 for out or 35 for in. Switching tabs re-posts that tab's
 * stored conditions as a sticky event. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.bean.SiftObject;
import com.calrovex.dms.qwj.dialog.TransferInUnionSiftDialog;
import com.calrovex.dms.qwj.dialog.TransferUnionSiftDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOrderListActivity extends BaseFragmentActivity {
    /**
     * Filled by TransferOrderListActivity_ViewBinding and null until that binding has run, so
     * initData and setListener depend on binding happening first.
     */
    MyTitleBar titleView;
    SlidingTabLayout tabView;
    ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"调出单","调入单"};
    /**
     * Tab position, 0 for out and 1 for in; decides which dialog and which stored conditions the
     * filter button uses.
     */
    private int currentIndex = 0;//当前界面
    private SiftObject siftObject1 = new SiftObject();//调出单筛选条件
    private SiftObject siftObject2 = new SiftObject();//调入单筛选条件


    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_operate_check_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleView.setTitle("调拨单管理");

        for (int i = 0; i < titles.length; i++) {
            TransferOrderListFragment fragment = new TransferOrderListFragment();
            Bundle bundle = new Bundle();
            // Type is the tab index as a string, so position 0 gets "0" and position 1 gets "1";
            // fragments and titles stay in the same order.
            bundle.putString("type",i+"");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentIndex == 0){
                    new TransferUnionSiftDialog(TransferOrderListActivity.this, TransferOrderListActivity.this, siftObject1, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String content) {
                            // The dialog must hand back a SiftObject or this cast throws; the new
                            // object replaces the stored conditions before posting, so reopening
                            // the dialog starts from them.
                            siftObject1 = (SiftObject) o;
                            EventBus.getDefault().post(new Notice(34,siftObject1));
                        }
                    });
                }else{
                    new TransferInUnionSiftDialog(TransferOrderListActivity.this, TransferOrderListActivity.this, siftObject2, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String content) {
                            siftObject2 = (SiftObject) o;
                            EventBus.getDefault().post(new Notice(35,siftObject2));
                        }
                    });
                }
            }
        });

        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentIndex = position;
                if(currentIndex == 0){
                    // Sticky, so EventBus keeps this Notice and also delivers it to subscribers
                    // that register later; the confirm path posts plain events instead.
                    EventBus.getDefault().postSticky(new Notice(34,siftObject1));
                }else{
                    EventBus.getDefault().postSticky(new Notice(35,siftObject2));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against unregistering an instance that never reached the register call in
        // initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
