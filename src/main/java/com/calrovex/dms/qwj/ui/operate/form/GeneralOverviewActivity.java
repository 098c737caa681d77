/*
 * Shows a month's store totals and a sales ranking that switches between staff, customers and
 * projects. request() reads the totals with the loader and then calls rateList(). rateList()
 * recolours the three tabs, tells the adapter which tab its rows belong to and asks for that tab's
 * ranking without a loader. A new month runs request() again, while a tab change runs only
 * rateList(); replies return as "data" for totals and "list" for the ranking.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.GeneralOverviewObject;
import com.calrovex.dms.bean.operate.SalesRateItemObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Store analysis overview (门店分析 - 总览, menu I014): the month's totals and the sales ranking
 * by staff, customer or project.
 */
public class GeneralOverviewActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView dateTxt;
    TextView salesTxt;
    TextView profitTxt;
    TextView orderCountTxt;
    TextView customerCountTxt;
    TextView staffTabTxt;
    TextView customerTabTxt;
    TextView projectTabTxt;
    RecyclerView list;

    /** 0 staff, 1 customer, 2 project ranking. */
    private int tab = 0;
    /**
     * Shared by all three rankings; its tab has to match the rows it holds, because convert picks
     * the name field from it.
     */
    private final RateAdapter adapter = new RateAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_general_overview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        dateTxt = findViewById(R.id.txt_date);
        salesTxt = findViewById(R.id.txt_sales);
        profitTxt = findViewById(R.id.txt_profit);
        orderCountTxt = findViewById(R.id.txt_order_count);
        customerCountTxt = findViewById(R.id.txt_customer_count);
        staffTabTxt = findViewById(R.id.txt_tab_staff);
        customerTabTxt = findViewById(R.id.txt_tab_customer);
        projectTabTxt = findViewById(R.id.txt_tab_project);
        list = findViewById(R.id.list);
        titleView.setTitle("门店分析");
        // The current month in yyyy.MM form; params() sends this text as "month" for every request
        // here.
        dateTxt.setText(new SimpleDateFormat("yyyy.MM").format(new Date()));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        request();
    }

    /**
     * Builds a new map on each call, so the overview request and the ranking request each get
     * their own.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("month", dateTxt.getText().toString());
        return params;
    }

    private void request() {
        mvpPresenter.generalOverview(params(), true);
        rateList();
    }

    private void rateList() {
        // The chosen tab is drawn in the first colour and the other two in the second.
        int on = R.color.color_FF8113;
        int off = R.color.color_3C3C3C;
        staffTabTxt.setTextColor(ContextCompat.getColor(this, tab == 0 ? on : off));
        customerTabTxt.setTextColor(ContextCompat.getColor(this, tab == 1 ? on : off));
        projectTabTxt.setTextColor(ContextCompat.getColor(this, tab == 2 ? on : off));
        // Set before the request, so the rows that arrive are bound with the matching name field.
        adapter.setTab(tab);
        // Each ranking has its own presenter call; any tab other than 0 or 1 takes the project
        // call.
        if (tab == 0) {
            mvpPresenter.exploitSalesRate(params(), false);
        } else if (tab == 1) {
            mvpPresenter.customerSalesRate(params(), false);
        } else {
            mvpPresenter.projectSalesRate(params(), false);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        dateTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                TimerDialogUtil.showDateAccurateMonth(this, dateTxt, (o, tag) -> request());
            }
        });
        staffTabTxt.setOnClickListener(v -> switchTab(0));
        customerTabTxt.setOnClickListener(v -> switchTab(1));
        projectTabTxt.setOnClickListener(v -> switchTab(2));
    }

    private void switchTab(int newTab) {
        // Tapping the tab already shown does nothing, so no request is repeated.
        if (tab != newTab) {
            tab = newTab;
            // Old rows are cleared first; left in place, they would be rebound with the new tab's
            // name field, for example staff rows read through getCustomerName.
            adapter.setNewData(null);
            rateList();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "data":
                GeneralOverviewObject object = (GeneralOverviewObject) data;
                salesTxt.setText("¥" + StringUtils.getNullOrStringNum(object.getSalesMoney()));
                profitTxt.setText("¥" + StringUtils.getNullOrStringNum(object.getProfitMoney()));
                // The two counts are shown without the ¥ sign that the money fields get.
                orderCountTxt.setText(StringUtils.getNullOrStringNum(object.getOrderCount()));
                customerCountTxt.setText(StringUtils.getNullOrStringNum(object.getCustomerCount()));
                break;
            case "list":
                // The ranking reply arrives as a plain list, hence the unchecked cast.
                ArrayList<SalesRateItemObject> items = (ArrayList<SalesRateItemObject>) data;
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One ranking row: its place, the staff, customer or project name, and the money. */
    private static class RateAdapter extends BaseQuickAdapter<SalesRateItemObject, BaseViewHolder> {
        private int tab;

        RateAdapter() {
            super(R.layout.item_title_content_row);
        }

        void setTab(int tab) {
            this.tab = tab;
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesRateItemObject item) {
            // Tab 0 uses the name, tab 1 the customer name and mobile phone joined by a space, and
            // tab 2 the item name.
            String name = tab == 0 ? item.getName() : tab == 1 ? item.getCustomerName() + " " + StringUtils.getNullOrString(item.getMobilePhone()) : item.getItemName();
            // The place is the row's layout position plus one, so the first row reads "1. "
            // followed by the name.
            helper.setText(R.id.txt_row_title, (helper.getLayoutPosition() + 1) + ". " + StringUtils.getNullOrString(name));
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getMoney()));
        }
    }
}
