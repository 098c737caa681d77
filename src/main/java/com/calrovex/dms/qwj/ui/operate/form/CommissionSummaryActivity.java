/*
 * Lists each staff member's commission for one month in pages of 20, with the month's total above
 * the list. The month text on screen is itself the request parameter. initData writes the current
 * month into dateTxt and loads page 1, and the month picker writes a new month there before
 * reloading from page 1. Each reply comes back as tag "data" and carries both the total and the
 * rows.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.CommissionSummaryListObject;
import com.calrovex.dms.bean.operate.CommissionSummaryObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Commission summary (提成汇总, menu of the reports): each staff member's commission for the
 * chosen month, paged.
 */
public class CommissionSummaryActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView dateTxt;
    TextView totalTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * 1-based page sent as "page"; it goes back to 1 whenever the month changes or the list is
     * refreshed.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final SummaryAdapter adapter = new SummaryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commission_summary);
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
        totalTxt = findViewById(R.id.txt_total);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("提成汇总");
        // The format is a four-digit year and a two-digit month joined by a dot; this exact text
        // is sent as "month".
        dateTxt.setText(new SimpleDateFormat("yyyy.MM").format(new Date()));
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first load happens here, once; nothing reloads on resume.
        commissionSummary(true);
    }

    private void commissionSummary(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // Read from the screen at call time, so the month the picker last wrote is the one used.
        params.put("month", dateTxt.getText().toString());
        mvpPresenter.commissionSummary(pageNo, params, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        dateTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // The picker gets dateTxt and updates it; the callback only resets the page and
            // reloads with the loader.
            TimerDialogUtil.showDateAccurateMonth(this, dateTxt, (o, tag) -> {
                pageNo = 1;
                commissionSummary(true);
            });
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                commissionSummary(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageNo moves ahead before the request, and loadFail moves it back if that page
            // fails.
            pageNo++;
            commissionSummary(false);
        }, list);
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if (tag.equals("data")) {
            CommissionSummaryObject object = (CommissionSummaryObject) data;
            // The total comes with every reply, later pages included, and is rewritten each time.
            totalTxt.setText("¥" + StringUtils.getNullOrStringNum(object.getTotalMoney()));
            List<CommissionSummaryListObject> items = object.getItems();
            adapter.setNewData(items);
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
            // Paging ends when the rows reach totalSize: with a total of 25, a list of 20 keeps
            // load-more open and a list of 25 ends it.
            if (items == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= items.size()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // pageNo never goes below 1; a later failed page is stepped back, so a retry asks for it
        // again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Called for any failure, a failed first load included.
        adapter.loadMoreFail();
    }

    /** One staff member and the commission of the month. */
    private static class SummaryAdapter extends BaseQuickAdapter<CommissionSummaryListObject, BaseViewHolder> {
        SummaryAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommissionSummaryListObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getUserName()));
            helper.setText(R.id.txt_row_content, "提成 ¥" + StringUtils.getNullOrStringNum(item.getMoney()));
        }
    }
}
