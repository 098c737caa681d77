/*
 * Shows a check screen that reads a sheet ID and a package type from its launch extras. It draws a
 * transparent status bar and moves the title bar down below it, and it closes when the title bar's
 * left side is tapped. It creates an OperatePresenter and passes itself as both arguments.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;

public class OperateCheckOtherActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleBar;
    TextView carNumberTxt;
    TextView carInfoTxt;
    LinearLayout sametRecommLayout;
    TextView instoreDemandTxt;
    LinearLayout testPackageLayout;

    /**
     * Each of these fields stays null when the launch bundle lacks its key.
     */
    private String sheetID;
    private String packageType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_operate_check_other);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The containsKey checks keep an absent key from changing the field. The bundle itself
        // must be non-null.
        if (bundle.containsKey("sheetID")){
            sheetID = bundle.getString("sheetID");
        }
        if (bundle.containsKey("packageType")){
            packageType = bundle.getString("packageType");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The cast requires the title bar's parent to be a LinearLayout. The top margin is set to
        // the status bar height because the bar is transparent and fitsSystemWindows is off, so
        // without it the title would sit under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListener() {
        //标题栏左侧点击事件
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void onClick(View v){
        // A repeated tap reported for the same view id returns before the switch.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.txt_all:
                break;
        }
    }

    @Override
    public void loadData(Object result, String tag) {

    }

    @Override
    public void loadFail(String error, String tag) {

    }
}
