/*
 * Shows a purchasing detail screen with a title bar whose back action closes the screen and a
 * vertical list filled with five goods entries from TestDataUtil. The base activity drives the
 * lifecycle. initData styles the status bar and fills the list, and setListener wires the back
 * action.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.adapter.znc.PurchasingDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.qwj.utils.TestDataUtil;
import com.calrovex.dms.views.MyTitleBar;

public class PurchasingDetailActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;
    private  PurchasingDetailAdapter adapter = new PurchasingDetailAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that it is already in place for whatever the
        // base class does during onCreate.
        setContentView(R.layout.activity_purchasing_detail);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,this);
    }
    @Override
    protected void initData() {
        // The status bar becomes transparent and fitsSystemWindows is off, so content draws
        // underneath it. The margin set below moves the title bar down by the status bar height.
        // The cast there requires titleView's parent to be a LinearLayout.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .autoDarkModeEnable(true)
                .init();
        //为状态栏留出titleBar顶部间距
        ((LinearLayout.LayoutParams)titleView.getLayoutParams()).topMargin = ImmersionBar.getStatusBarHeight(this);

        titleView.setTitle("采购申请详情");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setNewData(TestDataUtil.getPGoods(5));
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void loadData(Object bean, String flag) {

    }

    @Override
    public void loadFail(String message, String tag) {

    }
}
