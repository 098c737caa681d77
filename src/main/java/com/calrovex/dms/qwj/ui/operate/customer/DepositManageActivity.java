/*
 * Lists deposit sheets a page at a time with a name search, and opens a sheet's details when its
 * row is tapped. depositManageList builds the page, limit and name parameters for the presenter,
 * and loadData receives the answer under the tag "list". pageNo is shared by search,
 * pull-to-refresh and the adapter's load-more listener, which set it to 1 or raise it before
 * asking. loadFail lowers it again after a failed page. onResume reloads from page 1 every time
 * the screen comes back, and it also makes the first load, because initData requests nothing.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositManageListObject;
import com.calrovex.dms.bean.operate.DepositManageObject;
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
 * Deposit management (押金管理, menu B052): the deposit sheets, paged, with a search; a row opens
 * DepositDetailActivity with its "id".
 */
public class DepositManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * One-based page number sent as "page"; reset to 1 by search, refresh and onResume.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final DepositAdapter adapter = new DepositAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_manage);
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
        titleView.setTitle("押金管理");
        refreshLayout.setHeader(new DefaultHeader(this));
        // Further pages come from the adapter's load-more listener, not the spring footer, which
        // is why onLoadmore below is empty.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * showLoading is false for pull-to-refresh and load-more, where the header or list footer
     * already shows progress, and true for a search or a return to the screen.
     */
    private void depositManageList(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // The trimmed search text goes through StringUtils.getNullOrString before being sent as
        // "name".
        params.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        mvpPresenter.depositManageList(pageNo, params, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            depositManageList(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                depositManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            depositManageList(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // The sheet's ID is passed as "id"; position indexes the adapter's current data.
            bundle.putString("id", adapter.getItem(position).getID());
            readyGo(DepositDetailActivity.class, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refund in the details changes the list, so it is read again on every return.
        pageNo = 1;
        depositManageList(true);
    }

    @Override
    public void loadData(Object data, String tag) {
        // The header is stopped for every answer and also in loadFail, so a pull always ends.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if (tag.equals("list")) {
            DepositManageObject object = (DepositManageObject) data;
            List<DepositManageListObject> items = object.getItems();
            adapter.setNewData(items);
            // A null or empty result shows the base activity's empty view in the list.
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
            // A null list ends paging, and the null test comes first so items.size() is never
            // called on null. Otherwise, for example, a total of "50" with 20 rows keeps load-more
            // available, and a total of "8" with 8 rows ends it.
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
        // Takes back the load-more increment, so a failed page 2 leaves pageNo at 1 and the next
        // attempt asks for page 2 again. A failed first page stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    /** One deposit: code and customer, then amount and time. */
    private static class DepositAdapter extends BaseQuickAdapter<DepositManageListObject, BaseViewHolder> {
        DepositAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepositManageListObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getCustomerName()));
            // The amount goes through getNullOrStringNum and is shown after "¥", with the creation
            // time on the line below.
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getTotalMoney())
                    + "\n" + StringUtils.getNullOrString(item.getCreateTime()));
        }
    }
}
