/*
 * Hosts a tabbed pager for one goods item: an optional price tab, a store stock tab and the shop
 * stock tab. getExtras reads the item id, name, carId, erpId and showPrice from the intent.
 * initData then builds one argument bundle that all the fragments share, decides which tabs exist
 * and hands titles and fragments to the SlidingTabLayout.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

public class OperateGoodsStockPriceActivity extends BaseFragmentActivity {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    int currentIndex = 0;

    private String title; //名称
    private String goodId;//商品id
    private String carId;//车辆id
    private String erpId;//第三方商品id
    private boolean showPrice=false;//展示价格

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        if(intent!=null) {
          goodId = intent.getStringExtra("id");
          title = intent.getStringExtra("name");
          carId = intent.getStringExtra("carId");
          erpId = intent.getStringExtra("erpId");
          showPrice = intent.getBooleanExtra("showPrice",false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_goods_stock);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // title comes from the "name" extra and must be non-null here; every literal "null" in it
        // is removed, so "null filter" becomes " filter".
        titleTxt.setText(title.replace("null",""));
        Bundle bundle = new Bundle();
        bundle.putString("id", goodId);
        bundle.putString("erpId", erpId);
        String[] fragmentTitle;
        // The price tab is added only when carId is non-empty or showPrice is set, and it then
        // comes first of three tabs.
        if(!StringUtils.isEmpty(carId)||showPrice){
            fragmentTitle = new String[]{"价格", "门店库存", "分店库存"};
            OperateGoodsPriceFragment fragment = new OperateGoodsPriceFragment();
            // carId and showLastPrice go into the same bundle instance that the two stock
            // fragments receive.
            bundle.putString("carId", carId);
            bundle.putBoolean("showLastPrice", !showPrice);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }else{
          fragmentTitle = new String[]{"门店库存", "分店库存"};
        }
        OperateGoodsStoreStockFragment operateGoodsStoreStockFragment = new OperateGoodsStoreStockFragment();
        operateGoodsStoreStockFragment.setArguments(bundle);
        fragments.add(operateGoodsStoreStockFragment);
        OperateGoodsStockFragment operateGoodsStockFragment = new OperateGoodsStockFragment();
        operateGoodsStockFragment.setArguments(bundle);
        fragments.add(operateGoodsStockFragment);
        tabView.setViewPager(viewPager, fragmentTitle, this, fragments);

        // With three tabs, index 2 is the shop stock tab; with two, index 0 is the store stock
        // tab. In neither case does the pager open on the price tab.
        if(fragments.size()==3){
          tabView.setCurrentTab(2);
        }else{
          tabView.setCurrentTab(0);
        }
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the activity.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
