/*
 * Sets the layout, then lets the base onCreate call initData, which places a single
 * DataHomeFragment into content_frame.
 */
package com.calrovex.dms.activitys.data_specialist;

import android.os.Bundle;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.fragments.changeModule.DataHomeFragment;

/**
 * Home of the big-data module: hosts DataHomeFragment, which reads this screen's intent (the
 * "manageData" extra) and closes it with its back button.
 */
public class CheckMatchingActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_matching);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // After a recreation the fragment manager restores the old fragment itself. Adding only
        // when the frame is empty avoids stacking a second DataHomeFragment on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new DataHomeFragment())
                    .commit();
        }
    }

    @Override
    protected void setListener() {

    }
}
