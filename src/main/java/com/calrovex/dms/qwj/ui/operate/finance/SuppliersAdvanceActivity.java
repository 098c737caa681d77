/*
 * Shows the supplier advance list one page at a time. The first load, a keyboard search and a
 * pull-down refresh all ask for page 1, and the adapter's load-more asks for the next page. pageNo
 * is the one piece of state shared by the request builder, the listeners and the answer handlers,
 * which the presenter reaches through loadData and loadFail.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.SuppliersPayManagerObject;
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
 * Supplier advance balances (供应商预付款, menu E027): each supplier's prepaid, used and refunded
 * money, paged, with a name search.
 */
public class SuppliersAdvanceActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Next page to ask for. It is 1 after a search or refresh, raised by load-more, and lowered
     * again when a page fails.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final AdvanceAdapter adapter = new AdvanceAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_suppliers_advance);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("供应商预付款");
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off, so pull-up is not used and the adapter's load-more is the only way to
        // the next page.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Only this first load passes showLoading true; refresh and load-more pass false.
        suppliersAdvance(true);
    }

    private void suppliersAdvance(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        // pageNo goes to the presenter directly as well as sitting in params as "page", next to
        // "limit" 20 and the trimmed "name".
        mvpPresenter.suppliersAdvance(pageNo, params, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            // A new search starts again at page 1, so its results are not read from the page
            // reached before.
            pageNo = 1;
            suppliersAdvance(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                suppliersAdvance(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            suppliersAdvance(false);
        }, list);
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            // The spinner is stopped before the tag is checked, so every answer ends a pull-down
            // refresh.
            refreshLayout.onFinishFreshAndLoad();
        }
        if (tag.equals("list")) {
            SuppliersPayManagerObject object = (SuppliersPayManagerObject) data;
            List<SuppliersPayManagerObject.SuppliersPayManagerItemObject> items = object.getItems();
            adapter.setNewData(items);
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
            // Load-more stops when the total is no more than the rows held. With total "45", 20
            // rows leave it open and 45 rows end it. A null list ends it too.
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
        // A failed page is not kept as the current page, so a retry requests the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        // The load-more footer is told of the failure whatever the tag, so it leaves its loading
        // state.
        adapter.loadMoreFail();
    }

    /** One supplier: name and contact, then the balance, used and refunded money. */
    private static class AdvanceAdapter extends BaseQuickAdapter<SuppliersPayManagerObject.SuppliersPayManagerItemObject, BaseViewHolder> {
        AdvanceAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuppliersPayManagerObject.SuppliersPayManagerItemObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getSupplierName()) + "  "
                    + StringUtils.getNullOrString(item.getContactor()) + " " + StringUtils.getNullOrString(item.getMobilePhone()));
            // Balance, used and refunded money share one line, each after its own label and ¥
            // sign.
            helper.setText(R.id.txt_row_content, "余额 ¥" + StringUtils.getNullOrStringNum(item.getMoney())
                    + "  已用 ¥" + StringUtils.getNullOrStringNum(item.getUsedMoney())
                    + "  已退 ¥" + StringUtils.getNullOrStringNum(item.getRefundMoney()));
        }
    }
}
