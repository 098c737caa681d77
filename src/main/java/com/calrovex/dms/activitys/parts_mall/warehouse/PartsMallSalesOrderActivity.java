/*
 * Shows two tabs of warehouse order lists, pending and completed, for either sales orders (type 1)
 * or smart-warehouse returns (type 2), as chosen by the launching intent. getExtras reads the type
 * and the starting tab. initData then builds both fragments from that type, gives them one shared
 * argument bundle and labels the tabs. setListener wires the back button and opens a search screen
 * that receives the same type.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.fragments.warehouse.PartsMallSalesOrderOutWarehouseFinishFragment;
import com.calrovex.dms.fragments.warehouse.PartsMallSalesOrderUnOutWarehouseFragment;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

public class PartsMallSalesOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Reused by the search click handler, which overwrites it with a new intent on each tap.
     */
    private Intent mIntent;
    /*
    * 订单类型 默认为1
    * 1：配件销售订单
    * 2：智能仓退回单
    * */
    private int mOrderType=1;
    /**
     * First tab label; setTabLayout switches it to the inbound wording when the type is 2.
     */
    private String mStrTitle="待出库";
    /**
     * Index of the tab shown first, read from the orderIndex extra: 0 is the pending tab and 1 the
     * completed tab.
     */
    private int mOrderIndex = 0;
    private ArrayList<Fragment> mListFragment;
    private String[] mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_sales_order);
        // Views are bound before super.onCreate so that titleBar is already non-null whenever
        // getExtras sets the return-order title.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent=getIntent();
        // Missing extras fall back to tab 0 and to sales-order type 1.
        mOrderIndex=mIntent.getIntExtra("orderIndex",0);
        mOrderType=mIntent.getIntExtra("orderType",1);
        if (mOrderType==2){//智能仓退回单
            titleBar.setTitle("智能仓退回单");
        }
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    /*
    * 设置tab
    * */
    private void setTabLayout(){
        Bundle mBundle=new Bundle();
        // Both fragments get the same bundle; here the key is mOrderType, not the orderType key
        // used in the intents.
        mBundle.putInt("mOrderType",mOrderType);
        // The fragment list and the titles are built only while null, so a later call reuses them
        // and only rebinds the pager.
        if (mListFragment==null){
            mListFragment=new ArrayList<>();

            PartsMallSalesOrderUnOutWarehouseFragment unOutWarehouseFragment=new PartsMallSalesOrderUnOutWarehouseFragment();
            unOutWarehouseFragment.setArguments(mBundle);
            mListFragment.add(unOutWarehouseFragment);

            PartsMallSalesOrderOutWarehouseFinishFragment outWarehouseFinishFragment=new PartsMallSalesOrderOutWarehouseFinishFragment();
            outWarehouseFinishFragment.setArguments(mBundle);
            mListFragment.add(outWarehouseFinishFragment);
        }

       if (mOrderType==2){
           mStrTitle="待入库";
       }
        if (mTitle==null){
             mTitle = new String[]{mStrTitle, "已完成"};
        }
        // Each title is paired with the fragment at the same index, so both must keep the order
        // pending, then completed.
        tabLayout.setViewPager(viewPager, mTitle, PartsMallSalesOrderActivity.this, mListFragment);
        tabLayout.setCurrentTab(mOrderIndex);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets the current type so it searches the same kind of order.
                mIntent=new Intent(PartsMallSalesOrderActivity.this,PartsMallSalesOrderSearchActivity.class);
                mIntent.putExtra("orderType",mOrderType);
                startActivity(mIntent);
            }
        });
    }
}
