/*
 * Lists insurance sale sheets page by page, filtered by the search text. `insuranceManageList`
 * builds the query from `pageNo`, `pageSize` and the input, and passes the page number along to
 * the presenter. A new search, a pull-down refresh and each return to the screen reset to page 1.
 * Scrolling to the end moves to the next page. `loadData` and `loadFail` both stop the refresh
 * spinner and settle the adapter's load-more state.
 */
package com.calrovex.dms.qwj.ui.operate.insurance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InsuranceManageObject;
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
 * Insurance sale sheets (保险单管理, menu O003): paged, with a search; a row opens
 * OperateInsuranceOrderDetailsActivity with its "id".
 */
public class InsuranceBillManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Page numbers start at 1; `loadFail` steps this back after a failed later page.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final BillAdapter adapter = new BillAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_insurance_bill_manage);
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
        titleView.setTitle("保险单管理");
        refreshLayout.setHeader(new DefaultHeader(this));
        // The spring footer is off because more pages are loaded through the adapter's load-more
        // listener instead.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void insuranceManageList(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // The search text is trimmed before it is sent as "name", so surrounding spaces do not
        // change the result.
        params.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        // The page number is passed both inside the parameters and as its own argument to the
        // presenter.
        mvpPresenter.insuranceManageList(pageNo, params, showLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Audits, edits and deletes in the details change the list, so it is read on every return.
        pageNo = 1;
        // A return from the details starts again at page 1 and shows loading.
        insuranceManageList(true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            // The keyboard search action starts again at page 1 with the current text.
            pageNo = 1;
            insuranceManageList(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Pull-down refresh resets to page 1 without the loading dialog, because the
                // spring header already shows progress.
                insuranceManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // Load-more asks for the next page with no loading dialog; `loadFail` takes the number
            // back if that request fails.
            pageNo++;
            insuranceManageList(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped row's sheet id is the only value passed to the details screen.
            bundle.putString("id", adapter.getItem(position).getId());
            readyGo(OperateInsuranceOrderDetailsActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // The spinner is stopped for every answer, whatever its tag.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if (tag.equals("list")) {
            InsuranceManageObject object = (InsuranceManageObject) data;
            List<InsuranceManageObject.InsuranceManageItemObject> items = object.getItems();
            // The adapter takes the list handed over as its full data.
            adapter.setNewData(items);
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
            // The total count is read through `CommonUtils.getNumber` and parsed as an int, then
            // compared with the number of rows held. For example, a total of 45 with 40 rows keeps
            // load-more open. With 45 or more rows, or a null list, load-more is ended.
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
        // Marking load-more as failed lets the adapter offer a retry of the page that was stepped
        // back to.
        adapter.loadMoreFail();
    }

    /** One insurance sheet: code and plate, then company, customer, money and date. */
    private static class BillAdapter extends BaseQuickAdapter<InsuranceManageObject.InsuranceManageItemObject, BaseViewHolder> {
        BillAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, InsuranceManageObject.InsuranceManageItemObject item) {
            // The title joins sheet code and plate. The content shows company, customer and money
            // on one line and the bill date on the next.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getSheetCode()) + "  " + StringUtils.getNullOrString(item.getPlateNumber()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getInsuranceCompanyName()) + "  " + StringUtils.getNullOrString(item.getCustomerName())
                    + "  ¥" + StringUtils.getNullOrStringNum(item.getRealMoneyTotal()) + "\n" + StringUtils.getNullOrString(item.getBillDate()));
        }
    }
}
