/*
 * Shows the user's own commission for a chosen month: two totals from one request and the
 * commission lines from a second, paged request. request() is the only entry for a new month or a
 * refresh. It fetches the totals with the loader and page 1 of the lines without it, so only one
 * indicator shows. Both replies go through loadData, told apart by tag "detail" or "definite", and
 * load-more asks only for further line pages.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DEductionDetailObject;
import com.calrovex.dms.bean.operate.DeductionDefiniteListObject;
import com.calrovex.dms.bean.operate.DeductionDefiniteObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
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
 * My commission (提成): the totals of the chosen month and the commission lines, paged. Opened
 * from the operate menu and from message type 27.
 */
public class DeductionActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView dateTxt;
    TextView monthTxt;
    TextView totalTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * 1-based page of the lines; request() sets it back to 1 before asking for the first page.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final DefiniteAdapter adapter = new DefiniteAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deduction);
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
        monthTxt = findViewById(R.id.txt_month);
        totalTxt = findViewById(R.id.txt_total);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("我的提成");
        // The month starts as the current one in yyyy.MM form and is sent unchanged as "month" by
        // both requests.
        dateTxt.setText(new SimpleDateFormat("yyyy.MM").format(new Date()));
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // First load of both totals and lines; nothing reloads on resume.
        request();
    }

    private void request() {
        Map<String, Object> detail = new HashMap<>();
        detail.put("month", dateTxt.getText().toString());
        // The totals carry the loading indicator; the line request right after passes false.
        mvpPresenter.deductionDetail(detail, true);
        // Reset before definite() reads it, so a new month never continues from an old page
        // number.
        pageNo = 1;
        definite(false);
    }

    private void definite(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("month", dateTxt.getText().toString());
        mvpPresenter.deductionDefinite(pageNo, params, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        dateTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                // After a month is picked, the totals and the first page of lines are both read
                // again.
                TimerDialogUtil.showDateAccurateMonth(this, dateTxt, (o, tag) -> request());
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the totals as well as the lines.
                request();
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            definite(false);
        }, list);
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            // Closed for both tags, so whichever reply comes first ends the refresh animation.
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "detail":
                DEductionDetailObject detail = (DEductionDetailObject) data;
                // The month's commission and the overall total, each with a ¥ prefix.
                monthTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getMonthMoney()));
                totalTxt.setText("¥" + StringUtils.getNullOrStringNum(detail.getTotalMoney()));
                break;
            case "definite":
                DeductionDefiniteListObject object = (DeductionDefiniteListObject) data;
                List<DeductionDefiniteObject> items = object.getItems();
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The presenter keeps every page; a page shorter than the page size is the last.
                if (items == null || items.size() < pageNo * pageSize) {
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
        // Only a failed line page is stepped back; a failed totals request leaves pageNo as it is.
        if ("definite".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        // Runs for either tag, so a failed totals request also puts the list's load-more into its
        // failed state.
        adapter.loadMoreFail();
    }

    /** One commission line: the sheet and the item, then the commission and the date. */
    private static class DefiniteAdapter extends BaseQuickAdapter<DeductionDefiniteObject, BaseViewHolder> {
        DefiniteAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeductionDefiniteObject item) {
            // The title joins the sheet code and the item name; the content has the commission
            // and, below it, the bill date.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getItemName()));
            helper.setText(R.id.txt_row_content, "提成 ¥" + StringUtils.getNullOrStringNum(item.getMoney())
                    + "\n" + StringUtils.getNullOrString(item.getBillDate()));
        }
    }
}
