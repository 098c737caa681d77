/*
 * Shows a four-column grid with three sales-report entries (by month, by product, by share) and
 * opens BaseWebActivity for whichever entry is tapped. initData builds the item list and the
 * adapter. setListener then attaches the tap handler to that adapter, so initData has to run first
 * or adapter is still null. A tap turns the item's position into a title and a type string, packs
 * them in a Bundle, and passes that Bundle as the extras of the Intent.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.MineDataAdapter;
import com.calrovex.dms.bean.MineDataBean;
import com.calrovex.dms.qwj.ui.BaseWebActivity;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SalesRepotActivity extends BaseActivity {
    MyTitleBar titleView;
    RecyclerView listView;

    private MineDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_earning_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("销售报表");
        // With four columns and only three items, the single row leaves its last column empty.
        listView.setLayoutManager(new GridLayoutManager(this, 4));
        List<MineDataBean> itemBeans = new ArrayList<>();
        // Each entry pairs an icon name, a label and a count string of "0", and the adapter
        // renders each one with item_section_content.
        itemBeans.add(new MineDataBean("home_icon_yuefen", "按月份", "0"));
        itemBeans.add(new MineDataBean("home_icon_chanpin", "按产品","0"));
        itemBeans.add(new MineDataBean("home_icon_zhanbi", "按占比","0"));
        adapter = new MineDataAdapter(R.layout.item_section_content, itemBeans);
        listView.setAdapter(adapter);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order the items were added in initData: 0 is by month, 1 is
                // by product and 2 is by share. The title and type strings reach BaseWebActivity
                // as extras.
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        bundle.putString("title", "销售&利润分析（按月份）");
                        bundle.putString("type", "13");
                        break;
                    case 1:
                        bundle.putString("title", "销售&利润分析（按产品）");
                        bundle.putString("type", "14");
                        break;
                    case 2:
                        bundle.putString("title", "销售&利润分析（按占比）");
                        bundle.putString("type", "15");
                        break;
                }
                Intent intent = new Intent(SalesRepotActivity.this, BaseWebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
