/*
 * Lists supplier payment sheets in pages of 20, filtered by a name search, and opens one sheet or
 * starts a new payment. Every load goes through suppliersPayManager, which reads pageNo and the
 * search box at call time, so callers set pageNo first. Resume, search and pull-to-refresh set it
 * to 1, and load-more adds one. Replies land in loadData under tag "list", which hands the rows to
 * the adapter and decides whether more pages remain.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectSupplierActivity;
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
 * Supplier payments (供应商付款管理): the payment sheets, paged, with a search; a row opens
 * SuppliersPayDetailsActivity with its "sheetId"; 新增 picks a supplier for a new advance.
 */
public class SuppliersPayManagerActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * 1-based page sent as "page"; it is the one piece of state shared by the reload, search,
     * refresh and load-more paths.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Attached to the list in initData; it holds the shown rows and the load-more state.
     */
    private final PayAdapter adapter = new PayAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_suppliers_pay_manager);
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
        titleView.setTitle("供应商付款管理");
        titleView.setRightTextResource("新增");
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off because further pages come from the adapter's load-more, which is also
        // why onLoadmore stays empty.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refund in the details changes the sheet, so the list is read again on every return.
        pageNo = 1;
        suppliersPayManager(true);
    }

    /**
     * Builds the query from the current state: pageNo, the fixed page size and the trimmed search
     * text as "name". pageNo is also passed on its own with the map.
     */
    private void suppliersPayManager(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        mvpPresenter.suppliersPayManager(pageNo, params, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // A new advance starts from the supplier it is paid to.
        titleView.setRightLayoutClickListener(v -> startActivity(new Intent(this, OperateProcureSelectSupplierActivity.class).putExtra("type", "pay")));
        // The keyboard's search action starts again from page 1 with the new text and shows the
        // loader.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            suppliersPayManager(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh also restarts at page 1, but without the loading indicator;
                // loadData or loadFail closes the header again.
                pageNo = 1;
                suppliersPayManager(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageNo moves ahead before the request; if that page fails, loadFail moves it back.
            pageNo++;
            suppliersPayManager(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // Only the sheet's id is passed on; the details screen reads the sheet itself.
            bundle.putString("sheetId", adapter.getItem(position).getID());
            readyGo(SuppliersPayDetailsActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            // The refresh header is closed on any reply, whatever its tag.
            refreshLayout.onFinishFreshAndLoad();
        }
        if (tag.equals("list")) {
            SuppliersPayManagerObject object = (SuppliersPayManagerObject) data;
            List<SuppliersPayManagerObject.SuppliersPayManagerItemObject> items = object.getItems();
            // setNewData replaces everything the adapter holds with this list.
            adapter.setNewData(items);
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
            // The list is compared with the whole total: with totalSize 45, a list of 40 rows
            // keeps load-more open and one of 45 ends it; a null list ends paging at once.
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
        // The adapter shows its load-more failure state, from which the same load-more can be
        // tried again.
        adapter.loadMoreFail();
    }

    /** One payment sheet: code and supplier, then the amounts and the payment time. */
    private static class PayAdapter extends BaseQuickAdapter<SuppliersPayManagerObject.SuppliersPayManagerItemObject, BaseViewHolder> {
        PayAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuppliersPayManagerObject.SuppliersPayManagerItemObject item) {
            // The title is the code and the supplier name two spaces apart; the content is paid
            // and refunded money, with the payment time on a second line.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  "
                    + StringUtils.getNullOrString(item.getSupplierName()));
            helper.setText(R.id.txt_row_content, "付款 ¥" + StringUtils.getNullOrStringNum(item.getTotalMoney())
                    + "  已退 ¥" + StringUtils.getNullOrStringNum(item.getRefundMoney())
                    + "\n" + StringUtils.getNullOrString(item.getPayeeTime()));
        }
    }
}
