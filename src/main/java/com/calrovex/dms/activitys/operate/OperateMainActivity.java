/*
 * Keeps the two operate tabs as fragments in one container and switches between them by hiding and
 * showing rather than replacing, so each fragment keeps its state. EventBus registration starts in
 * onCreate and ends in onDestroy. String posts call setClick, and initData opens tab 0.
 */
package com.calrovex.dms.activitys.operate;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.fragments.operate.OperateHomeFragment;
import com.calrovex.dms.fragments.operate.OperateMineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home of the operate module: hosts OperateHomeFragment (tab 0) and OperateMineFragment (tab 1).
 * The fragments switch the tab themselves: they set {@link #isShowIndex} and post "0" or "1" on
 * EventBus.
 */
public class OperateMainActivity extends BaseFragmentActivity {

    /** The tab shown: 0 home, 1 all applications. The fragments read and set it. */
    public static int isShowIndex = 0;

    private OperateHomeFragment homeFragment;
    private OperateMineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_main);
        super.onCreate(savedInstanceState);
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        setClick(0);
    }

    @Override
    protected void setListener() {

    }

    /** Tab switch requested by a fragment: "0" home, "1" all applications. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(String index) {
        // Any String posted on the default bus reaches this method; only "0" and "1" act, and
        // every other value is ignored.
        if ("0".equals(index)) {
            setClick(0);
        } else if ("1".equals(index)) {
            setClick(1);
        }
    }

    /** Adds a tab's fragment on its first selection and only shows it afterwards. */
    private void setClick(int i) {
        // Committing after the state is saved would throw, so a switch requested while the
        // activity is stopped or finishing is dropped and the current tab stays.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the manager restores the fragments but these fields
        // start null; looking them up by tag reuses them instead of adding a second copy.
        if (homeFragment == null) {
            homeFragment = (OperateHomeFragment) getSupportFragmentManager().findFragmentByTag("operate_home");
        }
        if (mineFragment == null) {
            mineFragment = (OperateMineFragment) getSupportFragmentManager().findFragmentByTag("operate_mine");
        }
        // Both fragments are hidden first and only the chosen one is then shown or added, so
        // exactly one tab is visible after the commit.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        isShowIndex = i;
        if (i == 0) {
            if (homeFragment == null) {
                homeFragment = new OperateHomeFragment();
                transaction.add(R.id.content_frame, homeFragment, "operate_home");
            } else {
                transaction.show(homeFragment);
            }
        } else {
            if (mineFragment == null) {
                mineFragment = new OperateMineFragment();
                transaction.add(R.id.content_frame, mineFragment, "operate_mine");
            } else {
                transaction.show(mineFragment);
            }
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The index is static and outlives this instance, so it is put back to 0 for the next one.
        isShowIndex = 0;
    }
}
