/*
 * Lists dividend entries for a date range, paged through OperatePresenter and shown in a
 * RecyclerView with a DeductionDefiniteAdapter set to type "profit". The range starts as the first
 * of the current month through today. pageNo, stime and etime are shared by the first load,
 * pull-to-refresh, the adapter's load-more and the date dialog, and each of these calls
 * profitDefinite. The presenter answers through loadData with the tag "definite", or through
 * loadFail. Both end the refresh animation and set the adapter's load-more state.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProfitDefiniteListObject;
import com.calrovex.dms.bean.operate.ProfitDetailObject;
import com.calrovex.dms.qwj.adapter.operate.DeductionDefiniteAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.TimerDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProfitDefiniteActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    TextView dateTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * pageNo is 1-based; pageSize is sent as the request's limit.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Dates as year-month-day strings, sent as startTime and endTime.
     */
    private String stime = "";
    private String etime = "";
    private DeductionDefiniteAdapter adapter = new DeductionDefiniteAdapter();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profit_definite);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("分红明细");
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setType("profit");
        list.setAdapter(adapter);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // The month pattern plus "-01" gives the first day of the current month, and the second
        // pattern gives today.
        stime = sdf.format(new Date()) + "-01";
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        etime = sdf.format(new Date());
        // Both dates already contain hyphens, so the label joins them with one more hyphen; this
        // text is what the date dialog is given to start from.
        dateTxt.setText(stime + "-" + etime);

        profitDefinite(true);
    }

    /**
     * isShow is passed through to the presenter as it is; the first load and a date change pass
     * true, while pull-to-refresh and load-more pass false.
     */
    private void profitDefinite(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("endTime", etime);
        params.put("startTime", stime);
        mvpPresenter.profitDefinite(pageNo, params, isShow);
    }

    @Override
    public void loadData(Object object, String tag) {
        // Guards against the view already being unbound when a response arrives.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "definite":
                ProfitDefiniteListObject data = (ProfitDefiniteListObject) object;
                ArrayList<ProfitDetailObject> definite = data.getItems();

                // Replaces the adapter's whole list with this response's items.
                adapter.setNewData(definite);
                // An empty or null item list shows the empty view.
                if (definite == null || definite.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when the item count equals totalSize; for example, totalSize "20"
                // with 20 items ends it, while "45" with 20 items calls loadMoreComplete so a
                // further scroll asks for page 2.
                if (definite == null || Integer.parseInt(data.getTotalSize()) == definite.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed page is not kept as the current page, so a retry requests the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Lets the adapter show its failed state, so the user can trigger load-more again.
        adapter.loadMoreFail();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging to the first page before reloading.
                pageNo = 1;
                profitDefinite(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadFail steps it back when that page
                // fails.
                pageNo++;
                profitDefinite(false);
            }
        }, list);
    }

    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_date:
                // The dialog starts from the current label text and returns a map with "start" and
                // "end" keys.
                new TimerDialog(ProfitDefiniteActivity.this, dateTxt.getText().toString(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String tag) {
                        Map<String, String> map = (Map<String, String>) object;
                        stime = map.get("start");
                        etime = map.get("end");
                        dateTxt.setText(stime + "-" + etime);
                        // A new range always restarts at page 1.
                        pageNo = 1;
                        profitDefinite(true);
                    }
                });
                break;
        }
    }
}
