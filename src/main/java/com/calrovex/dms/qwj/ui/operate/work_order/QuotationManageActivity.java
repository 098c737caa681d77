/*
 * Shows quotations a page at a time, filtered by the text in the search box, and opens a
 * quotation's details on tap. quotationManageList() builds every query from pageNo, pageSize and
 * the search text. onResume, search and pull-to-refresh start again at page 1, while load-more
 * raises pageNo. The "list" answer in loadData fills the adapter and sets the load-more state, and
 * loadFail takes pageNo back after a failure.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.QuotationItemObject;
import com.calrovex.dms.bean.operate.QuotationManageObject;
import com.calrovex.dms.qwj.adapter.operate.QuotationManageAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Quotation list (报价单管理, menu A063 area): paged, with a search; a row opens
 * OperateQuotationOrderDetailsActivity with its "sheetId" and
 * "plateNumber".
 */
public class QuotationManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * A one-based page index shared by every request path; onResume, search and refresh reset it
     * to 1.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final QuotationManageAdapter adapter = new QuotationManageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quotation_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("报价单");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        // No request is made here; the first page is loaded by onResume, which also runs the first
        // time the screen is shown.
        list.setAdapter(adapter);
    }

    private void quotationManageList(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // The search text is sent as name and read at request time, so refresh and load-more keep
        // the current filter.
        params.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        mvpPresenter.quotationManageList(pageNo, params, showLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Voiding or converting a quotation changes its row, so the list is read on every return.
        pageNo = 1;
        quotationManageList(true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            quotationManageList(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                quotationManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageNo is raised before the request; a failure lowers it again in loadFail.
            pageNo++;
            quotationManageList(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The row's ID goes on as sheetId and its plate number as plateNumber.
            QuotationItemObject item = (QuotationItemObject) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("sheetId", item.getID());
            bundle.putString("plateNumber", item.getPlateNumber());
            readyGo(OperateQuotationOrderDetailsActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if (tag.equals("list")) {
            QuotationManageObject object = (QuotationManageObject) data;
            List<QuotationItemObject> items = object.getItems();
            adapter.setNewData(items);
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
            // Load-more ends when the reported total is not above the number of rows received;
            // e.g. a total of "35" with 20 rows calls loadMoreComplete, while "8" with 8 rows
            // calls loadMoreEnd. A null list also ends it.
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
        // Any failure above page 1 steps the index back; e.g. if page 4 fails, pageNo is left at
        // 3, so the next load-more asks for page 4 again.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }
}
